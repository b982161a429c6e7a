/*
 * Serves the state list as paged UI items. pagingFlow() comes from the delegated
 * MyStateUseCaseImpl, and each item is converted with toEmoState. pagingData() then hands the
 * result to paging consumers.
 */
package mystate.view

import androidx.paging.PagingData
import androidx.paging.map
import app.mvvm.BaseViewModel
import com.hh.emo.base.view.compose.EmoStateVo
import app.mystate.MyStateUseCase
import app.mystate.MyStateUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import usecase.PagingDataSource
import app.emo.compose.toEmoState

/**
 * 我的动态页面的 ViewModel, 把 StateDto 转换成 EmoStateVo 给 UI 使用。
 */
class MyStateViewModel :
    BaseViewModel(),
    PagingDataSource<EmoStateVo>,
    MyStateUseCase by MyStateUseCaseImpl() {

    /**
     * The flow is built once per view model, so every pagingData() call returns the same flow.
     * flowOn moves the per-item mapping onto Dispatchers.Default.
     */
    private val dataListObservableVo: Flow<PagingData<EmoStateVo>> = pagingFlow()
        .map { value ->
            value.map {
                it.toEmoState()
            }
        }
        .flowOn(Dispatchers.Default)

    override fun pagingData(): Flow<PagingData<EmoStateVo>> = dataListObservableVo

}
