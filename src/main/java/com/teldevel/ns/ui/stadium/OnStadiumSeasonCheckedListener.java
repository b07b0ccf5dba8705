/*
 * Callback for the booking grid: one call when a time slot is toggled, and one when the shown
 * stadium type changes.
 */
package com.teldevel.ns.ui.stadium;

import com.teldevel.ns.beans.StadiumSeason;
import com.teldevel.ns.beans.StadiumType;

public interface OnStadiumSeasonCheckedListener {
    void onStadiumSeasonChecked(StadiumSeason season);
    void onStadiumTypeChanged(StadiumType type);
}
