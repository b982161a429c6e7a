package audio

/** The app's audio player service ([app.service.AudioPlayer]). */
typealias AudioPlayService = app.service.AudioPlayer
