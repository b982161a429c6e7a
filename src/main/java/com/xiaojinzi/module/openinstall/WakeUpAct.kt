/*
 * Transient screen that receives an OpenInstall wake-up link. It shows a looping loading animation
 * and hands the launching Intent, or a later one from onNewIntent, to the SDK with a
 * WakeUpListener. When the SDK reports wake-up data, the listener forwards the channel code and
 * data to OpenInstallService's channel and then closes the screen. The listener reference is
 * dropped in onDestroy, so no further intents are queried.
 */
package com.xiaojinzi.module.openinstall

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.OpenInstallWakeUpInfoDto
import installlistener.AppDataListener
import installmodel.AppData
import installsdk.OpenInstallSdk as SdkOpenInstall
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mvvm.BaseMvvmActivity
import app.mvvm.BaseViewModel
import app.service.OpenInstallService
import app.util2.setTransparentStatusBar

class WakeUpAct : BaseMvvmActivity<BaseViewModel>() {

    companion object {
        /**
         * Draws a column centered on screen with a looping Lottie loader above a processing label.
         */
        @Suppress("UNUSED_PARAMETER")
        @Composable
        fun WakeUpContent(act: WakeUpAct) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // 加载中状态
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(
                        resId = R.raw.res_loading3,
                    )
                )
                // The box is 100dp but scaled by 16/12, so the animation draws at about 133dp
                // without changing the layout size; Int.MAX_VALUE iterations keep it looping for
                // the life of the screen.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .size(100.dp)
                        .scale(16f / 12f),
                    iterations = Int.MAX_VALUE,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // 处理中
                Text(
                    text = stringResource(id = R.string.res_str_processing),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2,
                )

            }
        }
    }

    /**
     * Nullable so onDestroy can drop it; the let guards then skip any later intents.
     */
    private var wakeUpAdapter: WakeUpListener? = WakeUpListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            WakeUpContent(act = this)
        }
        wakeUpAdapter?.let {
            SdkOpenInstall.getWakeUpInfo(
                intent, it
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wakeUpAdapter = null
    }

    /**
     * Handles intents that arrive while this activity is reused, so each wake-up link still
     * reaches the SDK.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        wakeUpAdapter?.let {
            SdkOpenInstall.getWakeUpInfo(
                intent, it
            )
        }
    }

    inner class WakeUpListener : AppDataListener {
        override fun onWakeUp(appData: AppData) {
            val channelCode = appData.channel
            val channelId = appData.data
            // Runs in lifecycleScope, so the delay and the send are cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                try {
                    // Waits one second before forwarding. send then suspends until a collector
                    // takes the value, because the channel is rendezvous, and a missing service
                    // skips the send.
                    delay(1000)
                    ServiceManager.get(OpenInstallService::class.java)
                        ?.wakeUpInfoChannelObservableDto?.send(
                            OpenInstallWakeUpInfoDto(
                                channelCode,
                                channelId,
                            )
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // finish runs on success, failure or cancellation, so the screen closes after
                    // a single wake-up callback.
                    finish()
                }
            }
        }
    }

}
