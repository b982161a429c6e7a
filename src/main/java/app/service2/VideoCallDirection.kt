package app.service2

/**
 * Tells whether a video call was sent from this side or received.
 */
enum class VideoCallDirection {

    Send,

    Received,

}
