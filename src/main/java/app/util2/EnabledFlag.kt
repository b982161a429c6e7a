/*
 * Exposes one shared boolean state object under two property names and reads its value through
 * isEnabled.
 */
package app.util2

import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2

object EnabledFlag {

    val enabledState = h0_2.a(false, false) as b0_2<Boolean>

    val enabledStateAlias = enabledState


    fun isEnabled(): Boolean = enabledState.value

}
