/*
 * An abstract contract for items that give a title, a type and an image URL, all as strings.
 */
package com.xh.stpt.base.net.bean;

public abstract class Node {
    public abstract String get_TITLE();
    public abstract String get_TYPE();
    public abstract String get_IMGURL();
}
