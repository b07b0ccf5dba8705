/*
 * Serializable holder of an id, a teamId, a groupName, a teamName and teamCreated, with plain
 * getters and setters.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class MyApplyDetail implements Serializable {
    private long id;
    private long teamId;
    private String groupName;
    private String teamName;
    /**
     * A String, unlike the long time fields in other types here, so it is shown as received and
     * not formatted.
     */
    private String teamCreated;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamCreated() {
        return teamCreated;
    }

    public void setTeamCreated(String teamCreated) {
        this.teamCreated = teamCreated;
    }
}
