/*
 * Holds one image record plus a list of further records of the same type, forming a tree that Java
 * serialization writes out whole when a list is put in an intent. Every field is a String or an
 * ArrayList, and both of those are serializable.
 */
package com.syleto.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An image with its title and description, and the other images that go with it. Screens pass lists of them in intents, so it is Serializable. Every value defaults to "".
 */
public class GalleryModel implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
     * renaming fields changes it.
     */
    private String id = "";
    private String title = "";
    private String description = "";
    private String imagepath = "";
    private String like = "";
    private String comment_total = "";
    private ArrayList<GalleryModel> alter_image = new ArrayList<>();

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getComment_total() {
        return comment_total;
    }

    public void setComment_total(String comment_total) {
        this.comment_total = comment_total;
    }

    /**
     * Returns the list itself, so adding to the returned list changes this model.
     */
    public ArrayList<GalleryModel> getAlter_image() {
        return alter_image;
    }

    public void setAlter_image(ArrayList<GalleryModel> alter_image) {
        this.alter_image = alter_image;
    }
}
