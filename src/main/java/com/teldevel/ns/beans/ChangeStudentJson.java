/*
 * Plain holder of four lists of Long ids, with a getter and a setter for each and no other logic.
 */
package com.teldevel.ns.beans;

import java.util.List;

public class ChangeStudentJson {
    private List<Long> rddConstIds;
    private List<Long> rddConstPids;
    private List<Long> fromUserIds;
    private List<Long> toUserIds;

    public List<Long> getRddConstIds() {
        return rddConstIds;
    }

    /**
     * Setters keep the list reference they are given, so later changes made by the caller show
     * through here; null is accepted as is.
     */
    public void setRddConstIds(List<Long> rddConstIds) {
        this.rddConstIds = rddConstIds;
    }

    public List<Long> getRddConstPids() {
        return rddConstPids;
    }

    public void setRddConstPids(List<Long> rddConstPids) {
        this.rddConstPids = rddConstPids;
    }

    public List<Long> getFromUserIds() {
        return fromUserIds;
    }

    public void setFromUserIds(List<Long> fromUserIds) {
        this.fromUserIds = fromUserIds;
    }

    public List<Long> getToUserIds() {
        return toUserIds;
    }

    public void setToUserIds(List<Long> toUserIds) {
        this.toUserIds = toUserIds;
    }
}
