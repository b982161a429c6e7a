package app.service2

import com.xiaojinzi.support.ktx.a0_2

/**
 * Hands out a Boolean state object through a single getter.
 */
interface BooleanStateHolder {

    fun getState(): a0_2<Boolean>

}
