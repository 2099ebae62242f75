package tasks;

import android.os.AsyncTask;

import com.dalratra.whoisconnected.Application;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import database.MacVendorDatabase;
import helpers.WifiScanner;
import listeners.DiscoveryListener;
import models.MacAddressResolver;

/**
 * Scans the Wi-Fi network for devices. Every host address of the network is probed on a pool of
 * threads, then each host that answered has its MAC resolved and is reported, with the number of
 * hosts reported in all. This device's own address is left out: the screen adds this device
 * itself. Everything is reported from the background thread.
 */
public class DeviceScanTask extends AsyncTask<Integer, Void, Void> {

    private final DiscoveryListener listener;
    private final MacVendorDatabase vendorDatabase;

    public DeviceScanTask(DiscoveryListener listener, MacVendorDatabase vendorDatabase) {
        this.listener = listener;
        this.vendorDatabase = vendorDatabase;
    }

    /**
     * Takes the network's first address (an int as WifiScanner.getRange gives it), the probe
     * timeout in ms and the number of probing threads. The number of hosts to probe comes from
     * WifiScanner, as the screen's progress bar does, so the bar fills with one step per host.
     */
    @Override
    protected Void doInBackground(Integer... params) {
        int firstIp = params[0];
        int timeout = params[1];
        int count;
        try {
            count = new WifiScanner(Application.getInstance()).getHostCount();
        } catch (WifiScanner.WifiException error) {
            listener.onError(error);
            listener.onDiscoveryFinished(true);
            return null;
        }

        // The hosts that answered, in the order of their addresses.
        Map<Integer, InetAddress> liveHosts = new ConcurrentSkipListMap<>();
        ExecutorService pool = Executors.newFixedThreadPool(params[2]);
        for (int i = 1; i <= count; i++) {
            int ip = firstIp + i;
            pool.execute(() -> probe(ip, timeout, liveHosts));
        }
        pool.shutdown();
        try {
            pool.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException error) {
            // cancel(true) interrupts the scan.
            pool.shutdownNow();
            return null;
        }

        AtomicInteger hostCount = new AtomicInteger(liveHosts.size());
        for (InetAddress address : liveHosts.values()) {
            if (isCancelled()) return null;
            MacAddressResolver resolver = new MacAddressResolver(address.getHostAddress(), address.getHostName(), vendorDatabase);
            try {
                resolver.resolveMac(address.getHostAddress());
            } catch (IOException error) {
                // Without the ARP table no host can be resolved.
                listener.onError(error);
                listener.onDiscoveryFinished(true);
                return null;
            }
            listener.onDeviceDiscovered(resolver, hostCount);
        }
        if (!isCancelled()) listener.onDiscoveryFinished(false);
        return null;
    }

    /**
     * Keeps the host when it answers within the timeout and is not this device. Its name is
     * looked up here, on the pool, and kept by the address.
     */
    private void probe(int ip, int timeout, Map<Integer, InetAddress> liveHosts) {
        if (isCancelled()) return;
        try {
            InetAddress address = InetAddress.getByAddress(ByteBuffer.allocate(4).putInt(ip).array());
            if (address.isReachable(timeout) && NetworkInterface.getByInetAddress(address) == null) {
                address.getHostName();
                liveHosts.put(ip, address);
            }
        } catch (IOException error) {
            // A host that cannot be probed is taken as not answering.
        }
        listener.onProgress(1);
    }
}
