/*
 * Models a match together with its organizer: place and coordinates, organizer id, name and
 * address, enrollment and match spans, status codes with their text names, counters, two image
 * lists plus one image string, and a list of content sections. The nested ListImages pairs an
 * image with a link, and MatchInfoDtoListBean holds one typed content section tied to a match by a
 * String matchId. Each accessor reads or writes one field without checks, so list getters hand
 * back the very list that was set, and nothing keeps status and statusName or matchProcessStatus
 * and strMatchProcessStatus in agreement. Both idX fields use Gson's SerializedName to take the
 * JSON key id.
 */
package com.teldevel.ns.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Matchanization extends BaseBean implements Serializable{

    private String address;
    private int cityId;
    private long createdTime;
    /**
     * Plain flag stored as received; no accessor here filters on it.
     */
    private boolean deleted;
    private long enrollEndTime;
    private long enrollStartTime;
    /**
     * Gson reads the JSON key id into idX because of this annotation; Java code still uses getIdX
     * and setIdX.
     */
    @SerializedName("id")
    private String idX;
    /**
     * lat and lng are doubles that start at 0.0 when never set, and the class cannot tell that
     * apart from a real value of zero.
     */
    private double lat;
    private double lng;
    private String logoImage;
    private long matchEndTime;
    /**
     * Numeric stage code; strMatchProcessStatus holds text set on its own, so the two can disagree
     * if only one is updated.
     */
    private int matchProcessStatus;
    private long matchStartTime;
    private String name;
    /**
     * Under Gson's default field naming, the JSON key must be orgAddrss exactly to fill this
     * field.
     */
    private String orgAddrss;
    private String orgId;
    private String orgName;
    /**
     * rank and readingQuantity are ints that default to 0 when never set.
     */
    private int rank;
    private int readingQuantity;
    private String regulation;
    private String shortName;
    private String shortUrl;
    /**
     * Numeric status whose display text is kept in statusName; neither is derived from the other.
     */
    private int status;
    private String statusName;
    private String strEnrollTime;
    private String strMatchProcessStatus;
    /**
     * Preformatted match-span text, not rebuilt from matchStartTime or matchEndTime when they
     * change.
     */
    private String strMatchTime;
    private String telNumber;
    private long updatedTime;
    /**
     * Image entries with links; null until set, since the field has no initializer.
     */
    private List<ListImages> figureImages;
    private List<MatchInfoDtoListBean> matchInfoDtoList;
    /**
     * A single image String, unlike figureImages and sponsorImage, which are lists of ListImages.
     */
    private String contestantImage;

    /**
     * Singular name, but holds a list of ListImages entries.
     */
    private List<ListImages> sponsorImage;

    public String getContestantImage() {
        return contestantImage;
    }

    public void setContestantImage(String contestantImage) {
        this.contestantImage = contestantImage;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public long getEnrollEndTime() {
        return enrollEndTime;
    }

    public void setEnrollEndTime(long enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public long getEnrollStartTime() {
        return enrollStartTime;
    }

    public void setEnrollStartTime(long enrollStartTime) {
        this.enrollStartTime = enrollStartTime;
    }

    public String getIdX() {
        return idX;
    }

    public void setIdX(String idX) {
        this.idX = idX;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public long getMatchEndTime() {
        return matchEndTime;
    }

    public void setMatchEndTime(long matchEndTime) {
        this.matchEndTime = matchEndTime;
    }

    public int getMatchProcessStatus() {
        return matchProcessStatus;
    }

    public void setMatchProcessStatus(int matchProcessStatus) {
        this.matchProcessStatus = matchProcessStatus;
    }

    public long getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(long matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgAddrss() {
        return orgAddrss;
    }

    public void setOrgAddrss(String orgAddrss) {
        this.orgAddrss = orgAddrss;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getReadingQuantity() {
        return readingQuantity;
    }

    public void setReadingQuantity(int readingQuantity) {
        this.readingQuantity = readingQuantity;
    }

    public String getRegulation() {
        return regulation;
    }

    public void setRegulation(String regulation) {
        this.regulation = regulation;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStrEnrollTime() {
        return strEnrollTime;
    }

    public void setStrEnrollTime(String strEnrollTime) {
        this.strEnrollTime = strEnrollTime;
    }

    public String getStrMatchProcessStatus() {
        return strMatchProcessStatus;
    }

    public void setStrMatchProcessStatus(String strMatchProcessStatus) {
        this.strMatchProcessStatus = strMatchProcessStatus;
    }

    public String getStrMatchTime() {
        return strMatchTime;
    }

    public void setStrMatchTime(String strMatchTime) {
        this.strMatchTime = strMatchTime;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Returns the same list object given to setFigureImages, not a copy, or null if none was set.
     */
    public List<ListImages> getFigureImages() {
        return figureImages;
    }

    public void setFigureImages(List<ListImages> figureImages) {
        this.figureImages = figureImages;
    }

    public List<MatchInfoDtoListBean> getMatchInfoDtoList() {
        return matchInfoDtoList;
    }

    public void setMatchInfoDtoList(List<MatchInfoDtoListBean> matchInfoDtoList) {
        this.matchInfoDtoList = matchInfoDtoList;
    }

    public List<ListImages> getSponsorImage() {
        return sponsorImage;
    }

    public void setSponsorImage(List<ListImages> sponsorImage) {
        this.sponsorImage = sponsorImage;
    }

    /**
     * One image with its link target; both are Strings stored as given, and the class is
     * Serializable so it can travel inside a serialized Matchanization.
     */
    public static class ListImages implements Serializable {

        private String image;
        private String imageHref;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImageHref() {
            return imageHref;
        }

        public void setImageHref(String imageHref) {
            this.imageHref = imageHref;
        }
    }

    /**
     * One content section: content text, an int type with typeName and typeEnName labels, a
     * boolean statue, the owning matchId as a String, its own idX and updatedTime.
     */
    public static class MatchInfoDtoListBean implements Serializable {

        private String content;
        private boolean statue;
        /**
         * A String here, while MatchGroupDetail keeps matchId as a long; compare the two only
         * after converting one side.
         */
        private String matchId;
        private int type;
        private String typeEnName;
        private String typeName;
        /**
         * As on the outer class, the JSON key id fills idX under Gson.
         */
        @SerializedName("id")
        private String idX;
        private long updatedTime;

        public String getContent() {
            return content;
        }

        /**
         * Returns the stored flag, which is false when never set.
         */
        public boolean getStatue() {
            return statue;
        }

        public void setStatue(boolean statue) {
            this.statue = statue;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeEnName() {
            return typeEnName;
        }

        public void setTypeEnName(String typeEnName) {
            this.typeEnName = typeEnName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }
    }
}
