package helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

/**
 * Reads the Wi-Fi network a device scan runs on: whether it is up, this device's connection and
 * the range of addresses the network holds.
 */
public class WifiScanner {

    /**
     * The time in ms a host has to answer a probe.
     */
    private static final int TIMEOUT = 1000;

    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;

    public WifiScanner(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isWifiEnabled() throws WifiException {
        return getWifiManager().isWifiEnabled();
    }

    /**
     * True when the active network is a connected Wi-Fi network.
     */
    @SuppressWarnings("deprecation")
    public boolean isConnectedToWifi() throws ScanException {
        if (connectivityManager == null) {
            throw new ScanException("No connectivity service");
        }
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public WifiInfo getWifiInfo() throws WifiException {
        return getWifiManager().getConnectionInfo();
    }

    /**
     * The name this device goes by in the list of devices.
     */
    public String getHostname() {
        return Build.MODEL;
    }

    /**
     * The number of host addresses in the network: all but its first (the network) and last
     * (broadcast) address, e.g. 254 for a /24 network.
     */
    public int getHostCount() throws WifiException {
        int prefix = Integer.bitCount(getNetmask());
        return (int) Math.max(0, (1L << (32 - prefix)) - 2);
    }

    /**
     * The network's first address, as an InetAddress or as an Integer in network byte order
     * (192.168.1.0 is 0xC0A80100), to which adding n gives the network's n-th host.
     */
    public <T> T getRange(Class<T> type) throws UnknownHostException, WifiException {
        // WifiManager keeps addresses with the first octet in the lowest byte.
        int first = Integer.reverseBytes(getWifiInfo().getIpAddress() & getNetmask());
        InetAddress address = InetAddress.getByAddress(ByteBuffer.allocate(4).putInt(first).array());
        return type.cast(type == InetAddress.class ? address : first);
    }

    public int getTimeout() {
        return TIMEOUT;
    }

    /**
     * The network's netmask from its DHCP lease; none means there is no network to scan.
     */
    private int getNetmask() throws WifiException {
        DhcpInfo dhcpInfo = getWifiManager().getDhcpInfo();
        if (dhcpInfo == null || dhcpInfo.netmask == 0) {
            throw new WifiException("No Wi-Fi network");
        }
        return dhcpInfo.netmask;
    }

    private WifiManager getWifiManager() throws WifiException {
        if (wifiManager == null) {
            throw new WifiException("No Wi-Fi service");
        }
        return wifiManager;
    }

    /**
     * Wi-Fi, or the network it is connected to, cannot be read.
     */
    public static class WifiException extends Exception {
        public WifiException(String message) {
            super(message);
        }
    }

    /**
     * The connection cannot be checked.
     */
    public static class ScanException extends Exception {
        public ScanException(String message) {
            super(message);
        }
    }
}
