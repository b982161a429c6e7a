package app.ui.login

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.colors.AppColors
import com.hh.emo.R

/**
 * 登录页输入框的提示文字（Composable）。
 *
 * - [PhoneFieldContent] 手机号提示
 * - [PasswordFieldContent] 密码提示
 * - [CheckCodeFieldContent] 验证码提示
 */
object LoginFieldComposables {
  /**
   * 手机号输入框的提示文字，居中显示。
   */
  val PhoneFieldContent: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.res_str_please_input_phone_number),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.body2.copy(
        color = AppColors.hintText,
        fontSize = 16.sp,
      ),
    )
  }
  /**
   * 密码输入框的提示文字，靠起始边显示。
   */
  val PasswordFieldContent: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.res_str_please_input_password),
      textAlign = TextAlign.Start,
      style = MaterialTheme.typography.body2.copy(
        color = AppColors.hintText,
        fontSize = 16.sp,
      ),
    )
  }

  /**
   * 验证码输入框的提示文字，居中显示。
   */
  val CheckCodeFieldContent: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.res_str_please_input_checkcode),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.body2.copy(
        color = AppColors.hintText,
        fontSize = 16.sp,
      ),
    )
  }
}
