/*
 * A callable action that asks the facade to save settings using the stored context.
 */
package app.videocall.beauty

import android.content.Context

class LoadResourcesAction(
    private val facade: VideoCallBeautyFacade,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        facade.saveSetting(context)
    }
}
