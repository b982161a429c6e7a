package app.service

/**
 * Declaration order fixes the ordinals, so reordering changes any value based on them.
 */
enum class PlayState {
    /** Playing */
    PLAYING,

    /** Pause */
    PAUSE,

    /** Completed */
    COMPLETED,

    /** Stop */
    STOP,
}
