/*
 * Contract that combines Releasable with a read-only viewState property of type a0_2 over
 * ViewState.
 */
package beauty2

import app.mvvm.Releasable
import com.hh.emo.videocall.module.video_call.domain.ViewState
import com.xiaojinzi.support.ktx.a0_2

/**
 * 当前页面所处的通话状态
 */
interface ViewStateHolder : Releasable {

    val viewState: a0_2<ViewState>

}
