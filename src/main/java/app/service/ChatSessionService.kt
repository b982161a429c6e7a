package app.service

/**
 * The chat that is open now (so that its messages are not announced). Nothing in the app registers
 * an implementation; the chat page clears it, when one is registered, as it closes.
 */
interface ChatSessionService {

    /** The chat page was closed: no chat is open now. */
    fun clearCurrentChat()
}
