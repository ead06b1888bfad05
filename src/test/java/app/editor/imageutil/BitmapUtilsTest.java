/*
 * Robolectric tests for BitmapUtils. Scaling must keep the aspect ratio, and square cropping must
 * keep the centre in both orientations. Saving must pick PNG or JPEG, write under the external
 * storage root, and fall back to a default folder for a blank name.
 */
package app.editor.imageutil;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void scalesKeepingAspectAndCropsTheCentre() {
        // A 400 by 300 picture scaled with 200 must come back 200 by 150, keeping its 4:3 shape.
        Bitmap scaled = BitmapUtils.scaleBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), 200);
        assertEquals(200, scaled.getWidth());
        assertEquals(150, scaled.getHeight());

        // Red margins around a blue centre square: only blue survives the crop.
        for (boolean wide : new boolean[]{true, false}) {
            Bitmap b = Bitmap.createBitmap(wide ? 400 : 300, wide ? 300 : 400, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.RED);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    b.setPixel(wide ? x + 50 : x, wide ? y : y + 50, Color.BLUE);
                }
            }
            Bitmap square = BitmapUtils.cropToSquareAndScale(b, 100);
            assertEquals(100, square.getWidth());
            assertEquals(100, square.getHeight());
            for (int[] p : new int[][]{{0, 0}, {99, 0}, {0, 99}, {99, 99}, {50, 50}}) {
                assertEquals(Color.BLUE, square.getPixel(p[0], p[1]));
            }
        }
    }

    @Test
    public void savesPngOrJpgIntoTheFolder() {
        Context context = RuntimeEnvironment.getApplication();
        File root = Environment.getExternalStorageDirectory();

        Bitmap clear = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // Only this pixel is opaque and the rest stay transparent; the test expects a PNG whose
        // alpha at (0, 0) is kept as 0.
        clear.setPixel(4, 3, Color.GREEN);
        File png = BitmapUtils.saveBitmap(context, clear, "Mine");
        assertTrue(png.getName().endsWith(".png"));
        assertEquals(new File(root, "Mine").getAbsolutePath(), png.getParentFile().getAbsolutePath());
        Bitmap back = BitmapFactory.decodeFile(png.getPath());
        assertEquals(0, Color.alpha(back.getPixel(0, 0)));
        assertEquals(Color.GREEN, back.getPixel(4, 3));

        Bitmap opaque = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        opaque.eraseColor(Color.WHITE);
        // A white picture with one transparent pixel is still expected to be written as JPEG.
        opaque.setPixel(5, 5, Color.TRANSPARENT);
        // A name made only of spaces is expected to go into the default folder checked below.
        File jpg = BitmapUtils.saveBitmap(context, opaque, "  ");
        assertTrue(jpg.getName().endsWith(".jpg"));
        assertEquals(new File(root, "DS_Photo_Editor").getAbsolutePath(),
                jpg.getParentFile().getAbsolutePath());
        // JPEG colours are lossy, so only the decoded width is compared.
        assertEquals(8, BitmapFactory.decodeFile(jpg.getPath()).getWidth());
    }
}
