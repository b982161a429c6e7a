/*
 * Holds a kind code and three untyped arguments so that one Runnable can defer either of two
 * static calls, chosen by kind when run executes.
 */
package com.xiaojinzi.component.impl;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NavigatorImpl.a((NavigatorImpl) this.first, (RouterRequest) this.second, (NavigatorImpl.InterceptorCallback) this.third);
                return;
            // Any kind other than 0 lands here, so fields of the wrong types fail with
            // ClassCastException when run executes.
            default:
                RouterUtil.c((Callback) this.first, (BiCallback) this.second, (RouterErrorResult) this.third);
                return;
        }
    }
}
