/*
 * Copies text to the system clipboard as a plain-text clip with no label.
 */
package com.xiaojinzi.module.base.service

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.service.ClipboardService
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.support.ktx.app
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@ServiceAnno(ClipboardService::class)
class SystemServiceImpl : ClipboardService {

    /**
     * The clipboard is reached on the main dispatcher, so callers may suspend from any thread; the
     * call returns once the clip is set.
     */
    override suspend fun copyToClipboard(text: String) = withContext(Dispatchers.Main) {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

}
