/*
 * Holds one immutable setting: how many consecutive failed builds should trigger a notification,
 * where the tests treat zero as off.
 */
package jenkins.plugins.slack;

/* The notifier's preferences. */
public class SlackNotifier {

    private final int notifyAfterConsecutiveFailures;

    public SlackNotifier(int notifyAfterConsecutiveFailures) {
        this.notifyAfterConsecutiveFailures = notifyAfterConsecutiveFailures;
    }

    public int getNotifyAfterConsecutiveFailures() {
        return notifyAfterConsecutiveFailures;
    }
}
