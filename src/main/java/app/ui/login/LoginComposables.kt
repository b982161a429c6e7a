package app.ui.login

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * 登录页的组合项，逐层包裹：
 * [LoginPreviewContent] → [LoginPhoneContent] → [LoginCheckCodeContent]。
 * 登录、注册（RegisterAct）和绑定手机号（PhoneBindAct）共用这一页面，按 pageState 区分。
 */
object LoginComposables {

  /**
   * 直接渲染 [LoginViewWrapper]。
   */
  val LoginPreviewContent: @Composable () -> Unit = {
    LoginViewWrapper()
  }

  /**
   * 用 [applySystemBarsStyle] 包裹 [LoginPreviewContent]。
   */
  val LoginPhoneContent: @Composable () -> Unit = {
    applySystemBarsStyle(content = LoginPreviewContent)
  }

  /**
   * 用 [RoundedContainer]（首个参数取默认值）包裹 [LoginPhoneContent]。
   */
  val LoginCheckCodeContent: @Composable () -> Unit = {
    RoundedContainer(content = LoginPhoneContent)
  }
}
