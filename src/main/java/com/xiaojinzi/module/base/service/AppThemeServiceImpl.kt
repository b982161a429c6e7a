/*
 * Reports the device's light or dark mode, read from the application's configuration on every
 * call, and offers the app's theme mode as a flow that starts at FollowSystem; nothing in this
 * class changes it.
 */
package com.xiaojinzi.module.base.service

import android.content.res.Configuration
import app.service.SystemTheme
import app.service.ThemeMode
import app.service.ThemeProvider
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.support.ktx.app
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@ServiceAnno(ThemeProvider::class)
class AppThemeServiceImpl : ThemeProvider {

    private val appTheme = MutableStateFlow(ThemeMode.FollowSystem)

    override fun getSystemTheme(): SystemTheme =
        if (app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            SystemTheme.Dark
        } else {
            SystemTheme.Light
        }

    override fun subscribeAppTheme(): Flow<ThemeMode> = appTheme

}
