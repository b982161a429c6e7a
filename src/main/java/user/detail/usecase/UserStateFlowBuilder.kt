package user.detail.usecase

import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.hh.emo.lib.res.main.StateDto
import kotlinx.coroutines.flow.Flow

/**
 * Builds the paged moments of the profile's user ([MomentsPagingSource]), cached in the use
 * case's scope.
 */
internal class UserStateFlowBuilder(private val useCase: UserDetailUseCaseImpl) {

    fun build(): Flow<PagingData<StateDto>> = MomentsPagingSource(useCase).pagedFlow().cachedIn(useCase.scope)

}
