// Stand-in: declares only the handlers that SiaEventBusIndex names for this class; the class itself is not part of this code.
package com.pelnonix.schoolinfocore.adapter;

import com.pelnonix.schoolinfocore.event.content.QuickLinksChangedEvent;

public class QuickLinkListItemAdapter {
    public void onContactsUpdated(QuickLinksChangedEvent event) {
    }
}
