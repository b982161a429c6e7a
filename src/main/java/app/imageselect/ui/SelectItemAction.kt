/*
 * A per-item click callback: each invoke calls toggleSelect with the stored context and
 * item.core.uid.
 */
package app.imageselect.ui

import android.content.Context
import com.xiaojinzi.module.support.module.image_select.domain.CombineImageOrVideoItemDTO

class SelectItemAction(
	private val viewModel: ImageSelectViewModel,
	private val context: Context,
	private val item: CombineImageOrVideoItemDTO,
) : () -> Unit {
	override fun invoke() {
		viewModel.toggleSelect(
			context = context,
			uid = item.core.uid
		)
	}

}
