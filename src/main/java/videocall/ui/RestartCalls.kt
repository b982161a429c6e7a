package videocall.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO
import g0.ComposableCall

/*
 * The beauty menus' restart blocks (BeautyItemsMenuLambda, BeautyToggleLambda,
 * BeautyMenuHostLambda) call these composables with the Composer and the changed/default ints
 * given explicitly, which Kotlin source can't do: they go to the compiled JVM methods.
 */

private val beautyPanelCall =
    ComposableCall("videocall.ui.VideoCallViewsKt", "BeautyPanel", Modifier::class.java, 7)

private val beautyMainMenuSheetCall =
    ComposableCall("videocall.ui.VideoCallViewsKt", "BeautyMainMenuSheet", java.lang.Boolean.TYPE, 5)

private val videoCallBeautyMenuCall =
    ComposableCall("videocall.ui.CallPagePartsKt", "VideoCallBeautyMenu", VideoCallViewModel::class.java, 5)

internal fun BeautyPanel(
    modifier: Modifier,
    visible: Boolean,
    item: VideoCallBeautyActionItemVO?,
    items: List<VideoCallBeautyActionItemVO>,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    beautyPanelCall.call(modifier, visible, item, items, composer, changed, default)
}

internal fun BeautyMainMenuSheet(
    visible: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    beautyMainMenuSheetCall.call(visible, modifier, composer, changed, default)
}

internal fun VideoCallBeautyMenu(
    viewModel: VideoCallViewModel,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    videoCallBeautyMenuCall.call(viewModel, modifier, composer, changed, default)
}
