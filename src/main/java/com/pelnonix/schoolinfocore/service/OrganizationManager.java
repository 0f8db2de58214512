/*
 * Reads the chosen organization id from the same preferences file that PreferencesManager uses,
 * opened through its package-private PREFERENCES_NAME, so both classes and AppIconServiceTest read
 * and write one store.
 */
package com.pelnonix.schoolinfocore.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Knows which organization the app shows, as kept in the app's preferences.
 */
public class OrganizationManager {
    private static final String CURRENT_ORG_ID = "current_org_id";

    private final SharedPreferences preferences;

    public OrganizationManager(Context context) {
        preferences = context.getSharedPreferences(PreferencesManager.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** @return the current organization's id, or -1 when none is chosen */
    public int getCurrentOrgId() {
        return preferences.getInt(CURRENT_ORG_ID, -1);
    }
}
