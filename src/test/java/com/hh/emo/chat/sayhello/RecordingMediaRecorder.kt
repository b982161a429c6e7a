package com.hh.emo.chat.sayhello

import android.media.MediaRecorder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File

/**
 * The microphone for the recorder: Robolectric's recorder, which on stop also writes what it heard
 * (quiet AMR-NB frames, one per 20 ms recorded) into its output file.
 */
@Implements(MediaRecorder::class)
class RecordingMediaRecorder : ShadowMediaRecorder() {

    private var startedAt = 0L

    @Implementation
    override fun start() {
        super.start()
        startedAt = System.currentTimeMillis()
    }

    @Implementation
    override fun stop() {
        super.stop()
        val frames = ((System.currentTimeMillis() - startedAt) / 20).toInt()
        File(outputPath).outputStream().use { out ->
            out.write("#!AMR\n".toByteArray())
            repeat(frames) {
                out.write(0x3C) // 12.2 kbit/s frame header, 31 bytes of payload
                out.write(ByteArray(31))
            }
        }
    }
}
