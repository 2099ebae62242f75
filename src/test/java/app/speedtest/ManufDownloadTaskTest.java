/*
 * Runs ManufDownloadTask with VendorParser against a local HTTPS server that serves a small manuf
 * file, then checks vendor names through MacAddressResolver.resolve. A fresh server starts for
 * each test. The status and breakOff fields decide how the next response ends. download blocks on
 * the task, then drains the main looper so the listener's posted callbacks reach errors before any
 * assertion.
 */
package app.speedtest;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.MacVendorDatabase;
import listeners.LibraryDownloadListener;
import models.MacAddressResolver;
import parsers.VendorParser;

/**
 * The manuf download against raw.githubusercontent.com served on this machine (see the hosts
 * file and tls.p12, which surefire's argLine names as the trust store).
 */
@RunWith(RobolectricTestRunner.class)
public class ManufDownloadTaskTest {

    /**
     * A comment line and a blank line, which VendorParser skips, then two 24-bit prefixes and a
     * 36-bit block inside 00:1B:C5.
     */
    private static final byte[] manuf = ("# Wireshark manuf\n\n"
            + "00:00:0C\tCisco\tCisco Systems, Inc\n"
            + "00:1B:C5\tIEEE\tIEEE Registration Authority\n"
            + "00:1B:C5:00:00/36\tSmall\tSmall Block Ltd\n").getBytes(UTF_8);

    private HttpsServer server;
    private int status = 200;
    /**
     * When set, the handler throws after writing the body, so the response never ends properly and
     * the read fails.
     */
    private boolean breakOff;
    /**
     * Filled only when the main looper runs the posted onError calls.
     */
    private final List<Throwable> errors = new ArrayList<>();
    private final LibraryDownloadListener listener = new LibraryDownloadListener() {
        @Override
        public void onProgress(int percent) {
        }

        @Override
        public <T extends Throwable> void onError(T throwable) {
            errors.add(throwable);
        }
    };

    @Before
    public void startServer() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/tls.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        // A backlog of 0 leaves the queue length to the system default.
        server = HttpsServer.create(new InetSocketAddress(443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/wireshark/wireshark/master/manuf", exchange -> {
            // A length of 0 sends a chunked body of unknown length, so the task's progress gets no
            // total and reaches 100 only at the end.
            exchange.sendResponseHeaders(status, 0);
            OutputStream body = exchange.getResponseBody();
            body.write(manuf);
            body.flush();
            // Dropping the connection before the last chunk cuts the body short.
            if (breakOff) throw new IllegalStateException("connection dropped");
            body.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private MacVendorDatabase download() throws Exception {
        MacVendorDatabase database = MacVendorDatabase.getInstance(RuntimeEnvironment.getApplication());
        new ManufDownloadTask(database, new VendorParser(), listener).execute().get(10, SECONDS);
        // Runs the callbacks the task posted to the main handler.
        shadowOf(getMainLooper()).idle();
        return database;
    }

    @Test
    public void downloadFillsDatabaseThatNamesVendors() throws Exception {
        MacVendorDatabase database = download();

        assertTrue(errors.isEmpty());
        assertEquals("Cisco Systems, Inc", MacAddressResolver.resolve("00:00:0c:12:34:56", database));
        // The /36 entry wins inside its range; the 24-bit one covers the rest.
        assertEquals("Small Block Ltd", MacAddressResolver.resolve("00:1B:C5:00:0F:FF", database));
        // 001BC5001000 differs from the /36 prefix 001BC5000 in its ninth digit, so only the
        // 24-bit entry applies.
        assertEquals("IEEE Registration Authority", MacAddressResolver.resolve("00:1B:C5:00:10:00", database));
        assertNull(MacAddressResolver.resolve("00:1B:C6:00:00:00", database));
        // A null MAC returns null before the database is consulted.
        assertNull(MacAddressResolver.resolve(null, database));
    }

    @Test
    public void failedDownloadKeepsTheStoredVendorsAndReportsError() throws Exception {
        // The lines before the break are dropped with it.
        breakOff = true;
        // Nothing was stored before the break, so the database stays empty.
        assertTrue(download().isEmpty());
        assertEquals(1, errors.size());

        breakOff = false;
        download();
        breakOff = true;
        // A broken download after a full one adds an error but keeps the vendors stored before.
        MacVendorDatabase database = download();
        assertEquals(2, errors.size());
        assertEquals("Cisco Systems, Inc", MacAddressResolver.resolve("00:00:0c:12:34:56", database));

        // A 404 also fails and adds a third error without dropping the stored vendors.
        status = 404;
        breakOff = false;
        download();
        assertEquals(3, errors.size());
        assertEquals("Small Block Ltd", MacAddressResolver.resolve("00:1B:C5:00:0F:FF", database));
    }
}
