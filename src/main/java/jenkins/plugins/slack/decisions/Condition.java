/*
 * Declares a notification condition judged on a Context of build results, with a user-preference
 * check and a logger.
 */
package jenkins.plugins.slack.decisions;

import hudson.model.Result;

import jenkins.plugins.slack.logging.BuildAwareLogger;

public interface Condition {

    boolean isMetBy(Context context);

    boolean userPreferenceMatches();

    BuildAwareLogger log();

    /* The per-build context: this build's result, then those before it, newest first. */
    class Context {

        private final Result[] results;

        public Context(Result... results) {
            this.results = results;
        }

        public Result currentResult() {
            return results[0];
        }

        /**
         * Counts leading FAILURE entries, stopping at limit, the array end or any other result;
         * e.g. (FAILURE, FAILURE, SUCCESS) with limit 3 gives 2.
         */
        public int consecutiveFailures(int limit) {
            int n = 0;
            while (n < limit && n < results.length && results[n] == Result.FAILURE) {
                n++;
            }
            return n;
        }
    }
}
