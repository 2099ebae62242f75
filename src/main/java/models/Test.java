/*
 * A Room entity for the tests table, one row per speed test, holding the download and upload
 * rates, the date and the network's name. Room reaches the private fields through the getters and
 * setters.
 */
package models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One speed test result: download and upload rates in Mbps, when and on which network.
 */
@Entity(tableName = "tests")
public class Test {

    /**
     * Left at 0, the id is assigned by Room on insert, so every saved result gets its own row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private float downloadRate;
    private float uploadRate;
    /**
     * Stored as plain text, so the table keeps whatever format the caller writes.
     */
    private String date;
    private String networkName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getDownloadRate() {
        return downloadRate;
    }

    public void setDownloadRate(float downloadRate) {
        this.downloadRate = downloadRate;
    }

    public float getUploadRate() {
        return uploadRate;
    }

    public void setUploadRate(float uploadRate) {
        this.uploadRate = uploadRate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }
}
