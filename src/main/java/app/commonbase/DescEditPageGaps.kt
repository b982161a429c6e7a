package app.commonbase

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.a0_2

/*
 * The names under which the self-description page's frame pieces (this package) reach the page's
 * loading dialog, tips and view model.
 */

/** The page's loading dialog. */
object DialogHelper {
    /** The dialog [dialogState] holds (null once the page has dropped it). */
    fun currentDialog(dialogState: MutableState<Dialog?>): Dialog? = dialogState.value
}

/** Shows [text], the resolved content of [tip], with [context]. */
fun showTip(tip: TipBean, context: Context, text: String) = tip.showTip(context, text)

/** The text being edited, as the page's input handler ([tipTextHandler]) writes it. */
val CommonViewModel.descInput: a0_2<String?> get() = getDescInput()

/**
 * The page's context for its view model ([contextBinder]): the use case takes the context with
 * each call that needs one ([CommonViewModel.submit]), so there is nothing to keep.
 */
fun CommonViewModel.attach(@Suppress("UNUSED_PARAMETER") context: Context) = Unit
