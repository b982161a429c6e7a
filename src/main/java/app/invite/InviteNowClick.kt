package app.invite

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import app.platform.spi.ShareService
import app.util2.showErrorToast
import com.hh.emo.R
import com.hh.emo.lib.res.main.SettingResDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.common.res.share.PlatformShareInfoDto
import com.xiaojinzi.lib.common.res.share.ShareInfoCoreDto
import com.xiaojinzi.support.ktx.stringItemDtoOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import share.ShareType

/**
 * Shares the user's invite link (the app's share page with the user's uuid) to a WeChat friend.
 * Until the setting and the user are loaded there is no link, and the tap does nothing.
 */
class InviteNowClick(
    private val userInfoState: State<UserInfoResDto?>,
    private val settingState: State<SettingResDto?>,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        val shareUrl = settingState.value?.shareUrl ?: return
        val userId = userInfoState.value?.userId ?: return
        val link = Uri.parse(shareUrl).buildUpon().appendQueryParameter("uuid", userId).build().toString()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                ServiceManager.requiredGet(ShareService::class.java, "wxChat").share(
                    PlatformShareInfoDto(
                        platform = "wxChat",
                        core = ShareInfoCoreDto(
                            shareType = ShareType.WEBPAGE,
                            link = link,
                            title = stringItemDtoOf(R.string.res_str_invite_share_title),
                            description = stringItemDtoOf(R.string.res_str_invite_share_description),
                            imageRsd = R.drawable.app,
                        ),
                    )
                )
            } catch (e: Exception) {
                // Without the WeChat app this is the "not installed" error.
                e.showErrorToast(context = context.applicationContext as android.app.Application)
            }
        }
    }
}
