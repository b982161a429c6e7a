package sayhello.voice

/**
 * States of a recording: stopped, in progress, or finished.
 */
enum class RecordStatus {
    STOP,       //停止状态
    RECORDING,  //录制中
    Complete,   //录制完成
}
