package app.videocall.domain

/**
 * The call result page's view model as the page's Compose view model delegates it: the result use
 * case's interface (room id, result, view state, score, finish).
 */
typealias IVideoCallResultViewModel = app.videocall.result.VideoCallResultViewModel
