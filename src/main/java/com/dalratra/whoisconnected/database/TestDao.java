package com.dalratra.whoisconnected.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import models.Test;

/**
 * Speed test results, paged oldest first.
 */
@Dao
public interface TestDao {

    @Insert
    void insert(Test test);

    @Delete
    void delete(Test test);

    @Query("DELETE FROM tests")
    void deleteAll();

    @Query("SELECT * FROM tests ORDER BY id LIMIT " + AppDatabase.PAGE_SIZE)
    List<Test> getResults();

    @Query("SELECT * FROM tests WHERE id > :id ORDER BY id LIMIT " + AppDatabase.PAGE_SIZE)
    List<Test> getResultsAfter(int id);

    @Query("SELECT * FROM tests ORDER BY id DESC LIMIT 1")
    Test getLastResult();
}
