/*
 * Callback for clicks on a row or its title, by position.
 */
package com.xh.stpt.base.util;

public interface CityPmClickListener {
    void itemClick(int pos);

    void titleClick(int pos, String flag);
}
