package com.hh.emo

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (network calls answer on other threads), 20 s at most. */
fun awaitUntil(done: () -> Boolean) {
    repeat(800) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
