package photolist

import com.hh.emo.user.module.photo_list.domain.PhotoItemCombineDTO
import com.xiaojinzi.support.ktx.MutableStateHolder
import app.mvvm.UiController
import usecase.PagingStateUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Edit mode and selection both identify a photo by its id string.
 */
interface PhotoListUseCase : PagingStateUseCase, UiController {

    // 是否在编辑(多选)模式
    val editing: MutableStateHolder<Boolean>

    // 照片列表
    fun getPhotoList(): Flow<List<PhotoItemCombineDTO>>

    // 删除选中的照片
    fun deleteSelected()

    // 进入编辑模式并选中照片
    fun enterEditMode(id: String)

    // 反选照片
    fun reverseSelected(id: String)


}
