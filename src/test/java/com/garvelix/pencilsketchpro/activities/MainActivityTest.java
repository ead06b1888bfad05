/*
 * Drives the launcher screen end to end. It finds the screen through the MAIN/LAUNCHER query
 * rather than by class, then checks that its buttons start the canvas and more-apps screens and
 * that the sketch button asks for an image through ACTION_GET_CONTENT. A readable picked image is
 * decoded into the static ImagePreprocessActivity.workingBitmap before that screen starts. An
 * unreadable one leaves the static null, and the preprocess screen then toasts the error and
 * finishes. A cancelled pick starts nothing.
 */
package com.garvelix.pencilsketchpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.garvelix.pencilsketchpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsEachScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Exactly one launcher activity must exist in this package, and its class is loaded by the
        // name in its ResolveInfo, so the launcher is tested by what the manifest declares.
        assertEquals(1, found.size());
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher).setup().get();

        main.findViewById(R.id.buttonDraw).performClick();
        assertEquals(CanvasActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.buttonMoreApps).performClick();
        assertEquals(GarveLixAppsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.buttonSketchPhoto).performClick();
        // The pick is started for a result, and this same intent is passed back to receiveResult
        // below so Robolectric routes it to onActivityResult with the matching request code.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The picker hands back a picture.
        Bitmap picture = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        // A 6x4 PNG has different width and height, so a decode that swapped them would be caught.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/picked/1");
        shadowOf(main.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePreprocessActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(ImagePreprocessActivity.workingBitmap);
        assertEquals(6, ImagePreprocessActivity.workingBitmap.getWidth());
        assertEquals(4, ImagePreprocessActivity.workingBitmap.getHeight());

        // An unreadable one leaves no picture, and the next screen says so.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///no/such/picture.png")));
        // A screen is still started after a failed decode, and it is built from that intent to
        // check how it reacts to the null picture.
        next = shadowOf(main).getNextStartedActivity();
        assertNull(ImagePreprocessActivity.workingBitmap);
        ImagePreprocessActivity preprocess = Robolectric.buildActivity(
                ImagePreprocessActivity.class, next).setup().get();
        assertEquals(main.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        assertEquals(true, preprocess.isFinishing());

        // A cancelled pick starts nothing.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
