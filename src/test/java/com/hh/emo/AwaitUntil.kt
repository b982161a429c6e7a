package com.hh.emo

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (network calls answer on other threads), 20 s at most. */
fun awaitUntil(done: () -> Boolean) {
    repeat(800) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The next Activity Intent the app starts, waited for as [awaitUntil] waits; null if none comes. */
fun awaitNextStartedActivity(): android.content.Intent? {
    var started: android.content.Intent? = null
    awaitUntil {
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .nextStartedActivity?.also { started = it } != null
    }
    return started
}

/** Agrees to the privacy terms once the stored answer has loaded, which would otherwise overwrite it. */
fun agreeToPrivacy() {
    val agreed = com.xiaojinzi.component.impl.service.ServiceManager.requiredGet(app.service2.AppCacheService::class.java)
        .isAgreedPrivacyAgreementObservableDto
    awaitUntil { agreed.isInitialized }
    kotlinx.coroutines.runBlocking { agreed.emit(true) }
}

/**
 * Signs the app in with [token]: the user service loads the stored session once at start, so the
 * token is set (and the user's info fetched) again until it stays after that load.
 */
suspend fun signInWith(token: String) {
    val userService = com.xiaojinzi.component.impl.service.ServiceManager.requiredGet(app.service2.UserService::class.java)
    var stable = 0
    kotlinx.coroutines.withTimeout(5000) {
        while (stable < 3) {
            if (userService.userTokenObservableDto.value == token) stable++
            else userService.userTokenObservableDto.emit(token).also { stable = 0 }
            kotlinx.coroutines.delay(50)
        }
    }
    // the user's info the same way: the stored (empty) one's load may land after a first fetch
    stable = 0
    kotlinx.coroutines.withTimeout(5000) {
        while (stable < 3) {
            if (userService.userInfoObservableDto.value != null) stable++
            else userService.refreshUserInfo().also { stable = 0 }
            kotlinx.coroutines.delay(50)
        }
    }
}
