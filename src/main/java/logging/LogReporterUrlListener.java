/*
 * Callback through which implementers receive an updated log-reporter URL.
 */
package logging;

public interface LogReporterUrlListener {
    void updateLogReporterUrl(String url);
}
