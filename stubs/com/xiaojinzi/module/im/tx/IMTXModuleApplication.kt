// Stand-in for the Tencent IM module (im_tx), whose SDK no registry serves: its module application.
package com.xiaojinzi.module.im.tx

import android.app.Application
import com.xiaojinzi.component.application.IApplicationLifecycle

/** The module's start; the in-memory IM needs no SDK set-up. */
class IMTXModuleApplication : IApplicationLifecycle {
    override fun onCreate(app: Application) {
    }

    override fun onDestroy() {
    }
}
