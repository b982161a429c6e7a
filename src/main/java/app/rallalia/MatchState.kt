package app.rallalia

/**
 * The random match's progress, in the order the match page reads it: not started, waiting for a
 * streamer (15 s), a streamer took it, nobody did (or it went wrong).
 */
enum class MatchState {
    Init,
    Matching,
    MatchSuccess,
    MatchFailed,
}
