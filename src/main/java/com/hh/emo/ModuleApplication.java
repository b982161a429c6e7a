/*
 * Module lifecycle hook marked with @ModuleAppAnno whose onCreate and onDestroy callbacks do
 * nothing.
 */
package com.hh.emo;

import android.app.Application;

import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

@ModuleAppAnno
public class ModuleApplication implements IApplicationLifecycle {

    @Override
    public void onCreate(Application application) {

    }

    @Override
    public void onDestroy() {

    }

}
