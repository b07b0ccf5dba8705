/*
 * Collects the ids and lists for a personal application: one roleId plus four lists, and a
 * toString that prints all of them. The class does not check that the lists have matching sizes.
 */
package com.teldevel.ns.beans;

import java.util.List;

public class PersonApplyJson {
    private long roleId;
    private List<Long> rddConstIds;
    private List<Long> rddConstPids;
    private List<Integer> roleSex;
    private List<Long> roleUser;


    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public List<Long> getRddConstIds() {
        return rddConstIds;
    }

    public void setRddConstIds(List<Long> rddConstIds) {
        this.rddConstIds = rddConstIds;
    }

    public List<Long> getRddConstPids() {
        return rddConstPids;
    }

    public void setRddConstPids(List<Long> rddConstPids) {
        this.rddConstPids = rddConstPids;
    }

    public List<Integer> getRoleSex() {
        return roleSex;
    }

    public void setRoleSex(List<Integer> roleSex) {
        this.roleSex = roleSex;
    }

    public List<Long> getRoleUser() {
        return roleUser;
    }

    public void setRoleUser(List<Long> roleUser) {
        this.roleUser = roleUser;
    }

    @Override
    public String toString() {
        // Concatenation prints each list through its own toString and prints null lists as null;
        // for roleId 3, rddConstIds [1, 2] as an ArrayList and the rest null, it gives
        // PersonApplyJson{roleId=3, rddConstIds=[1, 2], rddConstPids=null, roleSex=null,
        // roleUser=null}.
        return "PersonApplyJson{" +
                "roleId=" + roleId +
                ", rddConstIds=" + rddConstIds +
                ", rddConstPids=" + rddConstPids +
                ", roleSex=" + roleSex +
                ", roleUser=" + roleUser +
                '}';
    }
}
