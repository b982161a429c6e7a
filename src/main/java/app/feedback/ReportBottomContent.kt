package app.feedback

import androidx.compose.runtime.Composer
import java.lang.reflect.InvocationTargetException

private val feedbackScreen = FeedbackScreens::class.java
    .getMethod("FeedbackScreen", Composer::class.java, Int::class.javaPrimitiveType)

/**
 * The report sheet under the report dialog's title ([ReportDialogComposables.bottomComposable]):
 * [FeedbackScreens.FeedbackScreen] called with an explicit [composer], as the raw slot calls it
 * (the compiled composable's own method).
 */
fun ReportBottomContent(composer: Composer, changed: Int) {
    try {
        feedbackScreen.invoke(FeedbackScreens, composer, changed)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
