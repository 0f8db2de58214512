// Stand-in: declares only the handlers that SiaEventBusIndex names for this class; the class itself is not part of this code.
package com.pelnonix.schoolinfocore.view;

import com.pelnonix.schoolinfocore.event.NetworkStateChangedEvent;

public class NoNetworkDialog {
    public void onNetworkStateChanged(NetworkStateChangedEvent event) {
    }
}
