// Stand-in: declares only the handlers that SiaEventBusIndex names for this class; the class itself is not part of this code.
package com.pelnonix.schoolinfocore.service;

import com.pelnonix.schoolinfocore.event.content.SponsorsChangedEvent;

public class SponsorService {
    public void onSponsorsChanged(SponsorsChangedEvent event) {
    }
}
