// Stand-in: declares only the handlers that SiaEventBusIndex names for this class; the class itself is not part of this code.
package com.pelnonix.schoolinfocore.adapter;

import com.pelnonix.schoolinfocore.event.content.AppStoreLinksChangedEvent;

public class AppStoreLinkAdapter {
    public void onAppStoreLinksUpdated(AppStoreLinksChangedEvent event) {
    }
}
