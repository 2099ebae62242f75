package com.dalratra.whoisconnected.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import models.Device;

@Dao
public interface DeviceDao {

    @Query("SELECT * FROM devices WHERE bssid = :bssid")
    List<Device> findByBssid(String bssid);

    @Query("SELECT * FROM devices WHERE bssid = :bssid")
    LiveData<List<Device>> observeByBssid(String bssid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Device> devices);

    @Query("DELETE FROM devices")
    void deleteAll();
}
