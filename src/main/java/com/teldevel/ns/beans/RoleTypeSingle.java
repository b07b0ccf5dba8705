/*
 * Declares no members; it only marks a serializable type.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class RoleTypeSingle implements Serializable {
}
