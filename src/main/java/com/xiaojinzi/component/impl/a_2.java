/*
 * Stateless static helpers for building strings and setting up a RouterBean.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.NonNull;

import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {

    @NonNull
    public static String d(int code) {
        // 1 gives "meet" and 2 gives "slice". Any other value, including 0 and negatives, gives
        // the four-letter text "null", never a null reference.
        switch (code) {
            case 1:
                return "meet";
            case 2:
                return "slice";
            default:
                return "null";
        }
    }

    @NonNull
    public static String a(String path, int index) {
        // For example, a("://x/report", 1) yields "://x/report1".
        return path + index;
    }

    @NonNull
    public static String b(@NonNull StringBuilder builder, boolean flag, char ch) {
        // Mutates the caller's builder in place. With "x", true and '/' the result is "xtrue/".
        builder.append(flag);
        builder.append(ch);
        return builder.toString();
    }

    public static List<PageInterceptorBean> c(
            @NonNull RouterBean routerBean,
            Class<?> targetClass,
            int capacity) {
        // Returns the bean's own interceptor list, so the caller can add interceptors to it.
        routerBean.setTargetClass(targetClass);
        new ArrayList<>(capacity);
        return routerBean.getPageInterceptors();
    }
}
