/*
 * Calls enterEditMode on the view model with the id of this row's item.
 */
package app.video

import com.hh.emo.user.module.video_list.domain.VideoItemCombineDto

class SelectIdAction(
    val presenter: VideoListViewModel,
    val item: VideoItemCombineDto
) : () -> Unit {
    override fun invoke() {
        presenter.enterEditMode(item.core.id)
    }
}
