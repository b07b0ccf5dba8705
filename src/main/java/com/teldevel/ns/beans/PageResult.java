/*
 * Marked deprecated; it inherits everything from MultiPage<T> and only adds Serializable.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

@Deprecated
public class PageResult<T> extends MultiPage<T> implements Serializable {

}
