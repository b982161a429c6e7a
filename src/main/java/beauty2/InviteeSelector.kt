/*
 * Returns the room's invitee when the flag is set, else the inviter; a null one throws.
 */
package beauty2

import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto

class InviteeSelector {
    fun select(useInvitee: Boolean, chatRoom: ChatRoomWithTokenDto): String {
        return if (useInvitee) {
            chatRoom.invitee!!
        } else {
            chatRoom.inviter!!
        }
    }
}
