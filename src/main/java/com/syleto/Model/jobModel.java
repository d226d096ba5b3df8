/*
 * Holds nine strings for one job or resource behind plain getters and setters. The setters do not
 * validate, and each field is independent, so nothing checks filetype against link or
 * attechmnet_path.
 */
package com.syleto.Model;

/**
 * A job, or a resource such as a newsletter. Every value defaults to "".
 */
public class jobModel {

    private String id = "";
    /**
     * filetype is free text set by the caller, and nothing here derives it from the path's
     * extension.
     */
    private String filetype = "";
    private String link = "";
    /**
     * attechmnet_path and link are both plain strings, so either, both or neither may be set.
     */
    private String attechmnet_path = "";
    private String description = "";
    private String title = "";
    private String imagepath = "";
    private String date = "";
    /**
     * vacancy is text, so a count must be parsed before any arithmetic.
     */
    private String vacancy = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAttechmnet_path() {
        return attechmnet_path;
    }

    public void setAttechmnet_path(String attechmnet_path) {
        this.attechmnet_path = attechmnet_path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVacancy() {
        return vacancy;
    }

    public void setVacancy(String vacancy) {
        this.vacancy = vacancy;
    }}
