// Stand-in for FaceUnity's render listener under the name the call use case gives it: the
// camera renderer's listener (app.callback.ActionHandler), whose calls it hands on under its own
// names (surface created and changed, before and after a pass, after drawing).
package listener

import app.callback.ActionHandler
import app.data.EmptyParam
import app.data.ItemData
import app.data.ViewHolder
import frame.FrameInfo
import frame.FrameInput
import frame.FrameOutput

interface RenderCallback : ActionHandler {
    fun onSurfaceCreated()
    fun onSurfaceChanged(width: Int, height: Int)
    fun onRenderBefore(inputData: FrameInput)
    fun onRenderAfter(outputData: FrameOutput, info: FrameInfo)
    fun onDrawFrameAfter()

    override fun onStart() = onSurfaceCreated()

    override fun onResize(width: Int, height: Int) = onSurfaceChanged(width, height)

    override fun onBind(holder: ViewHolder) = onRenderBefore(FrameInput(holder))

    override fun onUpdate(item: ItemData, param: EmptyParam) = onRenderAfter(FrameOutput(item), FrameInfo(param))

    override fun onStop() = onDrawFrameAfter()
}
