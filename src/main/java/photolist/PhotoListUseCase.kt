package photolist

import com.hh.emo.user.module.photo_list.domain.PhotoItemCombineDTO
import app.mvvm.UiController
import usecase.PagingStateUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Delete and select both identify a photo by its id string.
 */
interface PhotoListUseCase : PagingStateUseCase, UiController {

    fun isMultiSelect(): Flow<Boolean>

    // 照片列表
    fun getPhotoList(): Flow<List<PhotoItemCombineDTO>>

    // 删除照片
    fun deletePhoto(photoId: String)

    // 选中照片
    fun selectPhoto(photoId: String)

    // 清除选中
    fun clearSelection()


}
