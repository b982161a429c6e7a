/*
 * Tests the IM session that follows the app's sign-in. Signing in and loading the IM sig brings
 * the IM service to Connected. An overdue IM session whose refresh fails, because the token was
 * revoked, clears the user's token.
 */
package com.hh.emo.chat

import app.service.IMService
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMStateDto
import com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The chat module keeps the IM signed in as the app's user (EmoChatModuleApplication). */
@RunWith(RobolectricTestRunner::class)
class ImSessionTest {

    /**
     * Looked up on each access and cast to the concrete IM implementation, whose state flow and
     * overdue event the tests read and emit.
     */
    private val im get() = ServiceManager.requiredGet(IMService::class.java) as IMServiceImpl_TX
    private val users get() = ServiceManager.requiredGet(UserService::class.java)

    /** Signs in and loads the IM sig, as the loading page does for a stored session. */
    private suspend fun signIn(token: String) {
        signInWith(token)
        users.refreshImInfo()
    }

    @Test
    fun signingInLogsTheImIn() = runBlocking {
        ApiServer.start()
        signIn(ApiServer.issueToken(ApiServer.addUser("小蓝")))
        awaitUntil { im.imStateObservableDto.value == IMStateDto.Connected }
        assertEquals(IMStateDto.Connected, im.imStateObservableDto.value)
    }

    @Test
    fun anOverdueImSessionWhoseRefreshFailsLogsTheUserOut() = runBlocking {
        ApiServer.start()
        val token = ApiServer.issueToken(ApiServer.addUser("小蓝"))
        signIn(token)
        awaitUntil { im.imStateObservableDto.value == IMStateDto.Connected }
        // The token is revoked on the server before the overdue event, so the refresh that the
        // event leads to is refused.
        ApiServer.revoke(token)
        // Emits the overdue event by hand, as the IM would when its session expires.
        im.loginOverdueEventObservableDto.emit(Unit)
        awaitUntil { users.userTokenObservableDto.value == null }
        assertNull(users.userTokenObservableDto.value)
    }
}
