/*
 * Contract for a paged video list that exposes items with their selection state and an edit-mode
 * flag, and toggles or deletes selections.
 */
package videolist

import com.hh.emo.user.module.video_list.domain.VideoItemCombineDto
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface VideoListUseCase : PagingStateUseCase {

    fun getVideoItems(): Flow<List<VideoItemCombineDto>>
    fun getIsEditMode(): Flow<Boolean>

    fun enterEditMode(videoId: String)
    fun deleteSelected()
    fun reverseSelected(videoId: String)
}
