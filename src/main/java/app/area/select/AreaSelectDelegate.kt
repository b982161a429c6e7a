/*
 * A view model that provides the area selection use case by passing every call to an
 * AreaSelectUseCaseImpl it creates itself. The area, city and province flows and both index
 * holders all come from that one instance.
 */
package app.area.select

import app.mvvm.BaseViewModel
import areaselect.AreaSelectUseCase
import areaselect.AreaSelectUseCaseImpl
import com.hh.emo.user.module.area_select.domain.AreaDTO
import com.hh.emo.user.module.area_select.domain.CityDTO
import com.hh.emo.user.module.area_select.domain.ProvincesDTO
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.flow.Flow

class AreaSelectDelegate : BaseViewModel(), AreaSelectUseCase {

    /**
     * A new implementation is built for each delegate object, and every override below reads from
     * it.
     */
    val delegate: AreaSelectUseCase = AreaSelectUseCaseImpl()

    override fun observeAreas(): Flow<List<AreaDTO>> = this.delegate.observeAreas()

    override fun observeCities(): Flow<List<CityDTO>>  = this.delegate.observeCities()

    override fun getCityIndex(): a0_2<Int>  = this.delegate.getCityIndex()

    override fun getProvinces(): Flow<List<ProvincesDTO>> = this.delegate.getProvinces()

    /**
     * Release is passed on too, so releasing the view model-side delegate frees the implementation
     * it holds.
     */
    override fun release()  = this.delegate.release()

    override fun getProvinceIndex(): a0_2<Int> = this.delegate.getProvinceIndex()

}
