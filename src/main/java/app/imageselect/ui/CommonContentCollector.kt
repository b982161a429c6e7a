/*
 * Only for UiController owners, ties three owner sources to UI reactions inside this coroutine
 * scope. Finish events close the activity. The loading state shows or hides the dialog in
 * dialogState. Tip events go to a_2.b with their resolved text.
 */
package app.imageselect.ui

import android.content.Context
import androidx.lifecycle.f0_2
import app.mvvm.UiController
import c0.c1_2
import com.xiaojinzi.support.ktx.AppInstance
import com.xiaojinzi.support.ktx.tryFinishActivity
import f.m_2
import g0.v0_2
import jq.d0_2
import mq.p0_2
import app.common.usecase.getFinishEvents
import app.common.usecase.getLoadingState
import app.common.usecase.getTipEvents

/**
 * 协程中协助收集数据
 */
suspend fun d0_2.collectCommonContent(
	owner: f0_2,
	context: Context,
	dialogState: v0_2<m_2?>
) {
	if (owner is UiController) {
		c1_2.N(
			p0_2(
				owner.getFinishEvents()
			) {
				tryFinishActivity(context)
			},
			this
		)
		// 监听加载状态
		c1_2.N(
			p0_2(
				owner.getLoadingState()
			) {
				// True shows the held dialog unless it is already showing, and false dismisses it.
				// A null dialog makes either branch a no-op.
				if (it) {
					// 不为空且未显示才需要显示
					dialogState.value?.takeIf { !it.isShowing }?.show()
				} else {
					dialogState.value?.dismiss()
				}
			},
			this
		)
		// 监听提示事件
		c1_2.N(
			p0_2(
				owner.getTipEvents()
			) { tipBean ->
				android.support.v4.media.a_2.b(
					tipBean,
					AppInstance.getApp(),
					AppInstance.resolveText(
						tipBean.content,
						AppInstance.getApp()
					)
				)
			},
			this
		)
	}
}
