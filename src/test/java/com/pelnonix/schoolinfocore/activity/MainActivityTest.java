/*
 * Checks that the app's launch intent opens an activity alias pointing at MainActivity, and that
 * MainActivity is on the bus while started and off it after stop. Membership is probed through
 * registration errors, since Bus offers no lookup.
 */
package com.pelnonix.schoolinfocore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.pelnonix.schoolinfocore.service.Bus;

import org.greenrobot.eventbus.EventBusException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensMainActivityWhichIsOnTheBusWhileStarted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent targets the alias component, not MainActivity itself; the alias's
        // targetActivity ties it to the class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals("com.example.sampleapp.Default", launch.getComponent().getClassName());
        ActivityInfo alias = context.getPackageManager().getActivityInfo(launch.getComponent(), 0);
        assertEquals(MainActivity.class.getName(), alias.targetActivity);

        // setup() runs create, start and resume, so onStart has already registered the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        assertTrue(activity.isResumed());
        // The bus refuses a second registration of a registered subscriber.
        assertThrows(EventBusException.class, () -> Bus.register(activity));

        controller.pause().stop();
        // This succeeds only because onStop unregistered the activity; the unregister after it
        // keeps the shared static bus from holding this activity.
        Bus.register(activity);
        Bus.unregister(activity);
    }
}
