/*
 * The outer class has no fields or methods and only scopes the nested RecordsBean. That nested
 * type holds one record: a long id, an address, a logo image, four long time points and an int
 * process status.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class MatchMain implements Serializable {
    /**
     * A static nested class, so it can be created and deserialized without an outer instance.
     */
    public static class RecordsBean implements Serializable {
        private long id;
        private String address;
        private String logoImage;
        /**
         * The four time points are raw longs that default to 0 when not set. Nothing here checks
         * that a start comes before its end.
         */
        private long matchStartTime;
        private long matchEndTime;
        private long enrollStartTime;
        private long enrollEndTime;
        /**
         * An int code whose values are not defined in this class. It defaults to 0.
         */
        private int matchProcessStatus;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public long getMatchStartTime() {
            return matchStartTime;
        }

        public void setMatchStartTime(long matchStartTime) {
            this.matchStartTime = matchStartTime;
        }

        public long getMatchEndTime() {
            return matchEndTime;
        }

        public void setMatchEndTime(long matchEndTime) {
            this.matchEndTime = matchEndTime;
        }

        public long getEnrollStartTime() {
            return enrollStartTime;
        }

        public void setEnrollStartTime(long enrollStartTime) {
            this.enrollStartTime = enrollStartTime;
        }

        public long getEnrollEndTime() {
            return enrollEndTime;
        }

        public void setEnrollEndTime(long enrollEndTime) {
            this.enrollEndTime = enrollEndTime;
        }

        public int getMatchProcessStatus() {
            return matchProcessStatus;
        }

        public void setMatchProcessStatus(int matchProcessStatus) {
            this.matchProcessStatus = matchProcessStatus;
        }
    }
}
