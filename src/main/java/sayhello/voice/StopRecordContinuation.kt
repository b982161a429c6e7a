/*
 * Stops an active recording, marking it STOP or Complete, and with deleteFile discards the output
 * file.
 */
package sayhello.voice

import c0.D

internal suspend fun SayHelloVoiceUseCaseImpl.stopRecordBody(deleteFile:Boolean){
    if (recordState.D() == RecordStatus.RECORDING) {
        recordStartTime.setValue(null)
        recordState.setValue(if (deleteFile) RecordStatus.STOP else RecordStatus.Complete)
        mediaRecorder.stop()
    }
    // Also runs when not recording, so a completed file gets deleted.
    if (deleteFile) {
        outputFile?.delete()
        outputFile = null
    }
}
