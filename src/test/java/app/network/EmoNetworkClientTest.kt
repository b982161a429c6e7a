/*
 * Checks that a call through the app's user API reaches ApiServer carrying the signed-in token and
 * that the server's answer comes back parsed. Before each test the server is started, a user is
 * added and given a token, and the app is signed in with that token.
 */
package app.network

import app.api.UserApiHolder
import com.hh.emo.signInWith
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class EmoNetworkClientTest {

    private lateinit var userId: String
    private lateinit var token: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小明")
        token = ApiServer.issueToken(userId)
        // set until the stored (empty) token's load can no longer overwrite it
        signInWith(token)
    }

    @Test
    fun callReachesTheServerWithTheTokenAndReturnsItsData() = runBlocking {
        val info = UserApiHolder.userApi.getSelfUserInfo()
        assertEquals(userId, info.uuid)
        assertEquals("小明", info.nickname)
        // The sign-in in the setup may call the server too, so only the last recorded call is
        // taken as the one made here.
        val call = ApiServer.calls.last()
        assertEquals("v1/user/getInfo", call.path)
        assertEquals(token, call.token)
    }

}
