/*
 * Serializable holder of a poster, name, address and a long orgId, with plain getters and setters.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class Collection implements Serializable {
    private String poster;
    private String name;
    private String address;
    /**
     * orgId defaults to 0 when it is not set.
     */
    private long orgId;

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }
}
