/*
 * Names the two places a chat can be pointed at.
 */
package chat.domain

enum class ChatTarget { OnlineService, Chat }
