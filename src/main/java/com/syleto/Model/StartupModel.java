/*
 * Holds seven strings describing one startup behind plain getters and setters. Nothing validates
 * or parses them, and a setter given null stores null.
 */
package com.syleto.Model;

/**
 * A startup. Every value defaults to "".
 */
public class StartupModel {

    private String id = "";
    private String title = "";
    private String image_path = "";
    /**
     * date is kept as text, so sorting by it orders characters, not days, unless the text format
     * happens to sort that way.
     */
    private String date = "";
    private String name = "";
    /**
     * sector and industry are separate strings, and no link between them is checked.
     */
    private String sector = "";
    private String industry = "";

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

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }}
