/*
 * Checks that the session kept by UserService stays in step with ApiServer. The tests cover
 * refreshing the user info, the IM signature and the token; recovering from an expired token with
 * one refresh and one retry; logging out when the token cannot be refreshed; handing the stored
 * session to a new service instance; and turning an error reply into EmoNetworkException. The
 * @Before method sets userId and token before every test body runs. The assertions read both the
 * service's observable values and the server's recorded calls.
 */
package com.hh.emo.user.service

import android.os.Looper
import app.service2.AppApi
import app.service2.UserService
import com.hh.emo.base.network.EmoNetworkException
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.Utils
import app.service.SharedPrefs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import com.hh.emo.signInWith
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** Session upkeep (J2) through the app's UserService, the network client and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    /**
     * A getter rather than a stored value, so each use asks ServiceManager for the current
     * UserService instead of keeping one from construction time.
     */
    private val userService get() = ServiceManager.requiredGet(UserService::class.java)
    private lateinit var userId: String
    private lateinit var token: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小红", gender = "female")
        token = ApiServer.issueToken(userId)
        signInWith(token)
    }

    @Test
    fun refreshesUserInfoImSigAndTokenFromTheServer() = runBlocking {
        userService.refreshUserInfo()
        userService.refreshImInfo()
        userService.refreshUserToken()
        // first() takes the flow's current value; the !! makes the test fail at once if
        // refreshUserInfo left it null.
        assertEquals("小红", userService.userInfoObservableDto.first()!!.userName)
        assertTrue(userService.imInfoObservableDto.first()!!.sig!!.startsWith("sig-$userId"))
        val newToken = userService.userTokenObservableDto.first()
        // A refresh must hand out a token that differs from the one issued at sign-in.
        assertNotEquals(token, newToken)
        // The refresh call is the last one recorded because refreshUserToken runs last of the
        // three.
        assertEquals("v1/auth/token/refresh", ApiServer.calls.last().path)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetriedOnce() = runBlocking {
        ApiServer.expireToken(token)
        userService.refreshUserInfo()
        assertEquals("小红", userService.userInfoObservableDto.first()!!.userName)
        val paths = ApiServer.calls.map { it.path }
        // takeLast(3) skips the sign-in calls. The expired token makes the first getInfo fail, so
        // the client refreshes once and then repeats getInfo, which gives exactly these three
        // paths in this order.
        assertEquals(listOf("v1/user/getInfo", "v1/auth/token/refresh", "v1/user/getInfo"), paths.takeLast(3))
        // The repeated call carries the refreshed token, not the expired one.
        assertNotEquals(token, ApiServer.calls.last().token)
    }

    @Test
    fun aTokenThatCannotBeRefreshedLogsTheUserOut() {
        runBlocking {
            userService.refreshUserInfo()
            // the server forgets the session: the token and its refresh are both refused
            ApiServer.revoke(token)
            // The IgnoreError variant keeps the refused refresh from throwing into the test; the
            // logout is checked through state instead.
            userService.refreshUserInfoIgnoreError()
        }
        // the logout runs on the app's own coroutines and the main thread
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (userService.userTokenObservableDto.value == null) break
            Thread.sleep(20)
        }
        // A logout must clear both the token and the user info.
        assertNull(userService.userTokenObservableDto.value)
        assertNull(userService.userInfoObservableDto.value)
    }

    @Test
    fun theSessionSurvivesARestart() = runBlocking {
        userService.refreshUserInfo()
        // the service writes the session to storage as it changes
        val prefs = ServiceManager.requiredGet(SharedPrefs::class.java)
        // Polls every 10 ms for up to 2000 ms until storage holds this test's token and user info
        // that contains userId; otherwise withTimeout throws.
        withTimeout(2000) {
            while (prefs.getString(key = "userToken") != token || prefs.getString(key = "userInfo")?.contains(userId) != true) delay(10)
        }
        // a new service instance reads what the first one stored
        val restarted = UserServiceImpl()
        withTimeout(2000) {
            // first with a predicate suspends until a matching value arrives, and the surrounding
            // withTimeout bounds both waits to 2000 ms together.
            restarted.userTokenObservableDto.first { it == token }
            restarted.userInfoObservableDto.first { it?.userId == userId }
        }
        // The last expression sets runBlocking's result type, and Unit gives the test method the
        // void return that JUnit expects.
        Unit
    }

    @Test
    fun anErrorEnvelopeReachesTheCallerAsEmoNetworkException() = runBlocking {
        try {
            // A call with a wrong password that the server is expected to refuse with an error
            // reply.
            ServiceManager.requiredGet(AppApi::class.java).loginByPassword("13800000000", "wrong")
            // fail() throws AssertionError, which is not an Exception, so the catch below does not
            // swallow it when the login unexpectedly succeeds.
            fail()
        } catch (e: Exception) {
            // Unwraps whatever wrapper the call threw; if the cause is not an EmoNetworkException,
            // the cast throws and the test fails.
            val error = Utils.getRealThrowable(e) as EmoNetworkException
            assertEquals(ApiServer.BAD_REQUEST, error.code)
            assertEquals("password-invalid", error.subCode)
        }
    }

}
