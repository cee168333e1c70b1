/*
 * Tests OnConsecutiveFailures by building it from a SlackNotifier threshold and the shared logger,
 * then checking isMetBy on result sequences, newest first.
 */
package jenkins.plugins.slack.decisions;

import static hudson.model.Result.FAILURE;
import static hudson.model.Result.SUCCESS;
import static org.junit.Assert.*;

import jenkins.plugins.slack.SlackNotifier;
import jenkins.plugins.slack.logging.BuildAwareLogger;
import org.junit.Test;

public class OnConsecutiveFailuresTest {

    private final BuildAwareLogger log = new BuildAwareLogger();

    /**
     * Builds a fresh condition per call, so each assertion is independent.
     */
    private boolean decide(int threshold, Condition.Context context) {
        return new OnConsecutiveFailures(new SlackNotifier(threshold), log).isMetBy(context);
    }

    @Test
    public void notifiesOnlyWhenTheStreakJustReachesTheThreshold() {
        assertTrue(decide(3, new Condition.Context(FAILURE, FAILURE, FAILURE, SUCCESS)));
        assertTrue(decide(3, new Condition.Context(FAILURE, FAILURE, FAILURE)));
        assertFalse(decide(3, new Condition.Context(FAILURE, FAILURE, SUCCESS)));
        // Four failures give false: the streak must equal the threshold exactly, not exceed it.
        assertFalse(decide(3, new Condition.Context(FAILURE, FAILURE, FAILURE, FAILURE)));
        // An earlier failure does not count when the current build succeeded.
        assertFalse(decide(1, new Condition.Context(SUCCESS, FAILURE)));
    }

    @Test
    public void thresholdOfZeroTurnsTheFeatureOff() {
        assertFalse(decide(0, new Condition.Context(FAILURE)));
        assertFalse(new OnConsecutiveFailures(new SlackNotifier(0), log).userPreferenceMatches());
        Condition on = new OnConsecutiveFailures(new SlackNotifier(1), log);
        assertTrue(on.userPreferenceMatches());
        // log() must return the very logger instance passed to the constructor.
        assertSame(log, on.log());
    }
}
