/*
 * Exposes the user's income as a flow whose values may be null.
 */
package income

import com.hh.emo.lib.res.user.IncomeResDto
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface IncomeUseCase:PagingStateUseCase {

    fun getIncomeFlow(): Flow<IncomeResDto?>

}
