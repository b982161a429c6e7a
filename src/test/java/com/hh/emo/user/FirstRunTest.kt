/*
 * Covers the first-run path of the user module against ApiServer. It tests the consent page's two
 * answers and LoadingAct asking for consent until it is recorded, then routing to login. It also
 * covers the combined-login and gender pages, SMS-code login, password login, registration and
 * password reset. Each page is built directly with Robolectric and driven through its Compose
 * nodes. Server effects are read back from ApiServer (codes it sent, calls it received, stored
 * passwords), and visible outcomes from the latest toast and UserService's observables.
 */
package com.hh.emo.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.service2.AppCacheService
import app.service2.UserService
import com.hh.emo.user.module.combine_login.view.CombineLoginAct
import com.hh.emo.user.module.forgot_password.view.ForgotPasswordAct
import com.hh.emo.user.module.loading.view.LoadingAct
import com.hh.emo.user.module.login.view.LoginAct
import com.hh.emo.user.module.protocol_agreement.view.ProtocolAgreementAct
import com.hh.emo.user.module.register.view.RegisterAct
import com.hh.emo.user.module.sex_select.view.SexSelectAct
import com.xiaojinzi.component.impl.service.ServiceManager
import feedback.VerifyMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun startServer() {
        ApiServer.start()
    }


    /**
     * The stored consent flag as an observable; the test waits for isInitialized before reading
     * its value.
     */
    private fun agreedToPrivacy() =
        ServiceManager.requiredGet(AppCacheService::class.java).isAgreedPrivacyAgreementObservableDto

    @Test
    fun agreeingToTheConsentReturnsOk() {
        // setup takes the page to resumed so its Compose content exists; agreeing must finish it
        // with RESULT_OK.
        val activity = Robolectric.buildActivity(ProtocolAgreementAct::class.java).setup().get()
        rule.onNodeWithText("用户协议与隐私政策").assertExists()
        rule.onNodeWithText("同意").performClick()
        rule.waitForIdle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun decliningTheConsentReturnsNoResult() {
        // Declining also finishes the page but leaves RESULT_CANCELED, the activity's default
        // result code when none was set.
        val activity = Robolectric.buildActivity(ProtocolAgreementAct::class.java).setup().get()
        rule.onNodeWithText("不同意").performClick()
        rule.waitForIdle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun consentIsAskedOnlyUntilItIsRecorded() = runBlocking {
        // First start: no consent yet; the start asks for it, and without the consent page's OK
        // nothing is recorded.
        awaitUntil { agreedToPrivacy().isInitialized }
        assertFalse(agreedToPrivacy().value)
        // With no consent stored, the first start should open the consent page and record nothing
        // by itself.
        val first = Robolectric.buildActivity(LoadingAct::class.java).setup().get()
        awaitUntil { false }
        assertEquals(ProtocolAgreementAct::class.java.name, shadowOf(first).nextStartedActivity?.component?.className)
        assertFalse(agreedToPrivacy().value)
        // Consent recorded (as the start does on RESULT_OK): a later start doesn't ask again, it goes
        // on to the login of a signed-out user and closes.
        agreedToPrivacy().emit(true)
        // With consent recorded and nobody signed in, the start routes to CombineLoginAct and
        // finishes itself.
        val later = Robolectric.buildActivity(LoadingAct::class.java).setup().get()
        awaitUntil { later.isFinishing }
        assertEquals(CombineLoginAct::class.java.name, shadowOf(later).nextStartedActivity?.component?.className)
    }

    @Test
    fun combinedLoginOffersPhoneAndWeChatLogin() {
        Robolectric.buildActivity(CombineLoginAct::class.java).setup()
        // Without the operator's one-click SDK the phone number can't be read: phone login is offered
        awaitUntil { false }
        rule.onNodeWithText("手机号登录").assertExists()
        rule.onNodeWithText("其他登录方式").assertExists()
    }

    @Test
    fun genderSelectionAsksForTheGender() {
        Robolectric.buildActivity(SexSelectAct::class.java).setup()
        rule.onNodeWithText("请选择您的性别").assertExists()
        // Picking a gender is expected to bring up a confirmation before anything is saved.
        rule.onNodeWithText("男生").performClick()
        rule.waitForIdle()
        // Choosing asks to confirm, as the gender can't be changed later
        rule.onNodeWithText("性别选择后将不能修改").assertExists()
    }

    /**
     * Clicks the send-code button (the default label unless another is passed) and lets Compose
     * settle so the page issues its request.
     */
    private fun sendCode(button: String = "获取验证码") {
        rule.onNodeWithText(button).performClick()
        rule.waitForIdle()
    }

    @Test
    fun loginBySmsCode() {
        val phone = "13800000001"
        Robolectric.buildActivity(LoginAct::class.java).setup()
        rule.onNodeWithText("请输入手机号").performTextInput(phone)
        // The agreement box is ticked before asking for a code.
        rule.onNodeWithText("我已阅读并同意").performClick()
        sendCode()
        // ApiServer.sentCodes keys codes by purpose and phone ("login:", "reg:", "reset:"), so the
        // test reads back the exact code this page requested and types it.
        awaitUntil { ApiServer.sentCodes["login:$phone"] != null }
        rule.onNodeWithText("请输入验证码").performTextInput(ApiServer.sentCodes.getValue("login:$phone"))
        rule.onNodeWithText("立即登录").performClick()
        val userService = ServiceManager.requiredGet(UserService::class.java)
        // Success shows as the "登录成功" toast. After it, both user info and token must be set, and
        // the server must have seen a code login for this number.
        awaitUntil { ShadowToast.getTextOfLatestToast() == "登录成功" }
        assertNotNull(userService.userInfoObservableDto.value)
        assertNotNull(userService.userTokenObservableDto.value)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(ApiServer.calls.any { it.path == "v1/auth/mobile/loginByCode" && it.fields["mobile"] == phone })
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val phone = "13800000002"
        Robolectric.buildActivity(LoginAct::class.java).setup()
        rule.onNodeWithText("请输入手机号").performTextInput(phone)
        rule.onNodeWithText("我已阅读并同意").performClick()
        sendCode()
        awaitUntil { ApiServer.sentCodes["login:$phone"] != null }
        // The wrong code always differs from the real one: "111111" if the sent code is "000000",
        // otherwise "000000".
        val wrong = if (ApiServer.sentCodes["login:$phone"] == "000000") "111111" else "000000"
        rule.onNodeWithText("请输入验证码").performTextInput(wrong)
        rule.onNodeWithText("立即登录").performClick()
        awaitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // After a refused code, no user info is stored.
        assertEquals(null, ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.value)
    }

    @Test
    fun loginByPassword() {
        val phone = "13800000003"
        // The account is created with a known password before the page is opened.
        ApiServer.addAccount(phone, "secret1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoginAct::class.java)
            .putExtra("loginWay", VerifyMode.PASSWORD)
        // The loginWay extra set to VerifyMode.PASSWORD opens the page in password mode, which
        // gives it the password field filled in below.
        Robolectric.buildActivity(LoginAct::class.java, intent).setup()
        rule.onNodeWithText("请输入手机号").performTextInput(phone)
        rule.onNodeWithText("请输入密码").performTextInput("secret1")
        rule.onNodeWithText("立即登录").performClick()
        val userService = ServiceManager.requiredGet(UserService::class.java)
        awaitUntil { ShadowToast.getTextOfLatestToast() == "登录成功" }
        assertNotNull(userService.userInfoObservableDto.value)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(ApiServer.calls.any { it.path == "v1/auth/mobile/loginByPass" })
    }

    @Test
    fun register() {
        val phone = "13800000004"
        Robolectric.buildActivity(RegisterAct::class.java).setup()
        rule.onNodeWithText("请输入手机号").performTextInput(phone)
        rule.onNodeWithText("我已阅读并同意").performClick()
        sendCode()
        awaitUntil { ApiServer.sentCodes["reg:$phone"] != null }
        rule.onNodeWithText("请输入验证码").performTextInput(ApiServer.sentCodes.getValue("reg:$phone"))
        rule.onNodeWithText("请输入密码").performTextInput("newpass1")
        // Text alone may match more than one node, so the matcher keeps the one that is clickable
        // and not scrollable.
        rule.onNode(hasText("注册") and hasClickAction() and !hasScrollAction()).performClick()
        // Registration is confirmed by ApiServer holding the chosen password for the number.
        awaitUntil { ApiServer.passwordOf(phone) != null }
        assertEquals("newpass1", ApiServer.passwordOf(phone))
    }

    @Test
    fun resetPassword() {
        val phone = "13800000005"
        ApiServer.addAccount(phone, "oldpass1")
        Robolectric.buildActivity(ForgotPasswordAct::class.java).setup()
        rule.onNodeWithText("请输入手机号").performTextInput(phone)
        sendCode()
        awaitUntil { ApiServer.sentCodes["reset:$phone"] != null }
        rule.onNodeWithText("请输入验证码").performTextInput(ApiServer.sentCodes.getValue("reset:$phone"))
        rule.onNodeWithText("请输入新密码").performTextInput("newpass2")
        rule.onNodeWithText("确认修改").performClick()
        // The reset is done once the stored password equals the new one; the success toast is
        // checked after that.
        awaitUntil { ApiServer.passwordOf(phone) == "newpass2" }
        assertEquals("newpass2", ApiServer.passwordOf(phone))
        awaitUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
    }
}
