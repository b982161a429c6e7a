package chat.domain

/** What the chat is with: the customer service or another user. */
enum class ChatType { Customer, User }
