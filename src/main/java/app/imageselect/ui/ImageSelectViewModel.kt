/*
 * A ViewModel that forwards every member it overrides to one ImageSelectUseCaseImpl, so selection
 * state, events, loading and tips all live in that delegate. Each property is a getter that reads
 * the delegate on every access, and nothing is stored here. Selection changes come in through
 * toggleSelect and completeSelect and go out through the selection holders and flows.
 */
package app.imageselect.ui

import android.content.Context
import app.mvvm.BaseViewModel
import com.xiaojinzi.module.support.module.image_select.domain.CombineImageOrVideoItemDTO
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.StateHolder
import com.xiaojinzi.support.ktx.ValueHolder
import imageselect.ImageSelectUseCase
import imageselect.ImageSelectUseCaseImpl
import mq.g_2

class ImageSelectViewModel : BaseViewModel(), ImageSelectUseCase {
	/**
	 * Created once with the view model and never reassigned, so every override below reaches the
	 * same state.
	 */
	val delegate: ImageSelectUseCase = ImageSelectUseCaseImpl()

	/**
	 * This is a getter rather than an initialized property, so this class caches no value.
	 */
	override val completeEnabled: StateHolder<Boolean>
		get() = delegate.completeEnabled

	override fun release() {
		delegate.release()
	}

	override val maxVideoDuration: ValueHolder<Long?>
		get() = delegate.maxVideoDuration

	override val maxFileSize: ValueHolder<Long?>
		get() = delegate.maxFileSize

	override fun requestFinish() {
		delegate.requestFinish()
	}

	override val finishEvents: g_2<Unit>
		get() = delegate.finishEvents

	override val isSelectFull: g_2<Boolean>
		get() = delegate.isSelectFull

	override val maxCount: ValueHolder<Int>
		get() = delegate.maxCount

	override val selectType: ValueHolder<Int>
		get() = delegate.selectType

	override val selectedCount: g_2<Int>
		get() = delegate.selectedCount

	override val combinedItems: g_2<List<CombineImageOrVideoItemDTO>>
		get() = delegate.combinedItems

	override fun setLoading(loading: Boolean) {
		delegate.setLoading(loading)
	}

	override fun showToast(content: String, duration: Int) {
		delegate.showToast(content, duration)
	}

	override fun showToastRes(resId: Int, duration: Int) {
		delegate.showToastRes(resId, duration)
	}

	override val loadingState: g_2<Boolean>
		get() = delegate.loadingState

	override val tipEvents: g_2<TipBean>
		get() = delegate.tipEvents

	override val selectedCountState: ValueHolder<Int>
		get() = delegate.selectedCountState

	override val uriList: ValueHolder<List<String>>
		get() = delegate.uriList

	override val selectedPaths: ValueHolder<List<String>>
		get() = delegate.selectedPaths

	/**
	 * SelectItemAction calls this with the clicked item's core uid.
	 */
	override fun toggleSelect(context: Context, uid: String) {
		delegate.toggleSelect(context, uid)
	}

	override fun completeSelect(context: Context) {
		delegate.completeSelect(context)
	}

}
