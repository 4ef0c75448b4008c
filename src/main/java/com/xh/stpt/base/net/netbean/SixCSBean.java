/*
 * Carries name, value, isyichang and enname strings, all given at construction and changeable
 * later through the setters.
 */
package com.xh.stpt.base.net.netbean;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String, so an instance serializes with no extra
 * handling.
 */
public class SixCSBean implements Serializable {

    private String name;
    private String value;
    /**
     * Held as a String rather than a boolean, so any test of it compares text.
     */
    private String isyichang;
    private String enname;

    public SixCSBean(String name, String value, String isyichang, String enname) {
        this.name = name;
        this.value = value;
        this.isyichang = isyichang;
        this.enname = enname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIsyichang() {
        return isyichang;
    }

    public void setIsyichang(String isyichang) {
        this.isyichang = isyichang;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }
}
