package listeners;

import java.util.concurrent.atomic.AtomicInteger;

import models.MacAddressResolver;

/**
 * Hears a device scan: each host found, the progress, errors and the end.
 */
public interface DiscoveryListener extends LibraryDownloadListener {

    /**
     * A host answered; hostCount is the number of hosts the scan reports in all.
     */
    void onDeviceDiscovered(MacAddressResolver resolver, AtomicInteger hostCount);

    void onDiscoveryFinished(boolean connectError);
}
