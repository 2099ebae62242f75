package listeners;

import app.speedtest.SpeedTestTask;

/**
 * Hears one speed test phase: its rate while it runs, the final rate, or an error.
 */
public interface SpeedTestListener {

    void onCompleted(SpeedTestTask.TransferMode mode, float rate);

    void onError(SpeedTestTask.TransferMode mode, String message);

    void onProgress(SpeedTestTask.TransferMode mode, float rate);
}
