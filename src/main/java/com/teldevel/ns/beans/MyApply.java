/*
 * Serializable holder of a groupId, an orderId, a name and a groupName, with plain getters and
 * setters.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class MyApply implements Serializable {
    /**
     * The two ids are longs that default to 0 when not set.
     */
    private long groupId;
    private long orderId;
    private String name;
    private String groupName;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
