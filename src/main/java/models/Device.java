package models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.io.Serializable;

/**
 * A device seen on a Wi-Fi network, stored under the network's BSSID. A header row of the device
 * list is a Device made from its header letter alone.
 */
@Entity(tableName = "devices", primaryKeys = {"mac", "bssid"})
public class Device implements Serializable {

    private String ip;
    @NonNull
    private String mac = "";
    private String name;
    private boolean known;
    private boolean online;
    @NonNull
    private String bssid = "";
    @Ignore
    private char header;

    public Device() {
    }

    @Ignore
    public Device(char header) {
        this.header = header;
    }

    @Ignore
    public Device(String ip, String mac, String name, boolean known, boolean online, String bssid) {
        this.ip = ip;
        this.mac = mac;
        this.name = name;
        this.known = known;
        this.online = online;
        this.bssid = bssid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @NonNull
    public String getMac() {
        return mac;
    }

    public void setMac(@NonNull String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isKnown() {
        return known;
    }

    public void setKnown(boolean known) {
        this.known = known;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    @NonNull
    public String getBssid() {
        return bssid;
    }

    public void setBssid(@NonNull String bssid) {
        this.bssid = bssid;
    }

    /**
     * The header letter ('k' known, 'u' unknown) of a header row, 0 for a device.
     */
    public char getHeader() {
        return header;
    }
}
