/*
 * Implements the beauty-screen use case by handing UI control, view state and beauty data to three
 * delegates; the default beauty repository is built on the same view state holder, so both share
 * one state. saveSetting writes the current adjustments and filter name to two files on the IO
 * dispatcher, then finishes the activity. createCameraRenderer builds a renderer around the given
 * GLSurfaceView, and release2 tears it down.
 */
package beltarix

import android.content.Context
import android.opengl.GLSurfaceView
import androidx.annotation.MainThread
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import com.hh.emo.videocall.module.video_call.domain.ViewState
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.w_2
import json.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import r8.c_2
import usecase.CommonBaseUseCase
import beauty2.BeautyRepository
import beauty2.BeautyUseCaseImpl
import beauty2.ViewStateHolder
import beauty2.ViewStateHolderImpl

/**
 * Default arguments can use earlier parameters, so a viewStateHolder passed by the caller is also
 * the one the default repository receives.
 */
class BeltaRixUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
    private val viewStateHolder: ViewStateHolder = ViewStateHolderImpl(),
    private val beautyRepository: BeautyRepository = BeautyUseCaseImpl(
        viewStateUseCase = viewStateHolder
    ),
) : CommonBaseUseCase(),
    BeltaRixUseCase,
    UiController by uiController,
    ViewStateHolder by viewStateHolder,
    BeautyRepository by beautyRepository {

    /**
     * Null until createCameraRenderer runs, and set back to null by release2.
     */
    private var cameraRenderer: y9.d_2? = null
    private val aiKit = h9.b_2.p.a()

    init {
        // 主目录就展示主要参数的
        viewState.value = ViewState.BeautyMainMenu
    }

    @MainThread
    override fun saveSetting(
        context: Context
    ) {
        scope.launch(r_2()) {
            // 保存美颜设置
            val beautyList = beautyAdjustList.first()
            val defaultList = defaultAdjustList.first()
            val filterList = filterAdjustList.first()
            // Entries with a null key or value are dropped. For duplicate keys, associate keeps
            // the last one, so a=1 from beautyList and a=2 from filterList save a=2.
            val saveList = (beautyList + defaultList + filterList)
                .filter {
                    it.key != null && it.value != null
                }.associate {
                    it.key!! to it.value!!
                }
            withContext(Dispatchers.IO) {
                BeautyRepository.Defaults.initDataFile.apply {
                    this.parentFile?.mkdirs()
                }.outputStream().use {
                    val str = saveList.toJson().toByteArray(charset = Charsets.UTF_8)
                    it.write(str)
                }
            }
            // 保存滤镜设置
            val saveFilterName = filterName.firstOrNull()
            // A null filter name leaves the filter file unchanged.
            if (saveFilterName != null) {
                withContext(Dispatchers.IO) {
                    BeautyRepository.Defaults.filterDataFile.apply {
                        this.parentFile?.mkdirs()
                    }.outputStream().use {
                        val str = saveFilterName.toByteArray(charset = Charsets.UTF_8)
                        it.write(str)
                    }
                }
            }
            // Reached only after both writes finish; an exception from a write ends the coroutine
            // before the activity is finished.
            tryFinishActivity(context)
        }
    }

    /**
     * Calls the base release first, then releases each delegate, and passes false to the kit,
     * where release2 passes true.
     */
    override fun release() {
        super.release()
        uiController.release()
        viewStateHolder.release()
        beautyRepository.release()
        aiKit.a(false)
    }

    @MainThread
    override fun release2() {
        // 停止 GL 相关的东西
        aiKit.a(true)
        cameraRenderer?.let {
            val camera = it.F
            camera.g?.post(c_2(camera))
        }
        cameraRenderer?.let {
            it.E = null
            it.D = null
        }
        cameraRenderer = null
    }

    @MainThread
    override fun createCameraRenderer(
        videoCollectView: GLSurfaceView
    ) {
        w_2.a.a("start createCameraRenderer videoCollectView = $videoCollectView", "BeltaRixUseCase")
        w_2.a.a("start FUAIKit.getInstance().loadAIProcessor", "BeltaRixUseCase")
        // 启动 AI 识别服务
        h9.a_2.e.a().c()
        w_2.a.a("end FUAIKit.getInstance().loadAIProcessor", "BeltaRixUseCase")
        // The kit is set up before the renderer is built. Each call creates a new renderer and
        // listener and overwrites the earlier reference.
        aiKit.c(q9.a_2(f9.a_2()))
        cameraRenderer = y9.d_2(
            videoCollectView,
            f9.b_2(),
            // 把每次渲染的图像信息输出到此回调
            RenderListener()
        )
        w_2.a.a("end createCameraRenderer videoCollectView = $videoCollectView", "BeltaRixUseCase")
    }

    /**
     * Holds no state and only logs each callback under the class tag.
     */
    private class RenderListener : i9.b_2 {

        override fun a() {
            w_2.a.a("onSurfaceCreated", "BeltaRixUseCase")
        }

        override fun d(
            width: Int,
            height: Int
        ) {
            w_2.a.a("onSurfaceChanged width = $width, height = $height", "BeltaRixUseCase")
        }

        override fun b(inputData: f9.e_2?) {
            w_2.a.a("onRenderBefore inputData = $inputData", "BeltaRixUseCase")
        }

        override fun e(
            outputData: f9.f_2,
            param: f9.d_2?
        ) {
            // Logs only whether outputData.b is null.
            w_2.a.a("onRenderAfter outputData.image = ${outputData.b == null}", "BeltaRixUseCase")
        }

        override fun c() {
            w_2.a.a("onDrawFrameAfter", "BeltaRixUseCase")
        }
    }

}
