/*
 * Declares an empty class; the shown code only passes instances along.
 */
package jenkins.plugins.slack.logging;

public class BuildAwareLogger {
}
