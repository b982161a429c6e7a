package beauty2

import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * The levels saved by the beauty settings page (BeltaRixUseCase.saveSetting), else the defaults,
 * as BeltaRixInitLoader reads them (it is given a collector that keeps them: the loader emits
 * again from its catch, which a flow's collector must not see).
 */
private suspend fun savedLevels(): Flow<Map<String, Float>> {
    var levels = BeautyRepository.Defaults.defaultLevels
    BeautyUseCaseImpl.BeltaRixInitLoader(FlowCollector { levels = it }).load()
    return flowOf(levels)
}

/** The saved (or default) level of every item, to apply to the beauty filter. */
suspend fun getDefaultAdjustList(): List<BeautyAdjustDto> =
    getBeautyMenus().let { it.first + it.second + it.third }

/** The three beauty menus, with the saved (or default) levels: skin, face shape and filters. */
suspend fun getBeautyMenus(): Triple<List<BeautyAdjustDto>, List<BeautyAdjustDto>, List<BeautyAdjustDto>> {
    val levels = savedLevels()
    return Triple(
        SkinBeautyFlow(levels).first(),
        FaceShapeFlow(levels).first(),
        FilterFlow(levels).first(),
    )
}
