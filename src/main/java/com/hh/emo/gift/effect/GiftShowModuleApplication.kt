/*
 * Module application hook whose only work is to register an initialization task, keyed SVGAParser,
 * when modules change. The task gives the application context to the shared animation parser and
 * the sound initializer, then creates the shared SoundPool if none exists.
 */
package com.hh.emo.gift.effect

import android.app.Application
import android.media.AudioAttributes
import android.media.SoundPool
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged
import com.xiaojinzi.component.impl.service.ServiceManager
import mp.SoundInitializer
import animation.AnimationParser
import pl.SoundLoadListener
import pl.SoundPoolHolder
import app.service2.AppInitializer

@ModuleAppAnno
class GiftShowModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(app: Application) {
    }

    override fun onModuleChanged(_app: Application) {
        ServiceManager.requiredGet(AppInitializer::class.java).addInitTaskIfNotExist("SVGAParser") { app ->
            // Hand the application context to the parser and create the shared sound pool once
            val parser = AnimationParser.shared
            val context = app.applicationContext
            parser.context = context
            SoundInitializer.init(context)
            // The null check keeps a later run from replacing an existing pool. A new pool uses
            // media usage, allows 20 streams and reports loads to SoundLoadListener.
            if (SoundPoolHolder.soundPool == null) {
                val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()
                val pool = SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(20).build()
                SoundPoolHolder.soundPool = pool
                pool?.setOnLoadCompleteListener(SoundLoadListener)
            }
        }
    }

    override fun onDestroy() {
    }
}
