/*
 * Specialises the base renderer for a live camera: it takes the process-wide CameraController,
 * declares input as an external OES texture plus NV21 buffers, and installs itself on the
 * GLSurfaceView with on-demand rendering. Its fields hold the camera state BaseRenderer reads
 * while drawing, with frameLock guarding pendingFrame between PreviewListener and the GL thread.
 */
package renderer

import android.hardware.Sensor
import android.hardware.SensorManager
import android.opengl.GLSurfaceView
import app.callback.ActionHandler
import app.camera.CameraController
import app.core.AppGlobals
import app.data.CameraConfig
import app.filter.OesFilter
import app.sensor.SensorCallback
import device.FuPixelFormat
import device.FuTextureFlag

/**
 * 描述: 相机(SurfaceTexture)渲染器
 */
/**
 * 使用 GLSurfaceView 控制 SurfaceTexture 渲染的类
 * 核心功能：
 * 1. 通过 GLSurfaceView 管理 OpenGL 渲染上下文
 * 2. 处理相机预览和AI处理结果的显示
 * 3. 管理纹理和帧矩阵变换
 * 4. 实现丢帧机制
 */
class CameraRenderer(renderView: GLSurfaceView, val cameraConfig: CameraConfig, callback: ActionHandler?) : BaseRenderer(renderView, callback) {
    lateinit var camera: CameraController
    /**
     * Reset in onSurfaceCreated and set by PreviewListener; onDrawFrame draws nothing while it is
     * false.
     */
    var textureReady = false

    // OES 纹理滤镜
    var oesFilter: OesFilter? = null

    // 用于丢帧
    var skipFrames = 0

    // 切换摄像头的状态 (2: 切换中)
    @Volatile
    var cameraSwitchState = 0

    // 传感器
    val sensorManager: SensorManager by lazy(SensorManagerLookup)
    val sensor: Sensor? by lazy { sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }

    // 帧数据同步锁
    val frameLock = Any()

    val sensorCallback: SensorCallback by lazy { NoOpCallback() }

    init {
        // 获取相机控制器单例
        if (CameraController.instance == null) {
            // Checked again inside the lock so concurrent constructions create one controller.
            synchronized(CameraController) {
                if (CameraController.instance == null) {
                    CameraController.instance = CameraController()
                }
            }
        }
        camera = CameraController.instance!!
        renderMode = 1
        textureType = FuTextureFlag.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE
        formatType = FuPixelFormat.FU_FORMAT_NV21_BUFFER

        // Identity until the view or preview size is known, when a crop matrix replaces it.
        mvpMatrix = identityMatrix.copyOf()
        // 初始化GLSurfaceView（设置OpenGL ES版本、渲染模式等）
        renderView.let {
            it.setEGLContextClientVersion(2) // 设置使用 OpenGL ES 2.0
            it.setRenderer(this) // 设置渲染器为当前类
            it.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY // 按需渲染，需手动调用 requestRender()
        }
        // 触发回调的创建
        sensorCallback
    }

    object SensorManagerLookup : () -> SensorManager {
        /**
         * Throws when the context returns no sensor service instead of yielding null.
         */
        override fun invoke(): SensorManager {
            val service = AppGlobals.getContext().getSystemService("sensor")
                ?: throw TypeCastException("null cannot be cast to non-null type android.hardware.SensorManager")
            return service as SensorManager
        }
    }

}
