/*
 * Reads and writes the launcher-alias record and the icon-change switch in one private preferences
 * file. OrganizationManager opens the same file by the same name.
 */
package com.pelnonix.schoolinfocore.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public class PreferencesManager {
    /**
     * Package-private so that OrganizationManager opens the same file; renaming it leaves values
     * already stored under the old name unread.
     */
    static final String PREFERENCES_NAME = "preferences";
    private static final String CURRENT_ACTIVITY_ALIAS = "current_activity_alias";
    private static final String APP_ICON_CHANGES_DISABLED = "app_icon_changes_disabled";

    private final SharedPreferences preferences;

    public PreferencesManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** @return the launcher alias last enabled, or null when none was recorded */
    public String getCurrentActivityAlias() {
        return preferences.getString(CURRENT_ACTIVITY_ALIAS, null);
    }

    public void setCurrentActivityAlias(String alias) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new alias.
        preferences.edit().putString(CURRENT_ACTIVITY_ALIAS, alias).apply();
    }

    public boolean isAppIconChangesDisabled() {
        // Defaults to false, so icon changes stay allowed until the flag is written as true.
        return preferences.getBoolean(APP_ICON_CHANGES_DISABLED, false);
    }
}
