/*
 * Exposes three pairs of flows for filter, skin and type items: one flow gives the current item or
 * null, the other gives the full item list. Implementers must also be releasable.
 */
package videocall.ui

import app.mvvm.Releasable
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO
import kotlinx.coroutines.flow.Flow

internal interface BeautyListProvider : Releasable {
	val filterAdjust: Flow<VideoCallBeautyActionItemVO?>
	val skinAdjust: Flow<VideoCallBeautyActionItemVO?>
	val filterList: Flow<List<VideoCallBeautyActionItemVO>>
	val skinList: Flow<List<VideoCallBeautyActionItemVO>>
	val typeAdjust: Flow<VideoCallBeautyActionItemVO?>
	val typeList: Flow<List<VideoCallBeautyActionItemVO>>
}
