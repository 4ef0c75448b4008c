package com.xh.stpt.base.net.netbean;

/**
 * The device facts handed to web pages as JSON (getPhoneInfo of the JS bridge).
 */
public class PhoneInfo {

    private String system;
    private String version;
    /**
     * "width*height" in pixels.
     */
    private String screen;
    private String manufacturer;
    private String brand;

    public PhoneInfo(String system, String version, String screen, String manufacturer, String brand) {
        this.system = system;
        this.version = version;
        this.screen = screen;
        this.manufacturer = manufacturer;
        this.brand = brand;
    }
}
