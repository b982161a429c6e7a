/*
 * App-wide helpers for toasts, duration and date formatting, turning errors into toasts, closing
 * tasks, status bar setup and a Compose shadow. Every toast path ends in showToast, which posts
 * the Toast to the main dispatcher, so showResToast, showToastDefault and showErrorToast can be
 * called from any thread. showErrorToast picks which text a failure shows, if any, and passes it
 * to those variants. The date helpers use the device's default locale and time zone.
 */
package app.util2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import apierror.ApiException
import app.codec.CodecUtils
import app.exception.RequestCancelException
import app.service.ThemeMode
import app.service.ThemeProvider
import com.hh.emo.R
import com.xiaojinzi.component.error.ignore.ErrorIgnore
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.Utils
import com.xiaojinzi.support.ktx.n_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * 提示
 * @param context Context
 * @param message String
 *
 */
fun showToast(
    context: Context,
    message: String,
    isShort: Boolean,
) {
    val runnable = Runnable {
        Toast.makeText(context, message, if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }
    // Posting to Dispatchers.Main lets background threads show a toast; the toast appears after
    // this function has returned.
    GlobalScope.launch(Dispatchers.Main) {
        runnable.run()
    }
}

fun showResToast(context: Context = n_2.c(), @StringRes contentRsd: Int, isShort: Boolean = true) {
    showToast(context = context, message = context.getString(contentRsd), isShort = isShort)
}

fun showToastDefault(context: Context = n_2.c(), message: String, isShort: Boolean = true) {
    showToast(context = context, message = message, isShort = isShort)
}

/**
 * 格式化时长
 *
 * @param time Long
 */
fun formatDuration(time: Long): String {
    val duration = time
    // Minutes are total minutes, not capped at 59, and each part is padded to two digits: 125000
    // gives 2 and 5, so "02:05", and 6000000 gives "100:00".
    return "${duration / 60000}".let {
        if (it.toLong() < 10) "0$it" else it
    } + ":" + "${duration % 60000 / 1000}".let {
        if (it.toLong() < 10) "0$it" else it
    }
}

fun Throwable.showErrorToast(
    context: Application = n_2.c(),
    @StringRes messageRes: Int? = null,
) {
    // 如果不是取消动作,也没有忽略错误
    if (!ErrorIgnore.isIgnore(this) && this !is RequestCancelException && this !is CancellationException) {
        // The checks below run on the unwrapped cause, so an ApiException wrapped in another
        // throwable still shows its own message.
        val realRR = Utils.getRealThrowable(this)
        if (realRR is ApiException) {
            // For an ApiException the resource id wins over the text message, and messageRes is
            // not used.
            if (realRR.messageRsd != null) {
                realRR.messageRsd?.let {
                    showResToast(
                        context = context,
                        contentRsd = it.toInt(),
                    )
                }
            } else {
                // A null or empty message shows no toast.
                if (
                    !realRR.message.isNullOrEmpty()
                ) {
                    realRR.message?.let {
                        showToastDefault(
                            context = context,
                            message = it
                        )
                    }
                }
            }
        } else {
            // The outer check saw only the wrapper, so a RequestCancelException found after
            // unwrapping is still kept silent here.
            if (realRR !is RequestCancelException) {
                // Other failures show messageRes, or R.string.res_str_tip40 when none is given.
                showResToast(
                    context = context,
                    contentRsd = messageRes ?: R.string.res_str_tip40
                )
            }
        }
    }
}

fun Long.formatDateTime(): String {
    // A new SimpleDateFormat per call avoids sharing that non-thread-safe class between threads.
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(this))
}

fun Long.formatDate(): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(this))
}

fun Long.formatShortDateTime(): String {
    return SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(this))
}

fun finishAllTasks() {
    val activityManager = n_2.c().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Finishes and removes each task of this app; a null task list does nothing.
    activityManager.appTasks?.forEach {
        it.finishAndRemoveTask()
    }
}

fun Window.setTransparentStatusBar() {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores statusBarColor, and 0 makes the
    // bar fully transparent.
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = 0

    // Both branches replace all of systemUiVisibility; LAYOUT_FULLSCREEN lets content draw under
    // the bar, and only the non-dark theme adds LIGHT_STATUS_BAR for dark icons.
    if (ServiceManager.requiredGet(ThemeProvider::class.java).getSystemTheme().toAppTheme() == ThemeMode.Dark) {
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    } else {
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/**
 * Returns the year getYearFromMillis gives for now minus the one it gives for this timestamp, so
 * months and days play no part.
 */
fun Long.elapsedDaysSince(): Int {
    val now = System.currentTimeMillis()
    val endYear = CodecUtils.getYearFromMillis(now)
    val startYear = CodecUtils.getYearFromMillis(this)
    return endYear - startYear
}

fun shadowModifier(borderColor: Color) = Modifier.drawBehind {
    // The fill is transparent, so only the shadow layer shows: a 100dp blur of borderColor at half
    // alpha, with no offset, around a sharp-cornered rectangle the size of the drawn area.
    val borderColorInt = Color.Transparent.toArgb()
    val shadowColorInt = borderColor.copy(alpha = 0.5f).toArgb()
    val paint = Paint()
    paint.asFrameworkPaint().apply {
        color = borderColorInt
        setShadowLayer(
            /* radius = */ 100.dp.toPx(),
            /* dx = */ 0.dp.toPx(),
            /* dy = */ 0.dp.toPx(),
            /* shadowColor = */ shadowColorInt
        )
    }
    drawIntoCanvas { canvas ->
        canvas.drawRoundRect(
            /* left = */ 0f,
            /* top = */ 0f,
            /* right = */ size.width,
            /* bottom = */ size.height,
            /* radiusX = */ 0.dp.toPx(),
            /* radiusY = */ 0.dp.toPx(),
            /* paint = */ paint
        )
    }
}
