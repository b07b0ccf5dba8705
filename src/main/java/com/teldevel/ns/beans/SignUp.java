/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class SignUp implements Serializable {
}
