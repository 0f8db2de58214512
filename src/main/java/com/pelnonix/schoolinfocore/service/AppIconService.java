package com.pelnonix.schoolinfocore.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelnonix.schoolinfocore.BuildConfig;
import com.pelnonix.schoolinfocore.event.AppIconChangedEvent;
import com.pelnonix.schoolinfocore.network.ApiClient;

/**
 * Service for swapping out app icon and name on select builds. For this to
 * work, there must be activity-alias entries in the AndroidManifest file for
 * each organization (".CaOrg" or ".UsOrg" + orgId), plus a ".Default" entry.
 * Icons are looked up in the drawable folders with the naming convention
 * "ic_" + ("ca" or "us") + "_org_" + orgId.
 *
 */
public class AppIconService {
    private static final String US_ALIAS = ".UsOrg";
    private static final String CA_ALIAS = ".CaOrg";

    protected Context context;
    protected OrganizationManager organizationManager;
    protected PreferencesManager preferencesManager;

    public AppIconService(Context context, OrganizationManager organizationManager,
            PreferencesManager preferencesManager) {
        this.context = context;
        this.organizationManager = organizationManager;
        this.preferencesManager = preferencesManager;
    }

    /**
     * See if the app has valid aliases for the Icon/Name swapping
     *
     * @return A boolean representing whether the icon/name can be changed
     */
    public boolean canChangeIcon() {

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            final String defaultAlias = getDefaultAliasName();
            // A package reporting no activities throws here, is caught, and yields false.
            for (ActivityInfo ai : info.activities) {
                if (ai.name.equals(defaultAlias)) {
                    return true;
                }
                // Matching by substring accepts any org id, so one org alias in the manifest is
                // enough.
                if (ai.name.contains(US_ALIAS) || ai.name.contains(CA_ALIAS)) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reset the icon/name to the default values
     */
    public void resetIcon() {
        final String defaultAlias = getDefaultAliasName();
        final String prevAlias = preferencesManager.getCurrentActivityAlias();
        // If the default cannot be enabled, the previous alias stays enabled.
        if (!defaultAlias.equals(prevAlias)) {
            if (enableAlias(defaultAlias)) {
                disableAlias(prevAlias);
            }
        }
    }

    /**
     * Change the icon/name to the activity alias of the given organization
     *
     * @param orgId     The id of the new organization
     * @param isCaOrg   A boolean representing if this is a Canadian org or not
     */
    public void changeIcon(int orgId, boolean isCaOrg) {
        if (preferencesManager.isAppIconChangesDisabled()) {
            return;
        }
        // For example, org 42 in Canada gives "com.example.sampleapp.CaOrg42".
        String alias = BuildConfig.APPLICATION_ID + (isCaOrg ? CA_ALIAS : US_ALIAS) + orgId;
        final String currentAlias = preferencesManager.getCurrentActivityAlias();
        if (alias.equals(currentAlias)) {
            return;
        }
        // Enable the new alias before disabling the old one, so at least one launcher alias stays
        // enabled throughout. If enabling fails, fall back to the default icon.
        if (enableAlias(alias)) {
            // Sticky, so subscribers that register later still receive the latest alias.
            Bus.postSticky(new AppIconChangedEvent(alias));
            // A null stored alias means none was ever recorded, so the default alias is taken as
            // the one currently active.
            disableAlias(currentAlias == null ? getDefaultAliasName() : currentAlias);
        } else {
            resetIcon();
        }
    }

    public Integer getCurrentAppIconResourceId() {
        return getAppIconResourceId(organizationManager.getCurrentOrgId());
    }

    /**
     * Returns the icon resource ID for the specified organization ID
     *
     * @param orgId an integer representing the ID of the organization to look
     *              for (-1 is invalid)
     * @return an Integer which is the resource id for the icon from the app.
     * Can be null
     */
    public Integer getAppIconResourceId(int orgId) {
        // Ids of zero or below yield null.
        if (orgId > 0) {
            // TODO: The prefix only depends on which server the app is using,
            // not on where the organization actually is
            String orgPrefix = ApiClient.CURRENT_BASE_URL.contains("https://api-ca.example") ? "ca" : "us";
            // For example, org 42 on the CA server gives "ic_ca_org_42". getIdentifier returns 0
            // when no such drawable exists, so the result can be 0 rather than null.
            String resourceDrawable = String.format("ic_%s_org_%d", orgPrefix, orgId);
            try {
                int iconId = context.getResources().getIdentifier(resourceDrawable, "drawable",
                        context.getPackageName());
                return iconId;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private boolean enableAlias(String alias) {
        try {
            PackageManager pm = context.getPackageManager();
            ComponentName componentName = getComponentName(alias);
            // An alias that is already enabled counts as success, and the stored current alias is
            // left unchanged.
            if (pm.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                return true;
            }
            // DONT_KILL_APP keeps the running process alive while the component state changes.
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
            // Recorded only after the enable call returned without throwing.
            preferencesManager.setCurrentActivityAlias(alias);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Disable an alias activity (name/icon)
     *
     * @param alias The name of the alias activity
     */
    private void disableAlias(String alias) {
        try {
            PackageManager pm = context.getPackageManager();
            ComponentName componentName = getComponentName(alias);
            if (pm.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                return;
            }
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Return the full component name for the alias
     *
     * @param alias The name of the alias
     * @return The full component name of the activity alias
     */
    private ComponentName getComponentName(String alias) {
		return new ComponentName(BuildConfig.APPLICATION_ID, alias);
	}

    /**
     * Return the name of the default alias
     *
     * @return The name of the default alias
     */
    private String getDefaultAliasName() {
        return BuildConfig.APPLICATION_ID + ".Default";
    }
}
