/*
 * Declares an empty class with no fields or methods.
 */
package com.teldevel.ns.ui.filter;

public class StockState {
}
