package app.message.ui

/*
 * The names that the raw Message tab (MessageHomeScreen) calls and no file defines: its view model
 * and its click actions, which are the Open* actions of this package.
 */

/** The Message tab's view model. */
typealias AppUpdateViewModel = ConversationViewModel

/** "清空": asks to clear every conversation. */
typealias OnClearClick = ReloadAction

/** The system notices entry. */
typealias OnSystemMessageClick = OpenSystemNotificationsAction

/** The call records entry. */
typealias OnCallRecordsClick = OpenVideoCallHistoryAction

/** The chat friends entry. */
typealias OnFriendListClick = OpenChatFriendAction

/** The new users entry (streamers). */
typealias OnNewUserClick = OpenUserRecommendedAction

/** The online service entry (users). */
typealias OnOnlineServiceClick = OpenOnlineServiceAction

/** A long press on a conversation: asks to delete it. */
typealias OnConversationLongClick = OpenConversationAction

/** A tap on a conversation: opens its chat. */
typealias OnConversationClick = OpenChatRouteAction
