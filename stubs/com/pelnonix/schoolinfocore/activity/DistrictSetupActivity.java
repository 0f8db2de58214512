// Stand-in: declares only the handlers that SiaEventBusIndex names for this class; the class itself is not part of this code.
package com.pelnonix.schoolinfocore.activity;

import com.pelnonix.schoolinfocore.event.LocationProviderChangedEvent;

public class DistrictSetupActivity {
    public void onLocationProviderChanged(LocationProviderChangedEvent event) {
    }
}
