/*
 * Serializable page of results: records holds this page's items of type T, and total is a separate
 * int.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class MultiPage<T> implements Serializable {
    /**
     * Stored as received and never derived from records, so it need not equal records.size().
     */
    private int total;
    private List<T> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
