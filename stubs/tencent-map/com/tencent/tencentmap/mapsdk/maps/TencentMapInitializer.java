// Stand-in for Tencent map's TencentMapInitializer (com.tencent.tencentmap.mapsdk.maps): records whether the user agreed to the privacy terms.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    private static volatile boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
