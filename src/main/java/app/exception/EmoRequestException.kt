package app.exception

/**
 * A request that the server refused outright (an unsupported method, or a refresh token that is
 * no longer valid).
 */
class EmoRequestException(message: String? = null) : RuntimeException(message)
