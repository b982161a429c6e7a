/*
 * Groups three unrelated static helpers: writing ints to a Composer, mapping a spread-mode name to
 * a number, and setting up a router bean before fetching a router map.
 */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;

import runtime.Composer;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class RouterHelper {

    public static void writeThreeInts(Composer composer, int first, int third, int second) {
        composer.writeInt(first);
        composer.writeInt(third);
        composer.writeInt(second);
    }

    /**
     * The match is exact and case-sensitive: pad gives 1, reflect 2 and repeat 3; a null name
     * throws NullPointerException, and any other name throws IllegalArgumentException.
     */
    public static int parseSpreadMode(String str) {
        Objects.requireNonNull(str, "Name is null");
        if (str.equals("pad")) {
            return 1;
        } else if (str.equals("reflect")) {
            return 2;
        } else if (str.equals("repeat")) {
            return 3;
        } else {
            throw new IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.".concat(str));
        }
    }

    /**
     * Sets cls as the bean's target class, then returns whatever getRealRouterMap gives on the
     * passed object.
     */
    public static Map loadRouterMap(RouterBean routerBean, Class cls, int needCount, HaoHanApps_app_emo_module_userRouterGenerated HaoHanApps_app_emo_module_userRouterGenerated) {
        routerBean.setTargetClass(cls);
        new ArrayList<>(needCount);
        return HaoHanApps_app_emo_module_userRouterGenerated.getRealRouterMap();
    }
}
