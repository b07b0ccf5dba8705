/*
 * Extends a sport category with one organization's details for it: its own category id, image,
 * text, contact data, map coordinates, and lists of gymnasiums, tickets and trainings. Name, logo,
 * icon and filter id come from the parent, so the object can stand wherever a category filter item
 * is expected. Every accessor only reads or stores one field, and list setters keep the caller's
 * list reference.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class OrgCategoryDetail extends SportCategory implements Serializable {
    /**
     * Held apart from the id inherited through the parent; getFilterId turns the inherited id into
     * text, not this one.
     */
    private long categoryId;
    private String image;
    private String introduction;
    private String address;
    private String contactNumber;
    /**
     * Coordinates are primitive doubles, so an unset position reads as 0.0 rather than null.
     */
    private double lng;
    private double lat;
    private List<Gymnasium> gymnasium;
    private List<Ticket> ticket;
    private List<Training> training;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public List<Gymnasium> getGymnasium() {
        return gymnasium;
    }

    public void setGymnasium(List<Gymnasium> gymnasium) {
        this.gymnasium = gymnasium;
    }

    public List<Ticket> getTicket() {
        return ticket;
    }

    public void setTicket(List<Ticket> ticket) {
        this.ticket = ticket;
    }

    public List<Training> getTraining() {
        return training;
    }

    public void setTraining(List<Training> training) {
        this.training = training;
    }
}
