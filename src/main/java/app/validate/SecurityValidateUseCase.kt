/*
 * Declares a releasable use case that holds a check code and a confirm action.
 */
package app.validate

import android.content.Context
import app.mvvm.Releasable
import com.xiaojinzi.support.ktx.a0_2

interface SecurityValidateUseCase : Releasable {

    val checkCode: a0_2<String>

    fun onConfirm(context: Context)

}
