/*
 * One shared click action that does nothing, so taps are consumed without effect.
 */
package com.xiaojinzi.module.system.module.datetime.view

/**
 * 空实现的点击回调
 */
internal object EmptyUnitLambda : Function0<Unit> {

    override fun invoke() = Unit

}
