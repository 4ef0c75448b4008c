/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.xh.stpt.base.net.netbean;

public class GSKNumBean {
}
