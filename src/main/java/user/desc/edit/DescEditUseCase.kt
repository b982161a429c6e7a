/*
 * Declares a use case for editing the user's description: submit, a Boolean flow, and the
 * description input.
 */
package user.desc.edit

import android.content.Context

import app.mvvm.Releasable
import app.mvvm.UiController

import com.xiaojinzi.support.ktx.a0_2

import kotlinx.coroutines.flow.Flow

interface DescEditUseCase: Releasable, UiController {

    fun submit(context: Context)

    fun getSavingFlow(): Flow<Boolean>

    fun getDescInput(): a0_2<String?>

}
