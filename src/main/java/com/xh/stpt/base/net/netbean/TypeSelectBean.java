/*
 * Pairs a name and a type with a selection flag. The constructor sets all three, and setIsselect
 * changes the flag in place, so every holder of the same object sees the new state.
 */
package com.xh.stpt.base.net.netbean;

public class TypeSelectBean {

    private String name;
    private boolean isselect;
    private String type;

    public TypeSelectBean(String name, boolean isselect, String type) {
        this.name = name;
        this.isselect = isselect;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
