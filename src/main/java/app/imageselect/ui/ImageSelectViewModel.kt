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

/**
 * Each override only forwards to delegate, so all state and behavior live there.
 */
class ImageSelectViewModel : BaseViewModel(), ImageSelectUseCase {
	/**
	 * Created once per view model; callers may also reach it directly.
	 */
	val delegate: ImageSelectUseCase = ImageSelectUseCaseImpl()

	override fun getCompleteEnabled(): StateHolder<Boolean> {
		return delegate.getCompleteEnabled()
	}

	/**
	 * Only forwards; this class holds nothing else to release.
	 */
	override fun release() {
		delegate.release()
	}

	override fun getMaxVideoDuration(): ValueHolder<Long> {
		return delegate.getMaxVideoDuration()
	}

	override fun getMaxFileSize(): ValueHolder<Long> {
		return delegate.getMaxFileSize()
	}

	override fun requestFinish() {
		delegate.requestFinish()
	}

	/**
	 * Returns delegate's own holders and flows, so collectors see what it emits.
	 */
	override fun getFinishEvents(): g_2<Unit> {
		return delegate.getFinishEvents()
	}

	override fun isSelectFull(): g_2<Boolean> {
		return delegate.isSelectFull()
	}

	override fun getMaxCount(): ValueHolder<Int> {
		return delegate.getMaxCount()
	}

	override fun getSelectedCount(): g_2<Int> {
		return delegate.getSelectedCount()
	}

	override fun getCombinedItems(): g_2<List<CombineImageOrVideoItemDTO>> {
		return delegate.getCombinedItems()
	}

	override fun setLoading(loading: Boolean) {
		delegate.setLoading(loading)
	}

	override fun showToast(content: String, duration: Int) {
		delegate.showToast(content, duration)
	}

	override fun showToastRes(resId: Int, duration: Int) {
		delegate.showToastRes(resId, duration)
	}

	override fun getLoadingState(): g_2<Boolean> {
		return delegate.getLoadingState()
	}

	override fun getTipEvents(): g_2<TipBean> {
		return delegate.getTipEvents()
	}

	override fun getSelectedCountState(): ValueHolder<Int> {
		return delegate.getSelectedCountState()
	}

	override fun getUriList(): ValueHolder<List<String>> {
		return delegate.getUriList()
	}

	override fun getSelectedPaths(): ValueHolder<List<String>> {
		return delegate.getSelectedPaths()
	}

	/**
	 * uid is the item's core uid, as passed by SelectItemAction.
	 */
	override fun toggleSelect(context: Context, uid: String) {
		delegate.toggleSelect(context, uid)
	}

	/**
	 * The context goes straight through; this class keeps no reference to it.
	 */
	override fun completeSelect(context: Context) {
		delegate.completeSelect(context)
	}

}
