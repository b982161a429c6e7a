/*
 * Gives a paging consumer EmoStateVo pages by wrapping the use case's paging flow in MappedFlow.
 * The class also forwards follow clicks and release to the delegate object that supplied that
 * flow.
 */
package app.ui.common

import android.content.Context
import androidx.paging.PagingData
import app.mvvm.BaseViewModel
import com.hh.emo.base.view.compose.EmoStateVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import square.state.SquareStateUseCase
import square.state.SquareStateUseCaseImpl
import usecase.PagingDataSource

class SquareStateViewModel(
    val delegate: SquareStateUseCase = SquareStateUseCaseImpl(),
) : BaseViewModel(), PagingDataSource<EmoStateVo>, SquareStateUseCase by delegate {

    /**
     * Built once, at construction, from a single pagingFlow call. flowOn runs upstream collection
     * and the per-page mapping on Dispatchers.Default, not in the collector's context.
     */
    val stateList: Flow<PagingData<EmoStateVo>> = MappedFlow(delegate.pagingFlow())
        .flowOn(Dispatchers.Default)

    override fun onItemFollowClick(context: Context, userId: String, isFollowed: Boolean) {
        delegate.onItemFollowClick(context, userId, isFollowed)
    }

    /**
     * Every call returns the same stateList instance.
     */
    override fun pagingData(): Flow<PagingData<EmoStateVo>> {
        return stateList
    }

    override fun release() {
        delegate.release()
    }

}
