/*
 * Turns each camera preview event into the renderer's next pending frame while holding frameLock.
 * A size change first rebuilds the renderer's mvp matrix from the current view size; then the
 * camera config takes the event's facing and size, a new ViewHolder carries both the buffer and
 * the OES texture id, and the flip matrix is chosen by facing. The listener then marks the texture
 * ready and asks the view to render.
 */
package renderer

import app.callback.EventListener
import app.camera.ScrollState
import app.data.ViewHolder
import app.util.GlUtil
import device.CameraFacing

/**
 * 相机预览监听
 */
class PreviewListener(private val renderer: CameraRenderer) : EventListener {
    override fun onEvent(previewData: ScrollState) {
        synchronized(renderer.frameLock) {
            // Only a size change rebuilds the matrix, passing preview height before width as
            // onSurfaceChanged does.
            if (renderer.previewWidth != previewData.width || renderer.previewHeight != previewData.height) {
                renderer.previewWidth = previewData.width
                renderer.previewHeight = previewData.height
                // 相机采集参数变化时同步调整模型视图投影矩阵
                renderer.mvpMatrix = GlUtil.changeMvpMatrixCrop(
                    renderer.viewWidth.toFloat(),
                    renderer.viewHeight.toFloat(),
                    previewData.height.toFloat(),
                    previewData.width.toFloat()
                )

                GlUtil.changeMvpMatrixCrop(
                    90f,
                    160f,
                    renderer.previewHeight.toFloat(),
                    renderer.previewWidth.toFloat()
                )
            }
            // 更新相机参数
            renderer.cameraConfig.apply {
                cameraFacing = previewData.cameraFacing
                height = previewData.height
                width = previewData.width
            }
            // 更新渲染配置
            val frame =
                ViewHolder(
                    renderer.previewWidth,
                    renderer.previewHeight
                ).apply {
                    formatInfo = ViewHolder.FormatInfo(renderer.formatType, previewData.buffer)
                    textureInfo = ViewHolder.TextureInfo(renderer.textureType, renderer.textureId)
                }
            frame.config.apply {
                inputMode = renderer.renderMode
                orientation = previewData.orientation
                rotation = renderer.rotation

                e@ cameraFacing = previewData.cameraFacing
                // 根据前后摄选择翻转矩阵
                if (previewData.cameraFacing == CameraFacing.CAMERA_FRONT) {
                    // Front facing takes flipYMatrix and any other facing flipXYMatrix, each as a
                    // fresh copy so later edits cannot alter the shared originals.
                    renderer.frontMatrix = renderer.flipYMatrix.copyOf() // 翻转矩阵，用于前后摄调整
                    inputTextureMatrix = 8
                    inputBufferMatrix = 8
                } else {
                    renderer.frontMatrix = renderer.flipXYMatrix.copyOf() // 翻转矩阵，用于前后摄调整
                    inputTextureMatrix = 4
                    inputBufferMatrix = 4
                }
            }
            // 记录本次帧
            renderer.pendingFrame = frame
            renderer.textureReady = true
        }
        // Requested after frameLock is released, so the GL thread can take it in onDrawFrame; a
        // null glView schedules nothing.
        renderer.glView?.requestRender()  // 有帧需处理时唤醒渲染
    }
}
