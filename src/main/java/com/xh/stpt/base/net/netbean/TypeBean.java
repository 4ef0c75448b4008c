/*
 * A value holder whose only constructor takes all three strings, so every instance starts with SX,
 * value and name supplied. The setters change them later in place.
 */
package com.xh.stpt.base.net.netbean;

public class TypeBean {

    private String SX;
    private String value;
    private String name;

    public TypeBean(String SX, String value, String name) {
        this.SX = SX;
        this.value = value;
        this.name = name;
    }

    public String getSX() {
        return SX;
    }

    public void setSX(String SX) {
        this.SX = SX;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
