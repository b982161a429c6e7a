/*
 * Two chat entry kinds, CHAT_UP and MAIN, in declaration order.
 */
package feedback

enum class ChatEntryType {
    CHAT_UP, MAIN
}
