/*
 * Serializable type with no fields or methods of its own.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class BalanceTrack implements Serializable {
}
