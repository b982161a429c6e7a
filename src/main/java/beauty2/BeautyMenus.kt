package beauty2

import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/** The levels saved by the beauty settings page (BeltaRixUseCase.saveSetting), else the defaults. */
private fun savedLevels(): Flow<Map<String, Float>> = flow { BeautyUseCaseImpl.BeltaRixInitLoader(this).load() }

/** The saved (or default) level of every item, to apply to the beauty filter. */
suspend fun getDefaultAdjustList(): List<BeautyAdjustDto> =
    getBeautyMenus().let { it.first + it.second + it.third }

/** The three beauty menus, with the saved (or default) levels: skin, face shape and filters. */
suspend fun getBeautyMenus(): Triple<List<BeautyAdjustDto>, List<BeautyAdjustDto>, List<BeautyAdjustDto>> =
    Triple(
        SkinBeautyFlow(savedLevels()).first(),
        FaceShapeFlow(savedLevels()).first(),
        FilterFlow(savedLevels()).first(),
    )
