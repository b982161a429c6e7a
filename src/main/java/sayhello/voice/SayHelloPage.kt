/*
 * Screen states of the greeting voice flow: list, create steps and edit re-record steps.
 */
package sayhello.voice

/**
 * 问好
 */
enum class SayHelloPage {
    LIST,
    CREATE_PREPARE,
    CREATE_RECORDING,
    CREATE_RECORD_COMPLETED,
    EDIT_PREPARE,
    EDIT_RETRY_RECORD,
    EDIT_RETRY_RECORDING,
    EDIT_RETRY_RECORD_COMPLETED,
}
