// Stand-in for the AndroidSupport library (ktx: texts, tips and toasts), written from how the app's files call it.
package com.xiaojinzi.support.ktx

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.xiaojinzi.support.bean.StringItemDto

/** The text of [content] read with [context] ("" for null). */
fun textOf(content: StringItemDto?, context: Context): String = content?.getString(context) ?: ""

internal fun showText(context: Context, text: CharSequence) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/**
 * Texts and basics: `h(id)`/`i(text)` make a [StringItemDto], `a(content, ctx)` reads one,
 * `c()` is the Application, `d()` a new id, `e(msg)`/`f()` throw, `b { }` runs a block
 * whose error is logged and ignored.
 */
object n_2 {

    /** This object (the compiled code reads it as a constant). */
    val a: n_2 get() = this

    @JvmStatic
    fun a(content: StringItemDto?, context: Context): String = textOf(content, context)

    @JvmStatic
    suspend fun b(block: suspend () -> Unit) = runIgnoringError(block)

    @JvmStatic
    fun c(): Application = SupportInit.app()

    /** Same as [c] (one caller passes a type argument). */
    @JvmStatic
    @JvmName("cTyped")
    fun <T> c(): Application = SupportInit.app()

    @JvmStatic
    fun d(): String = newUuid32()

    @JvmStatic
    fun e(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun f(): Nothing = notSupportError()

    @JvmStatic
    fun h(@StringRes id: Int): StringItemDto = StringItemDto(strRes = id)

    @JvmStatic
    fun i(text: String): StringItemDto = StringItemDto(str = text)
}

/** A [StringItemDto] of a string resource. */
fun h(@StringRes id: Int): StringItemDto = StringItemDto(strRes = id)

/** A [StringItemDto] of a literal text. */
fun i(text: String): StringItemDto = StringItemDto(str = text)

fun Int.toStringItemDto(): StringItemDto = StringItemDto(strRes = this)

fun String.toStringItemDto(): StringItemDto = StringItemDto(str = this)

@JvmName("toStringItemDtoOf")
fun toStringItemDto(@StringRes id: Int): StringItemDto = StringItemDto(strRes = id)

fun stringItemDtoOf(@StringRes id: Int): StringItemDto = StringItemDto(strRes = id)

fun stringItemOf(@StringRes id: Int): StringItemDto = StringItemDto(strRes = id)

fun stringRes(@StringRes id: Int): StringItemDto = StringItemDto(strRes = id)

object StringResUtil {
    @JvmStatic
    fun toStringItemDto(@StringRes id: Int): StringItemDto = StringItemDto(strRes = id)
}

// Reading a StringItemDto with a Context, under the names the app's files use.
fun StringItemDto?.contentWithContext(context: Context): String = textOf(this, context)

@JvmName("contentWithContextOf")
fun contentWithContext(content: StringItemDto?, context: Context): String = textOf(content, context)

fun StringItemDto?.resolveText(context: Context): String = textOf(this, context)

@JvmName("resolveTextOf")
fun resolveText(content: StringItemDto?, context: Context): String = textOf(content, context)

fun StringItemDto?.toText(context: Context): String = textOf(this, context)

fun StringItemDto?.readString(context: Context): String = textOf(this, context)

fun contentText(content: StringItemDto?, context: Context): String = textOf(content, context)

fun resolveString(content: StringItemDto?, context: Context): String = textOf(content, context)

fun resolveContent(content: StringItemDto?, context: Context): String = textOf(content, context)

/** Shows [text] as a toast. */
fun Context.toast(text: String) = showText(this, text)

/** The application Context and reading a StringItemDto with it, under the names the app's files use. */
object AppInstance {
    @JvmStatic
    fun getApp(): Context = SupportInit.app()

    @get:JvmName("app")
    val app: Context get() = SupportInit.app()

    @JvmStatic
    fun resolveText(content: StringItemDto?, context: Context): String = textOf(content, context)
}

object AppSupport {
    @JvmStatic
    fun getApp(): Context = SupportInit.app()

    @JvmStatic
    fun contentWithContext(content: StringItemDto?, context: Context): String = textOf(content, context)
}

object ContextHolder {
    @JvmStatic
    fun context(): Context = SupportInit.app()

    @JvmStatic
    fun contentText(content: StringItemDto?, context: Context): String = textOf(content, context)
}

object TipResources {
    @JvmStatic
    fun context(): Context = SupportInit.app()

    @JvmStatic
    fun resolve(content: StringItemDto?, context: Context): String = textOf(content, context)
}

object ResourceUtils {
    /** The application Context. */
    @JvmStatic
    fun getString(): Context = SupportInit.app()

    @JvmStatic
    fun getString(content: StringItemDto?, context: Context): String = textOf(content, context)
}

object AppStrings {
    @JvmStatic
    fun getString(@StringRes id: Int): StringItemDto = StringItemDto(strRes = id)

    /** The application Context. */
    @JvmStatic
    fun defaultTitle(): Context = SupportInit.app()

    @JvmStatic
    fun format(content: StringItemDto?, context: Context): String = textOf(content, context)
}
