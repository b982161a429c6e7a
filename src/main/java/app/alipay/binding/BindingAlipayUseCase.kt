/*
 * Contract for the Alipay binding screen: editable real name and account, a submit-enabled flag,
 * and submit.
 */
package app.alipay.binding

import android.content.Context
import app.mvvm.Releasable
import com.xiaojinzi.support.ktx.StateHolder
import kotlinx.coroutines.flow.Flow

interface BindingAlipayUseCase : Releasable {

    fun realName(): StateHolder<String?>

    fun account(): StateHolder<String?>

    fun canSubmit(): Flow<Boolean>

    fun submit(context: Context)

}
