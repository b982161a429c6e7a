/*
 * A module lifecycle hook whose onCreate and onDestroy do nothing. On module change, it registers
 * an init task named "FURenderManager" with AppInitializer. That task sets the faceunity log level
 * and stores the application context and a logging LoadCallback in AppGlobals. It then calls
 * fuSetup only when fuIsLibraryInit does not return 1. A setup result of 0 reports error 10000 and
 * calls RenderKit.release(); any other result reports success.
 */
package com.hh.emo.videocall

import android.app.Application
import app.service2.AppInitializer
import callbacks.LoadCallback
import app.codec.CodecUtils
import com.faceunity.wrapper.faceunity
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.w_2
import globals.AppGlobals
import logging.CoroutineFlowUtils
import render.RenderKit

@ModuleAppAnno
class ModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(app: Application) {

    }

    override fun onDestroy() {

    }

    override fun onModuleChanged(app: Application) {

        // The task lambda captures app, so AppGlobals.context later comes from the Application
        // passed to this call.
        ServiceManager.requiredGet(AppInitializer::class.java).addInitTask("FURenderManager") {
            CoroutineFlowUtils.logLevel = 1
            CoroutineFlowUtils.log("KIT_SDKController", "fuSetLogLevel    level:2")
            faceunity.fuSetLogLevel(2)

            val authPackage = CodecUtils.getAuth()
            val loadCallback = object : LoadCallback {
                override fun onError(errCode: Int, errMsg: String) {
                    w_2.a("errCode:$errCode, errMsg:$errMsg", "videoCall")
                }

                override fun onSuccess(msg: String) {
                    w_2.a("code:200, msg:$msg", "videoCall")
                }
            }
            AppGlobals.context = app.applicationContext
            // The callback is stored before setup because the setup branch reports through
            // AppGlobals.loadCallback, not through the local variable.
            AppGlobals.loadCallback = loadCallback

            //初始化SDK
            val sdkInitRes = faceunity.fuIsLibraryInit()
            CoroutineFlowUtils.log("KIT_SDKController", "fuIsLibraryInit  res:${sdkInitRes}  return:${sdkInitRes == 1}")

            // A result of 1 counts as already initialised, so setup is skipped and only the local
            // callback reports success.
            if (sdkInitRes != 1) {
                //初始化
                val version = faceunity.fuGetVersion()
                CoroutineFlowUtils.log("KIT_SDKController", "fuGetVersion  res:${version}  ")
                val auth = 1252
                CoroutineFlowUtils.logInfo("KIT_SDKController", "fuSetup    auth:${auth}")
                val res =
                    faceunity.fuSetup(ByteArray(0), authPackage)
                // A setup result of 0 counts as failure; every non-zero result counts as success.
                if (res == 0) {
                    AppGlobals.loadCallback?.onError(10000, "setup failed")
                    RenderKit.release()
                } else {
                    AppGlobals.loadCallback?.onSuccess("setup success")
                }
            } else {
                // 初始化过的
                loadCallback.onSuccess("setup")
            }
        }

    }

}
