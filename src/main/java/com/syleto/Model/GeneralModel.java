/*
 * One shape serves many kinds of list row: twenty-two string fields behind plain getters and
 * setters, and each screen fills only the fields its response carries. In the screens shown,
 * notification rows fill id, type, refrence_id, title, disc, imagepath and date. Placed-student
 * rows fill id, name, imagepath, user_id, title and designation. Catalogue-year rows fill id,
 * name, imagepath and file.
 */
package com.syleto.Model;

/**
 * A row of a list (member, comment, notification, spinner choice...). Every value defaults to "".
 */
public class GeneralModel {

    /**
     * id is compared as text wherever it is used, and the setters neither trim nor validate it.
     */
    private String id = "";
    private String name = "";
    private String title = "";
    /**
     * disc receives the "description" value in the notification parser, so description text is
     * read from here.
     */
    private String disc = "";
    private String imagepath = "";
    /**
     * like, total_like and total_comment are strings, so any arithmetic on counts needs parsing
     * first, and "" is not a number.
     */
    private String like = "";
    private String total_comment = "";
    private String total_like = "";
    private String author_name = "";
    private String date = "";
    private String type = "";
    private String city = "";
    /**
     * passingyear is free text, and nothing checks that it holds a year.
     */
    private String passingyear = "";
    private String email = "";
    /**
     * mobile_no is stored as text, so leading zeros and plus signs survive.
     */
    private String mobile_no = "";
    private String sr_no = "";
    private String bolg_id = "";
    private String attechmnet = "";
    private String refrence_id = "";
    /**
     * file holds the value of a catalogue entry's "file" key, and student rows leave it untouched.
     */
    private String file = "";
    private String designation = "";
    /**
     * user_id is distinct from id. For placed students, id is the row's key and user_id the
     * member's, and the two are filled from different JSON keys.
     */
    private String user_id = "";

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisc() {
        return disc;
    }

    public void setDisc(String disc) {
        this.disc = disc;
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

    public String getTotal_comment() {
        return total_comment;
    }

    public void setTotal_comment(String total_comment) {
        this.total_comment = total_comment;
    }

    public String getTotal_like() {
        return total_like;
    }

    public void setTotal_like(String total_like) {
        this.total_like = total_like;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPassingyear() {
        return passingyear;
    }

    public void setPassingyear(String passingyear) {
        this.passingyear = passingyear;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getSr_no() {
        return sr_no;
    }

    public void setSr_no(String sr_no) {
        this.sr_no = sr_no;
    }

    public String getBolg_id() {
        return bolg_id;
    }

    public void setBolg_id(String bolg_id) {
        this.bolg_id = bolg_id;
    }

    public String getAttechmnet() {
        return attechmnet;
    }

    public void setAttechmnet(String attechmnet) {
        this.attechmnet = attechmnet;
    }

    public String getRefrence_id() {
        return refrence_id;
    }

    public void setRefrence_id(String refrence_id) {
        this.refrence_id = refrence_id;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }}
