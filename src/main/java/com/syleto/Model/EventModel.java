/*
 * Carries event text from parsing to display as nine independent strings. Nothing here parses
 * dates, flags or paths, and each setter stores whatever it gets, null included.
 */
package com.syleto.Model;

/**
 * An event, or an event category with its header image. Every value defaults to "".
 */
public class EventModel {

    /**
     * id is text, so comparing two events by id is a string comparison.
     */
    private String id = "";
    private String title = "";
    /**
     * date and event_date are separate fields, and setting one leaves the other unchanged. A
     * screen must read the field that its data source filled.
     */
    private String date = "";
    private String vanue = "";
    private String description = "";
    private String addtional_info = "";
    private String event_date = "";
    /**
     * upcoming_flag is kept as text, so callers compare it as a string rather than test it as a
     * boolean.
     */
    private String upcoming_flag = "";
    private String image_path = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVanue() {
        return vanue;
    }

    public void setVanue(String vanue) {
        this.vanue = vanue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddtional_info() {
        return addtional_info;
    }

    public void setAddtional_info(String addtional_info) {
        this.addtional_info = addtional_info;
    }

    public String getEvent_date() {
        return event_date;
    }

    public void setEvent_date(String event_date) {
        this.event_date = event_date;
    }

    public String getUpcoming_flag() {
        return upcoming_flag;
    }

    public void setUpcoming_flag(String upcoming_flag) {
        this.upcoming_flag = upcoming_flag;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }}
