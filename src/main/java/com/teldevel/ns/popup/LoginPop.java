/*
 * Declares an empty LoginPop class with no members.
 */
package com.teldevel.ns.popup;

public class LoginPop  {
}
