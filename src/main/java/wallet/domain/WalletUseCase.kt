/*
 * Declares a paging-state use case that also exposes a nullable balance flow.
 */
package wallet.domain

import com.hh.emo.lib.res.user.UserBalanceResDto
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface WalletUseCase : PagingStateUseCase {

    val userBalanceObservableDto: Flow<UserBalanceResDto?>

}
