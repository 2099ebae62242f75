package models;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;

import database.MacVendorDatabase;

/**
 * A host on the network: its IP, its MAC from the ARP table and its name, which falls back to the
 * vendor of its MAC.
 */
public class MacAddressResolver {

    private static final String arpTable = "/proc/net/arp";

    private static final String unknownMac = "00:00:00:00:00:00";

    private final String ip;
    private final String hostname;
    private final MacVendorDatabase database;
    private String mac = unknownMac;

    public MacAddressResolver(String ip, String hostname, MacVendorDatabase database) {
        this.ip = ip;
        this.hostname = hostname;
        this.database = database;
    }

    /**
     * Finds the MAC of ip in the ARP table, or, for one of this device's own addresses, the MAC of
     * its interface. The MAC stays unknown when neither has it.
     */
    public void resolveMac(String ip) throws IOException {
        String found;
        try (BufferedReader reader = new BufferedReader(new FileReader(arpTable))) {
            found = findMac(reader, ip);
        } catch (IOException error) {
            throw new IOException("Unable to access device ARP table", error);
        }
        if (found == null) {
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getByName(ip));
            byte[] address = networkInterface != null ? networkInterface.getHardwareAddress() : null;
            if (address != null) {
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    builder.append(builder.length() > 0 ? ":" : "").append(String.format("%02X", b));
                }
                found = builder.toString();
            }
        }
        if (found != null) mac = found;
    }

    /**
     * The upper-case MAC of ip in ARP table lines (a header line, then "IP address, HW type,
     * Flags, HW address, Mask, Device" columns), or null when ip has no complete entry.
     */
    static String findMac(BufferedReader reader, String ip) throws IOException {
        reader.readLine();
        String line;
        while ((line = reader.readLine()) != null) {
            String[] columns = line.trim().split("\\s+");
            if (columns.length > 3 && columns[0].equals(ip) && !columns[3].equals(unknownMac)) {
                return columns[3].toUpperCase();
            }
        }
        return null;
    }

    /**
     * The name of the vendor of mac, or null when mac is null or its vendor unknown.
     */
    public static String resolve(String mac, MacVendorDatabase database) {
        if (mac == null) return null;
        String hex = mac.replaceAll("[:.-]", "");
        return hex.matches("[0-9A-Fa-f]{12}") ? database.findVendor(hex) : null;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    /**
     * The hostname, or, when there is none but the IP, the vendor of the MAC if it is known.
     */
    public String getName() {
        if (hostname == null || hostname.equals(ip)) {
            String vendor = resolve(mac, database);
            if (vendor != null) return vendor;
        }
        return hostname;
    }
}
