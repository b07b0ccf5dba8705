/*
 * Describes one organization for display: text details, three short links, rating, lowest price,
 * distance, coordinates, three flags, banner images and per-category details. No accessor
 * validates or derives anything, so whatever the caller stores is returned as is, and the list
 * setters keep the caller's list reference.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class Organization extends BaseBean implements Serializable {
    private String name;
    private String poster;
    private String address;
    private String summary;
    private String openTime;
    private String contactNumber;
    private String announcement;
    /**
     * The three short links are independent strings; none is built from another field here.
     */
    private String ticketShortUrl;
    private String trainShortUrl;
    private String matchShortUrl;
    /**
     * A float that defaults to 0, so a score never set reads as 0.0, the same as a real score of
     * 0.
     */
    private float score;
    /**
     * The only boxed number here: minPrice stays null until set, so readers must check for null
     * before unboxing, while distance, lng and lat default to 0.0.
     */
    private Double minPrice;
    private double distance;
    private double lng;
    private double lat;
    /**
     * The three flags default to false; their getters take the is prefix, which gives isHasRefund
     * and isHasWeal.
     */
    private boolean collected;
    private boolean hasRefund;
    private boolean hasWeal;
    /**
     * Banner and category lists are null until set, not empty.
     */
    private List<String> banner;
    /**
     * Each element carries its own category id, gymnasiums, tickets and trainings on top of the
     * inherited category name and logo.
     */
    private List<OrgCategoryDetail> category;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getTicketShortUrl() {
        return ticketShortUrl;
    }

    public void setTicketShortUrl(String ticketShortUrl) {
        this.ticketShortUrl = ticketShortUrl;
    }

    public String getTrainShortUrl() {
        return trainShortUrl;
    }

    public void setTrainShortUrl(String trainShortUrl) {
        this.trainShortUrl = trainShortUrl;
    }

    public String getMatchShortUrl() {
        return matchShortUrl;
    }

    public void setMatchShortUrl(String matchShortUrl) {
        this.matchShortUrl = matchShortUrl;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isHasRefund() {
        return hasRefund;
    }

    public void setHasRefund(boolean hasRefund) {
        this.hasRefund = hasRefund;
    }

    public boolean isHasWeal() {
        return hasWeal;
    }

    public void setHasWeal(boolean hasWeal) {
        this.hasWeal = hasWeal;
    }

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public List<OrgCategoryDetail> getCategory() {
        return category;
    }

    public void setCategory(List<OrgCategoryDetail> category) {
        this.category = category;
    }
}
