/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.xh.stpt.base.net.netbean;

public class MapAreaBean {
}
