package com.hh.emo

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (network calls answer on other threads), 5 s at most. */
fun awaitUntil(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
