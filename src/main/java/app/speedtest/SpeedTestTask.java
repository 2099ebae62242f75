package app.speedtest;

import android.os.AsyncTask;

import i8.a_2;

import java.math.BigDecimal;
import java.util.ArrayList;

import listeners.SpeedTestListener;
import logging.Logger;

public class SpeedTestTask extends AsyncTask<Void, Void, Void> {

    private final String tag = SpeedTestTask.class.getSimpleName();

    private ArrayList<BigDecimal> rates;
    private h8.d_2 client;
    private TransferMode mode;
    private SpeedTestListener listener;

    public SpeedTestTask(TransferMode mode, SpeedTestListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // Runs before doInBackground, so the callbacks always find a list.
        rates = new ArrayList<>();
    }

    /**
     * Returns 0 when no sample has been collected yet.
     */
    private float averageRate() {
        if (rates != null && rates.size() > 0) {
            BigDecimal totalRate = new BigDecimal(0);
            for (BigDecimal rate : rates) {
                totalRate = totalRate.add(rate);

            }
            // Divides the summed samples by count times one million and rounds half-up to two
            // places. For example, 8,000,000 and 12,000,000 give 10.00.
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
        client = new h8.d_2();
        client.r(30000);
        client.s(j8.e_2.FILE_STORAGE);

        client.m(new a_2() {
            @Override
            public void a(j8.c_2 speedTestError, String errorMessage) {
                Logger.error(tag, "onError: " + errorMessage);
                if(listener != null)
                    listener.onSpeedTestError(mode, errorMessage);
            }

            @Override
            public void b(h8.c_2 report) {
                Logger.debug(tag, "[COMPLETED] rate in octet/s : " + report.c());
                Logger.debug(tag, "[COMPLETED] rate in bit/s   : " + report.b());
                if(listener != null)
                {
                    listener.onSpeedTestCompleted(mode, averageRate());
                    // Emptied after reporting, so a later run does not reuse these samples.
                    rates.clear();
                }
            }

            @Override
            public void c(float percent, h8.c_2 report) {
                Logger.debug(tag, "[PROGRESS] progress : " + percent + "%");
                Logger.debug(tag, "[PROGRESS] rate in octet/s : " + report.c());
                Logger.debug(tag, "[PROGRESS] rate in bit/s   : " + report.b());

                // Only positive samples are kept, so zero readings never pull the average down.
                if(report.b().doubleValue() > 0.0)
                {
                    rates.add(report.b());
                    if(listener != null)
                    {
                        listener.onSpeedTestProgress(mode, averageRate());
                    }

                }
            }
        });

        // Upload and Download use different target URLs and client calls.
        if(mode == TransferMode.Upload)
            client.y("http://ipv4.ikoula.testdebit.info/", 100000000, 15000, 500);
        else
            client.w("http://speedtest.tele2.net/10MB.zip", 15000, 500);

        return null;
    }

    public void stop() {
        if (client != null) {
            client.n();
            client.o();
        }


    }

    public enum TransferMode {
        Upload,
        Download
    }
}
