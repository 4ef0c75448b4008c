// Stand-in for the AMap map SDK (its renderer is native code): privacy consent calls only.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    // The stand-in collects and sends nothing, so the consent needs no effect here.
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
