/*
 * Runs an FFmpeg command string through RxFFmpeg as a suspending CommandService call that returns
 * when the listener reports finish and throws when it reports an error.
 */
package com.xiaojinzi.module.common.ffmpeg.spi

import com.xiaojinzi.component.anno.ServiceAnno

import io.microshow.rxffmpeg.RxFFmpegInvoke

import app.platform.spi.CommandService

import kotlin.coroutines.suspendCoroutine

@ServiceAnno(CommandService::class)
class FFmpegSpiImpl : CommandService {

    override suspend fun executeCommand(command: String) {
        // Splits on each single space, so "-i a.mp4 b.mp3" becomes three arguments.
        val commands = command.split(" ")
        val commandStringArray = commands.toTypedArray()
        suspendCoroutine<Unit> { con ->
            RxFFmpegInvoke.getInstance().runCommand(
                commandStringArray,
                FFmpegCommandListener(con)
            )
        }
    }

}
