/*
 * Ignores the effect scope and returns a new DialogDisposable over the same dialog state on each
 * call.
 */
package app.imageselect.ui

import f.m_2
import g0.d0_2
import g0.e0_2
import g0.v0_2

/**
 * 当Compose移除的时候，方便释放一些加载对话框
 * @param state 对话框的一个状态
 */
class DisposeEffectLambda(
	private val state: v0_2<m_2?>,
) : (e0_2) -> d0_2 {
	override fun invoke(effectScope: e0_2): d0_2 {
		return DialogDisposable(state)
	}
}
