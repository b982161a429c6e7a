/*
 * Stores a binder under key via Bundle's own member putBinder, which Kotlin picks ahead of this
 * extension.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder

fun Bundle.putBinder(key: String, value: IBinder?) {
    putBinder(key, value)
}
