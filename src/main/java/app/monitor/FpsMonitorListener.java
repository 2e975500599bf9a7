/*
 * Receives each frame-rate sample: its duration, its sample time, and whether it was janky.
 */
package app.monitor;

public interface FpsMonitorListener {
    void onFpsMonitor(int fpsDuration, String sampleTime, boolean janky);
}
