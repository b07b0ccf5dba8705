/*
 * Common contract for filter options: a string id to filter by plus a display name.
 */
package com.teldevel.ns.ui.filter;

public interface IFilter {
    String getFilterId();

    String getName();
}
