/*
 * Decides whether a failed build should trigger a notification because its failure streak has just
 * reached the configured threshold. The threshold comes from the notifier preferences, and the
 * current result and streak length come from the per-build context.
 */
package jenkins.plugins.slack.decisions;

import hudson.model.Result;

import jenkins.plugins.slack.SlackNotifier;
import jenkins.plugins.slack.logging.BuildAwareLogger;

public class OnConsecutiveFailures implements Condition {

    private final SlackNotifier preferences;

    private final BuildAwareLogger log;

    public OnConsecutiveFailures(SlackNotifier preferences, BuildAwareLogger log) {
        this.preferences = preferences;
        this.log = log;
    }

    /**
     * Checks if the current build failed and the number of consecutive failures,
     * counted up to one more than the configured threshold, equals that threshold.
     *
     * @return true if this is worth notifying
     */
    @Override
    public boolean isMetBy(Condition.Context context) {
        int notifyAfterFailures = preferences.getNotifyAfterConsecutiveFailures();
        // Any threshold of zero or below turns the feature off, the same test
        // userPreferenceMatches applies.
        if (notifyAfterFailures <= 0) {
            return false; // feature disabled
        }
        Result currentResult = context.currentResult();

        if (currentResult != Result.FAILURE ) {
            return false;
        }

        // The limit of threshold plus one separates an exact match from a longer streak. For
        // example, with a threshold of 3, the third failure gives 3 and notifies, while the fourth
        // gives 4 and does not.
        final int nFailures = context.consecutiveFailures(notifyAfterFailures + 1);
        if (nFailures == notifyAfterFailures) {
            return true;
        }
        return false;
    }

    @Override
    public boolean userPreferenceMatches() {
        return preferences.getNotifyAfterConsecutiveFailures() > 0; // feature is not disabled
    }

    @Override
    public BuildAwareLogger log() {
        return log;
    }
}
