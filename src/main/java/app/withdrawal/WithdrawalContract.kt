/*
 * Declares what a withdrawal view model exposes: nullable flows for balance, count, account and
 * config, an event flow, and popInfoFlow. It adds actions that take a Context to prepare and
 * submit, plus setters for the withdrawal number. Paging state and UI control come from its two
 * parent interfaces.
 */
package app.withdrawal

import android.content.Context
import com.hh.emo.lib.res.pay.WithdrawalAccountResDto
import com.hh.emo.lib.res.pay.WithdrawalConfigResDto
import com.hh.emo.user.module.withdrawal.domain.WithdrawalPopInfoDto
import com.xiaojinzi.support.ktx.a0_2
import app.mvvm.UiController
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface WithdrawalContract : PagingStateUseCase , UiController {

    val balanceFlow: Flow<Float?>
    val countFlow: Flow<Int?>
    val accountFlow: Flow<WithdrawalAccountResDto?>
    val configFlow: Flow<WithdrawalConfigResDto?>
    val popInfoFlow: a0_2<WithdrawalPopInfoDto?>
    val eventFlow: Flow<Unit>

    fun setAllWithdrawalNumber(context: Context)
    fun submit(context: Context)
    fun submitPrepare(context: Context)

    fun setNewWithdrawalNumber(message: String?)
}
