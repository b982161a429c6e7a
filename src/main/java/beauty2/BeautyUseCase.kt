package beauty2

import android.content.Context
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The beauty settings: three menus (skin, face type, filter) of adjustable items, each with the
 * selected item; [onBeautyActionItemClick] selects an item of the open menu and [onNewProgress]
 * sets its level (0..1 of its range), which goes to the beauty filter. The same members under the
 * names [BeautyRepository] gives them.
 */
interface BeautyUseCase : BeautyRepository {

    fun onNewProgress(value: Float)

    fun onBeautyActionItemClick(key: String)

    fun loadData(context: Context)

    /** Puts every item of the three menus back to its default level (and saves them). */
    fun resetLevels()

    /** Saves the levels of the three menus and the selected filter (as the beauty settings page does). */
    suspend fun saveLevels()

    val skinAdjustFlow: Flow<BeautyAdjustDto?>

    val typeAdjustFlow: Flow<BeautyAdjustDto?>

    val filterSelectedKeyFlow: Flow<String?>

    val skinItemsFlow: Flow<List<BeautyAdjustDto>?>

    val typeItemsFlow: Flow<List<BeautyAdjustDto>?>

    val filterItemsFlow: Flow<List<BeautyAdjustDto>?>

    val filterAdjustFlow: Flow<BeautyAdjustDto?>

    override fun initialize(context: Context) = loadData(context)

    override val beautyAdjustList: Flow<List<BeautyAdjustDto>> get() = skinItemsFlow.filterNotNull()

    override val defaultAdjustList: Flow<List<BeautyAdjustDto>> get() = typeItemsFlow.filterNotNull()

    override val filterAdjustList: Flow<List<BeautyAdjustDto>> get() = filterItemsFlow.filterNotNull()

    override val sharpenAdjust: Flow<BeautyAdjustDto?> get() = skinAdjustFlow

    override val faceShapeAdjust: Flow<BeautyAdjustDto?> get() = typeAdjustFlow

    override val blurAdjust: Flow<BeautyAdjustDto?> get() = filterAdjustFlow

    override val filterName: Flow<String?> get() = filterSelectedKeyFlow

    override fun setLevel(level: Float) = onNewProgress(level)

    override fun setFilterName(name: String) = onBeautyActionItemClick(name)

}
