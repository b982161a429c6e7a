// Stand-in for the AndroidSupport library: the application Context as a value, as the gift panel's frame reads it.
package com.xiaojinzi.support.ktx

import android.content.Context

/** The application Context. */
val appContext: Context get() = SupportInit.app()
