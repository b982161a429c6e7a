/*
 * Declares a paging and UI-control use case with flows of list items and of loading and more-pages
 * state, an enabled flag, and calls that refresh the list or state or act on one item by id.
 */
package app.cyratra

import android.content.Context
import app.mvvm.UiController
import com.hh.emo.lib.res.user.CyraTraListItemResDto
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface CyraTraUseCase : PagingStateUseCase,
    UiController {

    val robOrders: Flow<List<CyraTraListItemResDto>>

    fun refreshCyraTraList()

    val cyraTraEnabled: a0_2<Boolean>

    fun cyraTra(context: Context, cyraTraId: String)

    fun refreshCyraTraState()

    val isLoading: Flow<Boolean>
    val hasMore: Flow<Boolean>
}
