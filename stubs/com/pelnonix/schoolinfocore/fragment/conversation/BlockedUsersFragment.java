// Stand-in: declares only the handlers that SiaEventBusIndex names for this class; the class itself is not part of this code.
package com.pelnonix.schoolinfocore.fragment.conversation;

import com.pelnonix.schoolinfocore.event.ParticipantFilteringCompletedEvent;
import com.pelnonix.schoolinfocore.event.conversation.ConversationParticipantSelectionChanged;

public class BlockedUsersFragment {
    public void onConversationParticipantSelectionChanged(ConversationParticipantSelectionChanged event) {
    }

    public void onParticipantFilteringCompleted(ParticipantFilteringCompletedEvent event) {
    }
}
