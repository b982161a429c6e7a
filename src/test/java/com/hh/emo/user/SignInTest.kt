/*
 * Drives third-party sign-in in Robolectric. It covers the login page when no WeChat app is
 * present, and the phone binding that follows a WeChat sign-in of an account the server does not
 * know. wechatAuthId calls the app's API directly to get the auth id that a new WeChat account
 * must bind, and the bind tests hand it to PhoneBindAct as the "authId" extra. Every test starts
 * ApiServer first, then checks the server's recorded calls and sent codes and the token and user
 * info that UserService holds for the session.
 */
package com.hh.emo.user

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.service2.AppApi
import app.service2.UserService
import com.hh.emo.lib.res.user.ThirdLoginBindPhoneException
import com.hh.emo.user.module.combine_login.view.CombineLoginAct
import com.hh.emo.user.module.phone_bind.view.PhoneBindAct
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.hh.emo.awaitUntil
import org.robolectric.shadows.ShadowToast
import server.ApiServer

/** Sign-in that needs outside apps: WeChat (not installed here) and binding a phone after it. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * An empty compose rule launches no activity: each test builds its own page with Robolectric,
     * and the rule only finds and drives that page's Compose nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun startServer() {
        ApiServer.start()
    }


    /** A WeChat sign-in of a new WeChat account: the server answers with the auth id to bind. */
    private fun wechatAuthId(code: String): String = runBlocking {
        // The login must throw ThirdLoginBindPhoneException, and the exception's authId becomes
        // the value of the runBlocking block.
        try {
            ServiceManager.requiredGet(AppApi::class.java).wechatLogin(code)
            fail("a new WeChat account signed in without a phone")
            // fail already throws, but it is declared void. This throw gives the try branch the
            // type Nothing, so the whole try expression can be a String.
            throw AssertionError()
        } catch (e: ThirdLoginBindPhoneException) {
            e.authId
        }
    }

    @Test
    fun weChatLoginWithoutTheWeChatAppSignsNobodyIn() {
        // setup drives the page through create, start and resume, so its Compose content is on
        // screen before any node is looked up.
        Robolectric.buildActivity(CombineLoginAct::class.java).setup()
        awaitUntil { false }
        // The node's click action is invoked directly through semantics rather than by injecting a
        // touch.
        rule.onNodeWithText("我已阅读并同意").performSemanticsAction(SemanticsActions.OnClick)
        // The WeChat icon: the one clickable without a text
        rule.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
            .performSemanticsAction(SemanticsActions.OnClick)
        // the sign-in stops at the missing WeChat app, and the page stays for another way in
        awaitUntil { false }
        // No user info in the session means nobody was signed in.
        assertNull(ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.value)
        // The app never reached the server's WeChat login route.
        assertTrue(ApiServer.calls.none { it.path == "v1/auth/wechat/login" })
    }

    @Test
    fun bindingAPhoneAfterWeChatSignInSignsIn() {
        val phone = "13800000011"
        val authId = wechatAuthId("wx-code-1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), PhoneBindAct::class.java)
            .putExtra("authId", authId)
        // setup brings the bind page up with the auth id already in its intent.
        Robolectric.buildActivity(PhoneBindAct::class.java, intent).setup()
        rule.onNodeWithText("请输入手机号").performTextInput(phone)
        rule.onNodeWithText("获取验证码").performClick()
        // Sent codes are keyed by purpose and phone, so the bind code for 13800000011 is stored
        // under "bind:13800000011".
        awaitUntil { ApiServer.sentCodes["bind:$phone"] != null }
        rule.onNodeWithText("请输入验证码").performTextInput(ApiServer.sentCodes.getValue("bind:$phone"))
        // Both the text and a click action are required, so only the clickable node carrying
        // "确认绑定" matches.
        rule.onNode(hasText("确认绑定") and hasClickAction()).performClick()
        val userService = ServiceManager.requiredGet(UserService::class.java)
        // The toast is shown asynchronously, so the test waits for it before asserting.
        awaitUntil { ShadowToast.getTextOfLatestToast() == "登录成功" }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertNotNull(userService.userTokenObservableDto.value)
        // The bind request carried the same auth id that the first WeChat login returned.
        assertTrue(ApiServer.calls.any { it.path == "v1/auth/wechat/bindMobile" && it.fields["auth_id"] == authId })
        // The WeChat account is now the phone's: its next sign-in needs no binding
        val (token, user) = runBlocking { ServiceManager.requiredGet(AppApi::class.java).wechatLogin("wx-code-1") }
        assertTrue(token.isNotEmpty())
        // The user returned by the repeat login is the same one now held in the session.
        assertEquals(userService.userInfoObservableDto.value?.userId, user.userId)
    }

    @Test
    fun aWrongBindCodeIsRefused() {
        val phone = "13800000012"
        val authId = wechatAuthId("wx-code-2")
        val intent = Intent(ApplicationProvider.getApplicationContext(), PhoneBindAct::class.java)
            .putExtra("authId", authId)
        Robolectric.buildActivity(PhoneBindAct::class.java, intent).setup()
        rule.onNodeWithText("请输入手机号").performTextInput(phone)
        rule.onNodeWithText("获取验证码").performClick()
        awaitUntil { ApiServer.sentCodes["bind:$phone"] != null }
        // The wrong code is picked so it can never equal the sent one. If the server sent "000000"
        // the test types "111111"; otherwise it types "000000".
        val wrong = if (ApiServer.sentCodes["bind:$phone"] == "000000") "111111" else "000000"
        rule.onNodeWithText("请输入验证码").performTextInput(wrong)
        rule.onNode(hasText("确认绑定") and hasClickAction()).performClick()
        awaitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // A refused code leaves the session without a token.
        assertNull(ServiceManager.requiredGet(UserService::class.java).userTokenObservableDto.value)
    }
}
