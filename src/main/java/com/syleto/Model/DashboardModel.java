/*
 * Holds four string properties for one menu tile behind plain getters and setters with no checks,
 * so a setter given null replaces the default and the getter then returns null.
 */
package com.syleto.Model;

/**
 * A tile of a menu grid. Every value defaults to "".
 */
public class DashboardModel {

    private String id = "";
    private String name = "";
    private String imagepath = "";
    private String title = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }}
