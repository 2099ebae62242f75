/*
 * Runs one upload or download throughput test with SpeedTestSocket and reports a running average
 * rate to a SpeedTestListener. onPreExecute creates the sample list. doInBackground configures the
 * socket, registers callbacks and starts a fixed-duration transfer chosen by mode. Each positive
 * progress rate is appended and the new average is reported; completion reports the final average
 * and empties the list. stop clears the listener before forcing the transfer to end, so later
 * callbacks reach no one.
 */
package app.speedtest;

import android.os.AsyncTask;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;
import fr.bmartel.speedtest.model.UploadStorageType;

import java.math.BigDecimal;
import java.util.ArrayList;

import listeners.SpeedTestListener;
import logging.Logger;

public class SpeedTestTask extends AsyncTask<Void, Void, Void> {

    private final String tag = SpeedTestTask.class.getSimpleName();

    /**
     * Bit-per-second samples taken from progress reports. They are added and cleared from the
     * library's callbacks, and averageRate reads them.
     */
    private ArrayList<BigDecimal> rates;
    private SpeedTestSocket client;
    private TransferMode mode;
    private SpeedTestListener listener;

    public SpeedTestTask(TransferMode mode, SpeedTestListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        rates = new ArrayList<>();
    }

    /**
     * Returns the mean sample in megabits per second, rounded half-up to two decimals, or 0 when
     * there are no samples. Example: samples of 8,000,000 and 12,000,000 sum to 20,000,000;
     * dividing by 2 × 1,000,000 gives 10.00.
     */
    private float averageRate() {
        if (rates != null && rates.size() > 0) {
            BigDecimal totalRate = new BigDecimal(0);
            for (BigDecimal rate : rates) {
                totalRate = totalRate.add(rate);

            }
            return Math.abs(totalRate.divide(new BigDecimal(rates.size() * 1000000), 2, BigDecimal.ROUND_HALF_UP).floatValue());
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        client = new SpeedTestSocket();
        // 30,000 ms socket timeout.
        client.setSocketTimeout(30000);
        client.setUploadStorageType(UploadStorageType.FILE_STORAGE);

        client.addSpeedTestListener(new ISpeedTestListener() {
            @Override
            public void onError(SpeedTestError speedTestError, String errorMessage) {
                Logger.error(tag, "onError: " + errorMessage);
                if(listener != null)
                    listener.onError(mode, errorMessage);
            }

            @Override
            public void onCompletion(SpeedTestReport report) {
                Logger.debug(tag, "[COMPLETED] rate in octet/s : " + report.getTransferRateOctet());
                Logger.debug(tag, "[COMPLETED] rate in bit/s   : " + report.getTransferRateBit());
                if(listener != null)
                {
                    listener.onCompleted(mode, averageRate());
                    // Clearing here means a later completion on this task averages only new
                    // samples. It is skipped once stop has nulled the listener.
                    rates.clear();
                }
            }

            @Override
            public void onProgress(float percent, SpeedTestReport report) {
                Logger.debug(tag, "[PROGRESS] progress : " + percent + "%");
                Logger.debug(tag, "[PROGRESS] rate in octet/s : " + report.getTransferRateOctet());
                Logger.debug(tag, "[PROGRESS] rate in bit/s   : " + report.getTransferRateBit());

                // Zero-rate reports are skipped so they don't drag the average down.
                if(report.getTransferRateBit().doubleValue() > 0.0)
                {
                    rates.add(report.getTransferRateBit());
                    if(listener != null)
                    {
                        listener.onProgress(mode, averageRate());
                    }

                }
            }
        });

        // Both calls pass 15000 and 500 as duration and report interval in milliseconds. The
        // upload also sends a 100,000,000-byte payload.
        if(mode == TransferMode.Upload)
            client.startFixedUpload("http://ipv4.ikoula.testdebit.info/", 100000000, 15000, 500);
        else
            client.startFixedDownload("http://speedtest.tele2.net/10MB.zip", 15000, 500);

        return null;
    }

    /**
     * Does nothing if doInBackground has not yet created the client.
     */
    public void stop() {
        if (client != null) {
            // forceStopTask still ends in onCompletion, which would start the next phase
            listener = null;
            client.forceStopTask();
            client.closeSocket();
        }


    }

    /**
     * Selects which transfer doInBackground starts, and is passed back in every listener callback
     * so the receiver can tell the two phases apart.
     */
    public enum TransferMode {
        Upload,
        Download
    }
}
