/*
 * Application class for the Alipay module, marked with ModuleAppAnno; onCreate, onModuleChanged
 * and onDestroy are all empty, so the module does no setup, refresh or teardown work.
 */
package com.xiaojinzi.module.common.ali.pay

import android.app.Application

import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged

/**
 * 支付宝支付模块
 */
@ModuleAppAnno
internal class AlipayModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(app: Application) {
    }

    override fun onModuleChanged(app: Application) {

    }

    override fun onDestroy() {
    }

}
