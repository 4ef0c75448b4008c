/*
 * Carries two strings fixed by its only constructor; no getters or setters exist.
 */
package com.xh.stpt.base.net.netbean;

public class ImageUpBody {

    private String atttype;
    private String atttypename;
  public ImageUpBody(String atttype,String atttypename) {
      this.atttype = atttype;
      this.atttypename = atttypename;
  }
}
