/*
 * A no-op Function0<Unit>; the private constructor makes instance its only object.
 */
package com.hh.emo.home.module.setting.view

class SettingUnitAction private constructor() : Function0<Unit> {
    override fun invoke() {
    }

    companion object {

        val instance = SettingUnitAction()

    }
}
