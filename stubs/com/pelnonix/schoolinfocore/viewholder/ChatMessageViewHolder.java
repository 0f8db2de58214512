// Stand-in: declares only the handlers that SiaEventBusIndex names for this class; the class itself is not part of this code.
package com.pelnonix.schoolinfocore.viewholder;

import com.pelnonix.schoolinfocore.event.conversation.ChatMessageClicked;

public class ChatMessageViewHolder {
    public void onMessageClicked(ChatMessageClicked event) {
    }
}
