/*
 * Drives a GLSurfaceView: each draw latches the newest camera image into an external texture,
 * takes the pending frame under the camera renderer's lock, runs it through the AI engine's frame
 * processor and draws the processed texture, or the raw camera texture when there is none. Surface
 * creation builds the filters, allocates that texture and queues a camera start on a camera
 * thread; surface changes reset the viewport and crop matrix. The ActionHandler is notified at
 * each of these steps.
 */
package renderer

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES30
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Log
import app.callback.ActionHandler
import app.camera.CameraStartTask
import app.core.AiKit
import app.core.AppGlobals
import app.data.EmptyParam
import app.data.ItemData
import app.data.ViewHolder
import app.filter.ImageFilter
import app.filter.OesFilter
import app.util.DensityUtils
import app.util.FrameThrottle
import app.util.GlUtil
import device.FuPixelFormat
import device.FuTextureFlag
import java.util.Arrays
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * 描述: 渲染器基类
 */
abstract class BaseRenderer(
    // 本活动视图
    var glView: GLSurfaceView?,
    // bridge回调
    private var callback: ActionHandler?
) : GLSurfaceView.Renderer {
    /**
     * The view and the bridge callback under the names the call use case gives them (it clears
     * both when the call's page goes).
     */
    var surfaceView: GLSurfaceView?
        get() = glView
        set(value) {
            glView = value
        }

    var renderCallback: ActionHandler?
        get() = callback
        set(value) {
            callback = value
        }

    // ai
    protected val engine by lazy {
        AiKit.getInstance()
    }

    /**
     * Created in onSurfaceCreated on the GL thread; onDrawFrame neither latches nor draws until it
     * exists, and draws processed output through it.
     */
    protected var filter: ImageFilter? = null

    /**
     * 视图宽高
     */
    var viewWidth = 1
    var viewHeight = 1

    /**
     * 摄像头宽高
     */
    var previewWidth = 0
    var previewHeight = 0

    /**
     * 待处理的帧缓存
     * - 帧数据通过[synchronized(frameLock)]同步写入
     */
    @Volatile
    var pendingFrame: ViewHolder = ViewHolder(0, 0)

    // 数据流
    @Volatile
    protected var currentFrame: ItemData? = null

    /**
     * true 时，用引擎处理待处理帧并绘制处理后的纹理；
     * false 时，直接绘制相机纹理
     */
    @Volatile
    protected var ready = true

    // 帧数统计
    protected var frameCount = 0

    // 渲染模式
    var renderMode = 1
    // 接收纹理类型
    var textureType = FuTextureFlag.FU_ADM_FLAG_COMMON_TEXTURE
    // 接收帧格式
    var formatType = FuPixelFormat.FU_FORMAT_NV21_BUFFER
    // 渲染旋转角度
    var rotation = 90

    /**
     * 输出参数
     */
    // 输出纹理参数
    protected var outputTextureId = 0// 渲染后纹理
    /**
     * Holds the OES texture name generated in onSurfaceCreated; PreviewListener attaches it to
     * each frame and onDrawFrame draws it through oesFilter when no processed texture is shown.
     */
    var textureId = 0 // 渲染前纹理
    // 基础矩阵
    protected val identityMatrix: FloatArray = floatArrayOf(
        1f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f,
        0f, 0f, 1f, 0f,
        0f, 0f, 0f, 1f
    )
    val flipYMatrix: FloatArray = floatArrayOf(
        0.0f, -1.0f, 0.0f, 0.0f,
        1.0f, 0.0f, 0.0f, 0.0f,
        0.0f, 0.0f, 1.0f, 0.0f,
        0.0f, 1.0f, 0.0f, 1.0f
    )
    val flipXYMatrix: FloatArray = floatArrayOf(
        0.0f, -1.0f, 0.0f, 0.0f,
        -1.0f, 0.0f, 0.0f, 0.0f,
        0.0f, 0.0f, 1.0f, 0.0f,
        1.0f, 1.0f, 0.0f, 1.0f
    )
    /**
     * Becomes the callback's texture matrix when a YUV buffer frame has flipBuffer set.
     */
    protected val flipXMatrix: FloatArray = floatArrayOf(
        1f, 0f, 0f, 0f,
        0f, -1f, 0f, 0f,
        0f, 0f, 1f, 0f,
        0f, 0f, 0f, 1f
    )

    // 渲染矩阵
    protected var textureMatrix = Arrays.copyOf(identityMatrix, 16)
    /**
     * Replaced whole by onSurfaceChanged and PreviewListener rather than edited in place;
     * onDrawFrame hands the callback a copy inside each EmptyParam.
     */
    var mvpMatrix = Arrays.copyOf(identityMatrix, 16) // 模型视图投影矩阵
    /**
     * frameMatrix and frameTextureMatrix take back the EmptyParam matrices after onUpdate, so
     * whatever the callback leaves in them is what the processed texture is drawn with.
     */
    protected var frameMatrix = Arrays.copyOf(identityMatrix, 16) // 画面变换矩阵
    protected var frameTextureMatrix = Arrays.copyOf(identityMatrix, 16)
    var frontMatrix = Arrays.copyOf(identityMatrix, 16) // 翻转矩阵，用于前后摄调整

    // dp 转换后的尺寸
    protected val cropSize = DensityUtils.dpToPx(AppGlobals.getContext(), 90)
    protected val alignment = DensityUtils.dpToPx(AppGlobals.getContext(), 16)
    protected val quality = DensityUtils.dpToPx(AppGlobals.getContext(), 100)
    protected val fromTop = DensityUtils.dpToPx(AppGlobals.getContext(), 160)
    protected val fromLeft = DensityUtils.dpToPx(AppGlobals.getContext(), 88)
    protected val cubeBuffer = Arrays.copyOf(identityMatrix, 16)
    protected val textureBuffer = Arrays.copyOf(identityMatrix, 16)

    /**
     * 每次渲染时更新相机纹理，处理待处理帧并绘制画面
     */
    final override fun onDrawFrame(gl: GL10?) {
        // Stays false unless this is a CameraRenderer with a delivered frame, both filters and an
        // active surface texture whose update succeeds.
        var hasTexture = false
        if (this is CameraRenderer) {
            if (textureReady && oesFilter != null && filter != null) {
                hasTexture = camera.activeCamera?.surfaceTexture?.let {
                    try {
                        // 将最近的帧图像更新到与之关联的纹理对象中
                        it.updateTexImage()
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                } ?: false
            }
        }
        if (!hasTexture) {
            return
        }
        // Only a CameraRenderer gets this far, since hasTexture stays false for any other
        // renderer, so the else branch is never taken.
        val frame = when (this) {
            is CameraRenderer -> {
                synchronized(frameLock) {
                    // Read and cleared under frameLock so PreviewListener cannot swap pendingFrame
                    // midway; while skipFrames is positive each draw strips the frame's buffer and
                    // texture info and counts down, so the check below drops it, e.g. a value of 3
                    // drops the next three draws.
                    pendingFrame.update()
                    // 丢帧处理逻辑
                    if (skipFrames > 0) {
                        skipFrames--
                        pendingFrame.formatInfo = null
                        pendingFrame.textureInfo = null
                    }
                    pendingFrame
                }
            }
            else -> null
        }!!

        // A frame counts only with a buffer or a positive texture id; returning here also skips
        // glClear, drawing and onStop.
        if ((frame.formatInfo?.buffer == null) && ((frame.textureInfo?.texId ?: 0) <= 0)) {
            return // 无帧直接返回
        }

        if (ready && frameCount++ >= 0) {
            // 设置入参和出参矩阵
            val emptyParam = EmptyParam(
                Arrays.copyOf(textureMatrix, textureMatrix.size),
                Arrays.copyOf(mvpMatrix, mvpMatrix.size)
            )
            callback?.onBind(frame)
            when {
                // 内存输入（需要翻转）
                frame.formatInfo?.format == FuPixelFormat.FU_FORMAT_YUV_BUFFER && frame.config.flipBuffer -> {
                    // A YUV buffer frame with flipBuffer set gets flipXMatrix as the callback's
                    // texture matrix, and its output matrix setting is switched on before
                    // processing.
                    emptyParam.texMatrix = Arrays.copyOf(flipXMatrix, flipXMatrix.size)
                    frame.config.apply {
                        outputMatrix = 5
                        outputMatrixEnabled = true
                    }
                    frame.config.outputMatrixEnabled = true
                }
            }
            // 将入参输入给ai，并获得出参
            currentFrame = engine.getFrameProcessor().run {
                // The processor's lock keeps bindInput, the thread-id record and process together,
                // so another thread using the same processor cannot slip between binding and
                // processing.
                synchronized(lock) {
                    bindInput(frame)
                    threadId = Thread.currentThread().id
                    process(frame, 0)
                }
            }

            // A result without a texture gives 0, which sends the draw below to the raw camera
            // texture.
            outputTextureId = currentFrame!!.texture?.texId ?: 0 // 本次处理的纹理id

            // 抛出本次处理结果
            callback?.onUpdate(currentFrame!!, emptyParam)

            frameMatrix = emptyParam.texMatrix
            frameTextureMatrix = emptyParam.mvpMatrix
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        // Processed output is drawn only while ready; otherwise the previous outputTextureId is
        // ignored and the camera texture is drawn with frontMatrix and mvpMatrix.
        if (outputTextureId > 0 && ready) {
            filter!!.drawFrame(outputTextureId, frameMatrix, frameTextureMatrix)
        } else if ((this as CameraRenderer).textureId > 0) {
            (this as CameraRenderer).oesFilter!!.drawFrame(textureId, frontMatrix, mvpMatrix)
        }

        callback?.onStop()
        // renderMode 1 waits for PreviewListener's requestRender; other values loop on their own
        // at about 33 ms a frame: 20 ms since the last frame sleeps 13 ms, while 40 ms gives dt of
        // -7 and no sleep.
        if (renderMode != 1) {
            // 时间戳
            val dt = (33 - (SystemClock.elapsedRealtime() - FrameThrottle.lastFrameTime)) // 如果距离上次渲染时间大于33毫秒，则dt<0
            if (dt > 0) {
                // 跳帧等待
                SystemClock.sleep(dt)
            }
            FrameThrottle.lastFrameTime = SystemClock.elapsedRealtime()

            glView?.requestRender() // 请求绘制下一帧
        }
    }

    final override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        // 视图尺寸变更处理
        if (viewWidth != width || viewHeight != height) {
            // Preview height is passed before width; PreviewListener builds the same matrix when
            // the preview size changes instead.
            viewWidth = width
            viewHeight = height
            mvpMatrix = GlUtil.changeMvpMatrixCrop(
                width.toFloat(),
                height.toFloat(),
                previewHeight.toFloat(),
                previewWidth.toFloat()
            )
        }

        callback?.onResize(width, height)
    }

    final override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // 输出 GL 信息
        Log.i("KIT_GlUtil", "vendor  : " + GLES20.glGetString(GLES20.GL_VENDOR))
        Log.i("KIT_GlUtil", "com.faceunity.core.renderer: " + GLES20.glGetString(GLES20.GL_RENDERER))
        Log.i("KIT_GlUtil", "version : " + GLES20.glGetString(GLES20.GL_VERSION))
        val versions = IntArray(1)
        GLES20.glGetIntegerv(GLES30.GL_MAJOR_VERSION, versions, 0)
        val majorVersion = versions[0]
        GLES20.glGetIntegerv(GLES30.GL_MINOR_VERSION, versions, 0)
        val minorVersion = versions[0]
        // GL_MAJOR_VERSION is an ES 3.0 query, so an ES 2.0 context may flag an error and the
        // version line is then skipped.
        if (GLES20.glGetError() == GLES20.GL_NO_ERROR) {
            Log.i("KIT_GlUtil", "glVersion: $majorVersion.$minorVersion")
        }
        filter = ImageFilter()
        frameCount = 0

        when (this) {
            is CameraRenderer -> {
                val textures = IntArray(1)
                // 创建纹理1个，并获得纹理号
                GLES20.glGenTextures(1, textures, 0)
                // 检查纹理创建是否成功
                GlUtil.checkGlError("glGenTextures")
                // 绑定 GL_TEXTURE_EXTERNAL_OES 纹理：选中纹理号
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
                GlUtil.checkGlError("glBindTexture " + textures[0])
                //设置纹理参数
                // 设置 GL_TEXTURE_MIN_FILTER 参数（缩小过滤）
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
                // 设置 GL_TEXTURE_MAG_FILTER 参数（放大过滤）
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
                // 设置 GL_TEXTURE_WRAP_S 和 GL_TEXTURE_WRAP_T 参数（环绕模式）
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)// 超出边界拉到边缘
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                GlUtil.checkGlError("glTexParameter")

                // 保存创建的纹理ID
                textureId = textures[0]

                // 初始化OES滤镜
                oesFilter = OesFilter()

                // 重置标志位
                textureReady = false

                // 在相机线程中启动相机
                val controller = camera
                // textureReady was just reset, so nothing is drawn until PreviewListener delivers
                // a frame for this texture.
                val listener = PreviewListener(this)
                if (controller.cameraHandler == null) {
                    controller.cameraThread = HandlerThread("KIT_FaceUnityCamera-CAMERA", 10).apply { start() }
                    val thread = controller.cameraThread!!
                    controller.cameraHandler = Handler(thread.looper)
                }
                // Camera startup is queued on the camera thread with the config, the listener and
                // the new texture id, keeping it off the GL thread.
                controller.cameraHandler?.post(CameraStartTask(controller, cameraConfig, listener, textureId))
            }
        }
        callback?.onStart()
    }
}
