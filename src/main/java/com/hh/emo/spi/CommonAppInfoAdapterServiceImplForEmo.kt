/*
 * Registers R.drawable.app as the icon resource id that AppIconProvider hands out.
 */
package com.hh.emo.spi

import app.service.AppIconProvider
import com.hh.emo.R
import com.xiaojinzi.component.anno.ServiceAnno

@ServiceAnno(AppIconProvider::class)
class CommonAppInfoAdapterServiceImplForEmo : AppIconProvider {

    override fun getAppIconRsd(): Int {
        return R.drawable.app
    }

}
