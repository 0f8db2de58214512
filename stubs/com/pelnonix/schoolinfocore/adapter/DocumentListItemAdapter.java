// Stand-in: declares only the handlers that SiaEventBusIndex names for this class; the class itself is not part of this code.
package com.pelnonix.schoolinfocore.adapter;

import com.pelnonix.schoolinfocore.event.content.DocumentsChangedEvent;

public class DocumentListItemAdapter {
    public void onDocumentsUpdated(DocumentsChangedEvent event) {
    }
}
