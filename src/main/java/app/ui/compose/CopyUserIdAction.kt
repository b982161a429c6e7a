/*
 * Copies the given user's userId to the clipboard through the ClipboardService from
 * ServiceManager, then shows a copy-success toast; a null user or null userId returns before
 * either step.
 */
package app.ui.compose

import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import app.service.ClipboardService
import app.util2.showResToast

class CopyUserIdAction(private val user: UserInfoResDto?) {
    suspend fun run() {
        val userId = user?.userId ?: return
        val clipboardService = ServiceManager.requiredGet(ClipboardService::class.java)
        clipboardService.copyToClipboard(userId)
        showResToast(contentRsd = R.string.res_str_copy_success)
    }
}
