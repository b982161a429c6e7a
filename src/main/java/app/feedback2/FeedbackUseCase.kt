/*
 * Declares the feedback screen's contract: the editable feedback text, submitting it, and
 * contacting customer service.
 */
package app.feedback2

import android.content.Context
import app.mvvm.Releasable
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.a0_2

interface FeedbackUseCase: Releasable, UiController {
    val feedbackContent: a0_2<String?>
    fun submit(context: Context)
    fun toCallCustomerService(context: Context)
}
