/*
 * Serializable tree node with a long id, a name, an int limitsex and child nodes of the same type.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class GroupConsBean implements Serializable {
    private long id;
    private String name;
    private int limitsex;
    /**
     * Holds nodes of this same class, so the data can nest to any depth. It can be null, so a walk
     * over it needs a null check at each level.
     */
    private List<GroupConsBean> sonConsGroups;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLimitsex() {
        return limitsex;
    }

    public void setLimitsex(int limitsex) {
        this.limitsex = limitsex;
    }

    public List<GroupConsBean> getSonConsGroups() {
        return sonConsGroups;
    }

    public void setSonConsGroups(List<GroupConsBean> sonConsGroups) {
        this.sonConsGroups = sonConsGroups;
    }
}
