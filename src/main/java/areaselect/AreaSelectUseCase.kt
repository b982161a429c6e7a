/*
 * Declares what a province, city and area picker can observe: the province, city and area lists,
 * and the selected province and city indexes. It can be released.
 */
package areaselect

import app.mvvm.Releasable
import com.hh.emo.user.module.area_select.domain.AreaDTO
import com.hh.emo.user.module.area_select.domain.CityDTO
import com.hh.emo.user.module.area_select.domain.ProvincesDTO
import com.xiaojinzi.support.ktx.StateHolder
import kotlinx.coroutines.flow.Flow

interface AreaSelectUseCase: Releasable {
    fun observeAreas(): Flow<List<AreaDTO>>
    fun observeCities(): Flow<List<CityDTO>>
    fun getCityIndex(): StateHolder<Int>
    fun getProvinces(): Flow<List<ProvincesDTO>>
    fun getProvinceIndex(): StateHolder<Int>
}
