/*
 * Callback contract for screens that react when the sale-state or the city filter changes.
 */
package com.teldevel.ns.ui.filter;

import com.teldevel.ns.beans.City;

/**
 * 可以被 Filter 的
 */
public interface IFiltratable {
    void onSaleStateChanged(SaleState selectedType);

    void onCityChanged(City city);
}
