package com.garvelix.pencilsketchpro.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.garvelix.pencilsketchpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class GarveLixAppsActivityTest {

    @Test
    public void rowsOpenStorePagesAndUpCloses() {
        GarveLixAppsActivity apps = Robolectric.buildActivity(GarveLixAppsActivity.class).setup().get();
        int[] rows = {R.id.water_reflection, R.id.sketch_master, R.id.ds_photo_editor};
        String[] ids = {"com.example.waterreflectionpro", "com.example.sketchmasterpro",
                "com.ixmenia.demoapp"};
        for (int i = 0; i < rows.length; i++) {
            apps.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(apps).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse("market://details?id=" + ids[i]), intent.getData());
        }
        assertNull(shadowOf(apps).getNextStartedActivity());

        assertTrue(apps.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(apps.isFinishing());
    }
}
