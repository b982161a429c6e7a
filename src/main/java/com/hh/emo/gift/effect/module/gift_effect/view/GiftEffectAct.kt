/*
 * Full-screen page that plays one animation loaded from the URL passed under QUERY_URL and closes
 * itself when it ends. onCreate sets up the window, inflates the binding and passes the URL to
 * loadVideo, or finishes at once if there is none. loadVideo stops whatever is playing, installs a
 * callback that finishes the page on completion, and asks the shared parser to load the URL. On
 * success the parsed entity is wrapped in a drawable and started. onNewIntent goes through the
 * same path, so a new URL replaces the current animation.
 */
package com.hh.emo.gift.effect.module.gift_effect.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import animation.AnimationCallback
import animation.AnimationEntity
import animation.AnimationParser
import animation.DynamicEntity
import animation.EntityDrawable
import ui.base.BaseActivity
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.ParameterSupport
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import com.xiaojinzi.support.ktx.d_2
import app.service.ContentSetter
import databinding.GiftEffectMainBinding
import gifteffect.ClickListeners
import app.usecase3.DelegatingCommonUseCase
import app.platform.spi.AnalyticsService
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar
import java.io.File
import java.net.URL

@RouterAnno(hostAndPath = "giftEffect/main", interceptors = [AlphaInAnimInterceptor::class])
@d_2("videoCall")
class GiftEffectAct : BaseActivity<DelegatingCommonUseCase>() {

    // The binding's inflate method is looked up by name.
    private val bindingLazy = lazy {
        // Inflated on first access, here in onCreate, by calling the binding's static method
        // through reflection, hence the null receiver and the cast.
        GiftEffectMainBinding::class.java
            .getMethod("b", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(this)) as GiftEffectMainBinding
    }
    private val binding by bindingLazy

    /**
     * One shared parser instance serves every load, including reloads from onNewIntent.
     */
    private val videoLoader = AnimationParser.shared

    private object GiftEffectUnitProvider : (() -> Unit){
        override fun invoke() = Unit
    }

    override fun getViewModelClass(): Class<DelegatingCommonUseCase> {
        return DelegatingCommonUseCase::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this, GiftEffectUnitProvider)
        setContentView(binding.root)
        // loadVideo returns Unit, so finish() runs only when the URL parameter is absent, not when
        // loading fails.
        ParameterSupport.getString(intent, QUERY_URL)?.let {
            loadVideo(it)
        } ?: finish()
        binding.root.setOnClickListener(ClickListeners.closeListener)
    }

    override fun finish() {
        super.finish()
        // Every exit path, including onFinished and onError, uses this: no enter animation and
        // alpha_out for the leaving page.
        overridePendingTransition(0, R.anim.alpha_out)
    }

    private fun loadVideo(url: String) {
        try {
            // The old callback is detached before the running animation is stopped, so the stop
            // below runs with no listener attached.
            binding.svgaContainer.callback = null
            // Stops the running animation before the next one is loaded.
            val imageView = binding.svgaContainer
            imageView.e(imageView.d)
            binding.svgaContainer.callback = object : AnimationCallback {
                // With setLoops(1) this fires after a single playthrough and closes the page.
                override fun onFinished() {
                    finish()
                }

                override fun onPause() {

                }

                override fun onRepeat() {

                }
            }
            binding.svgaContainer.setLoops(1)
            // A malformed string such as "abc" makes URL() throw, which lands in the catch block
            // below.
            videoLoader.loadFromUrl(
                URL(url),
                object : AnimationParser.ParseCallback {
                    override fun onComplete(videoItem: AnimationEntity) {
                        // A fresh DynamicEntity is used, so nothing in the animation is
                        // customised.
                        val drawable = EntityDrawable(videoItem, DynamicEntity())
                        binding.svgaContainer.setImageDrawable(drawable)
                        binding.svgaContainer.d()

                    }

                    override fun onError() {
                        finish()
                    }
                },
                IgnoreFilesCallback()
            )
        }catch (e: Exception){
            // The exception is reported only if an analytics service is registered. The page
            // finishes either way.
            ServiceManager.get(AnalyticsService::class.java)?.postCatchException(e)
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Unlike onCreate, a new intent without a URL does nothing, and the current animation
        // keeps playing.
        ParameterSupport.getString(intent, QUERY_URL)?.let {
            loadVideo(it)
        }
    }

    companion object {
        const val QUERY_URL = "url"
    }
    private class IgnoreFilesCallback : AnimationParser.FileCallback {
        override fun onFiles(fileList: List<File>) {
        }
    }
}
