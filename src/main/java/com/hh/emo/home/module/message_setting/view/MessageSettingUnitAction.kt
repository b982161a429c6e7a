/*
 * A shared no-op Function0<Unit>; the private constructor makes instance its only object.
 */
package com.hh.emo.home.module.message_setting.view

class MessageSettingUnitAction private constructor() : Function0<Unit> {
    override fun invoke() {
    }

    companion object {

        val instance = MessageSettingUnitAction()

    }
}
