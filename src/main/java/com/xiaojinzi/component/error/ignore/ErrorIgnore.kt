/*
 * Decides whether an error can be ignored by walking the throwable and then each cause in turn,
 * returning true at the first one whose class is in the default ignore list.
 */
package com.xiaojinzi.component.error.ignore

/**
 * 判断错误是否可以被忽略
 */
internal object ErrorIgnore {

    /**
     * 默认可以被忽略的错误
     */
    private val DEFAULT_IGNORE_ERRORS = arrayOf(
        NavigationFailException::class.java,
        ActivityResultException::class.java,
        TargetActivityNotFoundException::class.java,
        InterceptorNotFoundException::class.java,
    )

    /**
     * 是否是需要被干掉的错误
     */
    fun isIgnore(throwable: Throwable): Boolean {
        var t: Throwable? = throwable
        while (t != null) {
            var isIgnore = false
            DEFAULT_IGNORE_ERRORS.forEach {
                // This is an exact class comparison, so subclasses of a listed exception do not
                // match.
                if (t?.javaClass == it) {
                    isIgnore = true
                    return@forEach
                }
            }
            if (isIgnore) {
                return true
            }
            t = t.cause
        }
        return false
    }

}
