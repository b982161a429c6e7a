// Stand-in for FaceUnity's render callback (see renderer/CameraRenderer.kt).
package listener

import frame.FrameInfo
import frame.FrameInput
import frame.FrameOutput

interface RenderCallback {
    fun onSurfaceCreated()
    fun onSurfaceChanged(width: Int, height: Int)
    fun onRenderBefore(inputData: FrameInput)
    fun onRenderAfter(outputData: FrameOutput, info: FrameInfo)
    fun onDrawFrameAfter()
}
