// Stand-in for RxFFmpeg (io.microshow.rxffmpeg: ffmpeg built for Android), which no registry
// serves. runCommand runs the command with the host's ffmpeg program (the setting emo.ffmpeg names
// it, else `ffmpeg` on the PATH) in the caller's thread, as RxFFmpeg's runCommand does, and tells
// the listener when it finished or failed.
package io.microshow.rxffmpeg

import android.util.Log
import java.io.IOException

class RxFFmpegInvoke private constructor() {

    /** What a running command reports. */
    interface IFFmpegListener {
        fun onFinish()
        fun onProgress(progress: Int, time: Long)
        fun onCancel()
        fun onError(message: String?)
    }

    @Volatile
    private var debug = false

    /** Logs ffmpeg's output. */
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    /** Runs [command] (its first word is the program, "ffmpeg"); blocks until it ends. */
    fun runCommand(command: Array<String>, listener: IFFmpegListener?): Int {
        val program = System.getProperty("emo.ffmpeg") ?: "ffmpeg"
        val exitCode = try {
            val process = ProcessBuilder(listOf(program, "-nostdin", "-y") + command.drop(1))
                .redirectErrorStream(true)
                .start()
            val output = process.inputStream.bufferedReader().readText()
            if (debug) Log.d("RxFFmpeg", output)
            process.waitFor()
        } catch (e: IOException) {
            listener?.onError(e.message)
            return -1
        }
        if (exitCode == 0) listener?.onFinish() else listener?.onError("ffmpeg exit code $exitCode")
        return exitCode
    }

    companion object {
        private val instance = RxFFmpegInvoke()

        @JvmStatic
        fun getInstance(): RxFFmpegInvoke = instance
    }
}
