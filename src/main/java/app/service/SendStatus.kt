/*
 * Enumerates four send states: sending, success, failure and other.
 */
package app.service

enum class SendStatus {
    Sending,
    SendSuccess,
    SendFail,
    Other;
}
