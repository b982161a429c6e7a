/*
 * Parses a bundled raw JSON resource into a province list, in a coroutine started when the use
 * case is built. Two lists are derived from it. Cities come from combining the province list with
 * the province index, and areas from combining those cities with the city index. An index outside
 * its list gives an empty list instead of an error. The city index is independent of the province
 * index, so changing the province does not reset it.
 */
package areaselect

import app.mvvm.BaseUseCase
import com.google.gson.Gson
import com.hh.emo.R
import com.hh.emo.user.module.area_select.domain.AreaDTO
import com.hh.emo.user.module.area_select.domain.CityDTO
import com.hh.emo.user.module.area_select.domain.ProvincesDTO
import com.xiaojinzi.support.ktx.FlowUtils
import com.xiaojinzi.support.ktx.LaunchContext
import com.xiaojinzi.support.ktx.MutableStateHolder
import com.xiaojinzi.support.ktx.StateHolder
import com.xiaojinzi.support.ktx.appContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class AreaSelectUseCaseImpl : BaseUseCase(), AreaSelectUseCase {
    // 省列表
    private val provinces =
        FlowUtils.createStateFlow(value = listOf<ProvincesDTO>(), isMergeEvent = false)

    // 省的选择索引
    private val provinceIndex: MutableStateHolder<Int> =
        FlowUtils.createStateFlow(value = 0, isMergeEvent = false)

    // 选择省后的城市列表
    private val citiesObservable = combine(
        provinces,
        provinceIndex,
    ) { provinces: List<ProvincesDTO>, position: Int ->
        provinces.getOrNull(position)?.cityList ?: listOf()
    }

    // 城市的选择索引
    private val cityIndex: MutableStateHolder<Int> =
        FlowUtils.createStateFlow(value = 0, isMergeEvent = false)

    // 选择城市后的区列表
    private val areasObservable = combine(
        citiesObservable,
        cityIndex,
    ) { cities: List<CityDTO>, position: Int ->
        cities.getOrNull(position)?.areaList ?: listOf()
    }

    /**
     * Until this coroutine sets the parsed data, the province list is empty, so the city and area
     * flows emit empty lists too.
     */
    init {
        job.launch(LaunchContext()) {
            val inputStream =
                appContext().resources.openRawResource(R.raw.emo_res_area)
            val json = inputStream.bufferedReader().use { reader -> reader.readText() }
            // The TypeToken subclass keeps the generic ArrayList<ProvincesDTO> type, which Gson
            // needs to build typed list elements.
            val type = ProvincesTypeToken().getType()
            val data = Gson().fromJson<ArrayList<ProvincesDTO>>(json, type)
            provinces.value = data
        }
    }

    /**
     * With province index 1 and city index 0, areas are the first city's areaList in the second
     * province's cityList.
     */
    override fun observeAreas(): Flow<List<AreaDTO>> = areasObservable

    override fun observeCities(): Flow<List<CityDTO>> = citiesObservable

    override fun getCityIndex(): StateHolder<Int> = cityIndex

    override fun getProvinces(): Flow<List<ProvincesDTO>> = provinces

    override fun getProvinceIndex(): StateHolder<Int> = provinceIndex

}
