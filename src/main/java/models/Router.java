/*
 * A Room entity for the routers table, holding one router model's name, IP address, username and
 * password. Room reaches the private fields through the getters and setters.
 */
package models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A router model's default login. The fields' names are the keys of assets/routers.json.
 */
@Entity(tableName = "routers")
public class Router {

    /**
     * With autoGenerate, a row inserted while the id is still 0 gets a new id from Room, so new
     * rows are left at the default.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String ip;
    private String username;
    private String password;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
