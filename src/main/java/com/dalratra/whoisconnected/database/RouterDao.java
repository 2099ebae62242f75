package com.dalratra.whoisconnected.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import models.Router;

/**
 * Router logins, paged by id.
 */
@Dao
public interface RouterDao {

    @Insert
    void insertRouters(List<Router> routers);

    /**
     * The page of routers after the given id; -1 gives the first page.
     */
    @Query("SELECT * FROM routers WHERE id > :offset ORDER BY id LIMIT " + AppDatabase.PAGE_SIZE)
    List<Router> getRouters(int offset);

    /**
     * Routers whose name matches the LIKE pattern.
     */
    @Query("SELECT * FROM routers WHERE name LIKE :pattern ORDER BY id")
    List<Router> search(String pattern);
}
