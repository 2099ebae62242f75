package com.dalratra.whoisconnected.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import models.Device;
import models.Router;
import models.Test;

/**
 * The app's database: discovered devices, speed test results and router logins. Application
 * opens it before any screen asks for it.
 */
@Database(entities = {Device.class, Test.class, Router.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Rows in one page of a paged list.
     */
    static final int PAGE_SIZE = 20;

    private static AppDatabase instance;

    public static synchronized void init(Context context) {
        instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db").build();
    }

    public static AppDatabase getInstance() {
        return instance;
    }

    public abstract DeviceDao deviceDao();

    public abstract TestDao testDao();

    public abstract RouterDao routerDao();
}
