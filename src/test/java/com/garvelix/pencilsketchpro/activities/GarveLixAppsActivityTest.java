package com.garvelix.pencilsketchpro.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.garvelix.pencilsketchpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class GarveLixAppsActivityTest {

    @Test
    public void rowsOpenStorePagesAndUpCloses() {
        GarveLixAppsActivity apps = Robolectric.buildActivity(GarveLixAppsActivity.class).setup().get();
        // rows and ids are parallel arrays: index i pairs a row view with the package id its click
        // must open.
        int[] rows = {R.id.water_reflection, R.id.sketch_master, R.id.ds_photo_editor};
        String[] ids = {"com.example.waterreflectionpro", "com.example.sketchmasterpro",
                "com.ixmenia.demoapp"};
        for (int i = 0; i < rows.length; i++) {
            apps.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(apps).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse("market://details?id=" + ids[i]), intent.getData());
        }
        // Each click started exactly one activity, so a null here proves no extra intent was
        // queued.
        assertNull(shadowOf(apps).getNextStartedActivity());

        assertTrue(apps.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(apps.isFinishing());
    }

    @Test
    public void withoutStoreAppRowOpensWebPage() {
        GarveLixAppsActivity apps = Robolectric.buildActivity(GarveLixAppsActivity.class).setup().get();
        shadowOf(apps.getApplication()).checkActivities(true);
        // Only a browser is installed.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ShadowPackageManager packages = shadowOf(apps.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // The filter matches only ACTION_VIEW on https with the default category, which is the
        // shape an implicit startActivity intent needs.
        packages.addIntentFilterForActivity(browser, web);

        apps.findViewById(R.id.ds_photo_editor).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.ixmenia.demoapp"),
                shadowOf(apps).getNextStartedActivity().getData());
    }
}
