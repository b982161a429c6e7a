/*
 * On dispose, dismisses any dialog in dialogState and then nulls the state, so a later dispose
 * finds nothing to dismiss.
 */
package app.imageselect.ui

import f.m_2
import g0.d0_2
import g0.v0_2

/**
 * 当Compose移除的时候，方便释放一些加载对话框
 * @param dialogState 对话框的一个状态
 */
class DialogDisposable(private val dialogState: v0_2<m_2?>) :
	d0_2 {
	override fun dispose() {
		// 释放掉对话框
		dialogState.value?.dismiss()
		dialogState.value = null
	}
}
