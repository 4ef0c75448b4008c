package com.xh.stpt.base.util;

import com.amap.api.maps.model.LatLng;
import com.xh.stpt.base.net.config.Config;

/**
 * Centre points of the province's cities and districts for the map fragments.
 */
public class LatLonUnit {

    private static final String[] NAMES = {"石家庄", "唐山", "秦皇岛", "邯郸", "邢台", "保定", "张家口", "承德",
            "沧州", "廊坊", "衡水", "辛集", "定州", "雄安"};

    /**
     * The centre ({latitude, longitude} in Config) of the first city whose name is in name, e.g.
     * "保定市" gives Config.bdcenter; a name none matches gives the province view's centre.
     */
    public static LatLng getCenterPoint(String name) {
        double[][] centers = {Config.sjzcenter, Config.tscenter, Config.qhdcenter, Config.hdcenter, Config.xtcenter,
                Config.bdcenter, Config.zjkcenter, Config.cdcenter, Config.czcenter, Config.lfcenter, Config.hscenter,
                Config.xjcenter, Config.dzcenter, Config.xacenter};
        for (int i = 0; i < NAMES.length; i++) {
            if (name != null && name.contains(NAMES[i])) {
                return new LatLng(centers[i][0], centers[i][1]);
            }
        }
        return new LatLng(39.45, 116.52);
    }
}
