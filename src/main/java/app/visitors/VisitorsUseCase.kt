/*
 * Joins a visitor paging flow and paging events under a releasable lifetime, plus a flow telling
 * whether the user lacks real vip.
 */
package app.visitors

import app.mvvm.Releasable
import com.hh.emo.lib.res.user.VisitorItemResDto
import kotlinx.coroutines.flow.Flow
import usecase.PagingEvents
import usecase.PagingFlowProvider

interface VisitorsUseCase :
    Releasable,
    PagingFlowProvider<VisitorItemResDto>,
    PagingEvents
{
    fun observeNotVip(): Flow<Boolean>
}
