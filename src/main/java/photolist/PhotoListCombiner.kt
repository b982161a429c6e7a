/*
 * Pairs each photo with whether its id is in the selected set, keeping the photo order; selected
 * ids with no matching photo are ignored.
 */
package photolist

import com.hh.emo.lib.res.user.UserImagesDto
import com.hh.emo.user.module.photo_list.domain.PhotoItemCombineDTO

class PhotoListCombiner {

    /** 联合 */
    fun combine(selectedIds: Set<String>, photos: List<UserImagesDto>): List<PhotoItemCombineDTO> {
        return photos.map { photo ->
            PhotoItemCombineDTO(
                core = photo,
                isSelected = selectedIds.contains(photo.id)
            )
        }
    }

}
