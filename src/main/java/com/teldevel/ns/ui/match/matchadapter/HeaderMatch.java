/*
 * Declares an empty class with no fields or methods.
 */
package com.teldevel.ns.ui.match.matchadapter;

public class HeaderMatch {
}
