package app.exception

/** A refusal whose [message] is meant for the user. */
class MessageException(message: String) : RuntimeException(message)
