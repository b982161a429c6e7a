package record

/** What records a voice greeting ([sayhello.voice.SayHelloVoiceUseCase]). */
typealias RecordController = sayhello.voice.SayHelloVoiceUseCase
