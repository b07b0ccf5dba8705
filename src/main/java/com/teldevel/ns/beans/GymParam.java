/*
 * Immutable set of a category id, a date string and an org id, without getters.
 */
package com.teldevel.ns.beans;

public class GymParam {
    final long categoryId;
    final String date;
    final long orgId;

    public GymParam(long categoryId, String date, long orgId) {
        this.categoryId = categoryId;
        this.date = date;
        this.orgId = orgId;
    }

}
