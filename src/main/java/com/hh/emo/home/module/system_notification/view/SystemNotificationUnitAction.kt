/*
 * A shared no-op Function0<Unit>; the private constructor makes instance its only object.
 */
package com.hh.emo.home.module.system_notification.view

class SystemNotificationUnitAction private constructor() : Function0<Unit> {
    override fun invoke() {
    }

    companion object {

        val instance = SystemNotificationUnitAction()

    }
}
