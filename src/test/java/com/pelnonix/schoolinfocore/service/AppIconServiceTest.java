/*
 * Drives AppIconService against Robolectric's package manager and the app's preferences.
 * changeIcon enables one alias named after the server region and organization id, disables the
 * previous one and records the alias. HomeFragment receives the new alias on registration, so the
 * event is posted sticky. resetIcon returns to the Default alias, a stored flag makes changeIcon
 * do nothing, and the icon resource lookup follows the organization id and the static base
 * address.
 */
package com.pelnonix.schoolinfocore.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.pelnonix.schoolinfocore.event.AppIconChangedEvent;
import com.pelnonix.schoolinfocore.fragment.HomeFragment;
import com.pelnonix.schoolinfocore.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppIconServiceTest {
    /**
     * Aliases are this package name plus a suffix such as .Default or .UsOrg42.
     */
    private static final String PACKAGE = "com.example.sampleapp";

    private Context context;
    private SharedPreferences preferences;
    private AppIconService service;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Same file name as PreferencesManager.PREFERENCES_NAME, so values written here reach the
        // service.
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        service = new AppIconService(context, new OrganizationManager(context), new PreferencesManager(context));
    }

    /**
     * A component whose state was never set reports COMPONENT_ENABLED_STATE_DEFAULT.
     */
    private int state(String alias) {
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(PACKAGE, PACKAGE + alias));
    }

    private String recordedAlias() {
        return new PreferencesManager(context).getCurrentActivityAlias();
    }

    @Test
    public void iconCanChangeForTheAppsPackage() {
        assertTrue(service.canChangeIcon());
    }

    @Test
    public void changeIconSwitchesToTheOrgAliasAndTellsHomeFragment() {
        // false selects the Us alias for organization 42; true, further down, selects the Ca one.
        service.changeIcon(42, false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(".UsOrg42"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(".Default"));
        assertEquals(PACKAGE + ".UsOrg42", recordedAlias());

        List<String> aliases = new ArrayList<>();
        HomeFragment home = new HomeFragment() {
            @Override
            public void onAppIconChanged(AppIconChangedEvent event) {
                aliases.add(event.getAlias());
            }
        };
        // The handler is registered and removed at once, yet it still fires, because the event was
        // posted sticky and is replayed during register.
        Bus.register(home);
        Bus.unregister(home);
        assertEquals(List.of(PACKAGE + ".UsOrg42"), aliases);

        service.changeIcon(42, true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(".CaOrg42"));
        // UsOrg42, which the first call enabled, is switched off when the Ca alias takes over.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(".UsOrg42"));
    }

    @Test
    public void changeIconDoesNothingWhenIconChangesAreDisabled() {
        // commit() writes synchronously, so the service sees the flag on the next call.
        preferences.edit().putBoolean("app_icon_changes_disabled", true).commit();
        service.changeIcon(42, false);
        // DEFAULT and a null record show that the call touched neither the package manager nor the
        // preferences.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state(".UsOrg42"));
        assertNull(recordedAlias());
    }

    @Test
    public void resetIconGoesBackToTheDefaultAlias() {
        service.changeIcon(42, false);
        service.resetIcon();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(".Default"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(".UsOrg42"));
        assertEquals(PACKAGE + ".Default", recordedAlias());
    }

    @Test
    public void iconResourceFollowsServerAndOrganization() {
        // Organization 42 maps to ic_us_org_42 on the default server; 0 gives null, while 7 gives
        // 0 rather than null.
        assertEquals("ic_us_org_42", context.getResources().getResourceEntryName(service.getAppIconResourceId(42)));
        assertNull(service.getAppIconResourceId(0));
        assertEquals(Integer.valueOf(0), service.getAppIconResourceId(7));
        String baseUrl = ApiClient.CURRENT_BASE_URL;
        // The static base address decides the region, so the Canadian server yields ic_ca_org_42;
        // the finally block restores the field so later tests use the default.
        ApiClient.CURRENT_BASE_URL = "https://api-ca.example.com/";
        try {
            assertEquals("ic_ca_org_42", context.getResources().getResourceEntryName(service.getAppIconResourceId(42)));
        } finally {
            ApiClient.CURRENT_BASE_URL = baseUrl;
        }
    }

    @Test
    public void currentIconResourceFollowsTheCurrentOrganization() {
        // With no stored organization, OrganizationManager answers -1 and the service returns
        // null.
        assertNull(service.getCurrentAppIconResourceId());
        // Once 42 is stored, the current-icon lookup gives the same id as asking for 42 directly.
        preferences.edit().putInt("current_org_id", 42).commit();
        assertEquals(service.getAppIconResourceId(42), service.getCurrentAppIconResourceId());
    }
}
