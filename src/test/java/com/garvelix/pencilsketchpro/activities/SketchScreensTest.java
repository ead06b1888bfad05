/*
 * Exercises the two picture screens and the static bitmaps that carry a picture between them.
 * ImagePreprocessActivity works on workingBitmap: its turn and mirror buttons are checked pixel by
 * pixel on a 3x2 picture, and its check item hands the picture to
 * ImageEditingActivity.originalBitmap before finishing. ImageEditingActivity runs each filter as
 * an AsyncTask. Here doInBackground runs on a single-thread executor; the check waits for it, then
 * idles the main looper so onPostExecute runs. Results are checked for size, gray versus colour
 * output, the strength bar's range and survival across a rotation, and screens started with a null
 * picture toast an error and finish.
 */
package com.garvelix.pencilsketchpro.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.garvelix.pencilsketchpro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SketchScreensTest {
    /**
     * Opaque ARGB colours. MARK is a single pixel that tracks where a turn or flip moves the
     * top-left corner.
     */
    private static final int WHITE = 0xFFFFFFFF, MARK = 0xFF2040C0;
    // The app's AsyncTasks run their doInBackground here, off the main thread.
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @After
    public void stopBackground() {
        // shutdownNow interrupts any task still running, so the thread doesn't outlast the test.
        background.shutdownNow();
    }

    private static int[] px(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        // Row-major with a stride equal to the width, so index y*width + x holds pixel (x, y).
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Clicks a button; the picture shown must be w x h, white except MARK at (x, y). */
    private static void click(ImagePreprocessActivity a, int button, int w, int h, int x, int y) {
        a.findViewById(button).performClick();
        Bitmap b = shown(a.findViewById(R.id.bitmapView));
        // The view must show the very object held in workingBitmap, so each button has to update
        // both together.
        assertSame(ImagePreprocessActivity.workingBitmap, b);
        // Width and height are compared as one string so a failure reports both.
        assertEquals(w + "x" + h, b.getWidth() + "x" + b.getHeight());
        for (int j = 0; j < h; j++)
            for (int i = 0; i < w; i++)
                assertEquals(i + "," + j, i == x && j == y ? MARK : WHITE, b.getPixel(i, j));
    }

    @Test
    public void preprocessButtonsTurnAndMirrorThenCheckHandsPictureOn() {
        Bitmap start = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        start.eraseColor(WHITE);
        start.setPixel(0, 0, MARK);
        ImagePreprocessActivity.workingBitmap = start;
        ImagePreprocessActivity a = Robolectric.buildActivity(ImagePreprocessActivity.class).setup().get();

        // A clockwise turn of a w x h picture maps (x, y) to (h-1-y, x). For 3x2, (0,0) becomes
        // (1,0) in a 2x3 result, and a second turn gives (3-1-0, 1) = (2,1) in 3x2.
        click(a, R.id.buttonRightRotate, 2, 3, 1, 0); // top-left goes top-right
        click(a, R.id.buttonRightRotate, 3, 2, 2, 1); // half turn: bottom-right
        // A counter-clockwise turn maps (x, y) to (y, w-1-x). (2,1) in 3x2 becomes (1,0) in 2x3,
        // which then becomes (0,0) in 3x2.
        click(a, R.id.buttonLeftRotate, 2, 3, 1, 0);
        click(a, R.id.buttonLeftRotate, 3, 2, 0, 0); // back where it started
        // A horizontal flip maps x to w-1-x, so (0,0) goes to (2,0). The vertical flip then maps y
        // to h-1-y, giving (2,1).
        click(a, R.id.buttonFlipHorizontal, 3, 2, 2, 0);
        click(a, R.id.buttonFlipVertical, 3, 2, 2, 1);

        // Snapshot taken before check, because leaving the screen sets workingBitmap to null.
        int[] last = px(ImagePreprocessActivity.workingBitmap);
        shadowOf(a).clickMenuItem(R.id.action_check);
        assertEquals(ImageEditingActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Bitmap handed = ImageEditingActivity.originalBitmap;
        assertEquals("3x2", handed.getWidth() + "x" + handed.getHeight());
        // The handed picture must match pixel for pixel, whether or not it is the same object.
        assertArrayEquals(last, px(handed));
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingPreprocessLeavesNoRecycledPictureBehind() {
        // Both exits, back and check, are run, each on a fresh picture.
        for (boolean check : new boolean[]{false, true}) {
            ImagePreprocessActivity.workingBitmap = picture();
            ImagePreprocessActivity a = Robolectric.buildActivity(ImagePreprocessActivity.class).setup().get();
            if (check) shadowOf(a).clickMenuItem(R.id.action_check);
            else a.onBackPressed();
            assertTrue(a.isFinishing());
            // The closing screen may still be drawn; a recycled bitmap would throw here.
            a.previewView.draw(new Canvas(Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888)));
            // Either exit leaves workingBitmap null, so a later preprocess screen cannot pick up
            // this picture.
            assertNull(ImagePreprocessActivity.workingBitmap);
        }
    }

    @Test
    public void screensWithoutPictureShowErrorAndFinish() {
        ImagePreprocessActivity.workingBitmap = null;
        Activity pre = Robolectric.buildActivity(ImagePreprocessActivity.class).setup().get();
        String error = pre.getString(R.string.error_message);
        // Toast counts start at zero in each test, so the first screen must show exactly one toast
        // and the second screen one more.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertTrue(pre.isFinishing());

        ImageEditingActivity.originalBitmap = null;
        Activity edit = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    /** 24x16: a light yellow half beside a dark blue and a green quarter, so edges exist. */
    private static Bitmap picture() {
        Bitmap b = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 24; x++)
                b.setPixel(x, y, x < 12 ? 0xFFF0C83C : y < 8 ? 0xFF1E288C : 0xFF3CA050);
        return b;
    }

    private ImageEditingActivity editing(Bitmap original) {
        // Sends AsyncTask background work to this test's executor. It must be set before the
        // activity starts any task.
        ShadowPausedAsyncTask.overrideExecutor(background);
        ImageEditingActivity.originalBitmap = original;
        return Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
    }

    /** Clicks a filter button, waits for its background work, then lets onPostExecute run. */
    private Bitmap run(ImageEditingActivity a, int button) throws Exception {
        a.findViewById(button).performClick();
        assertTrue(a.progressDialog.isShowing());
        background.submit(() -> { }).get(); // single thread: the task before it is done
        // Idling runs the queued onPostExecute on the main looper, which sets currentBitmap,
        // updates the view and dismisses the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.progressDialog.isShowing());
        return a.currentBitmap;
    }

    @Test
    public void everyStyleGivesGrayAndColourResults() throws Exception {
        Bitmap original = picture();
        int[] orig = px(original);
        ImageEditingActivity a = editing(original);
        // 0 stands for no radio button checked, which is produced by clearCheck below.
        int[] styles = {0, R.id.radio_draw, R.id.radio_pencil, R.id.radio_sketch,
                R.id.radio_paint, R.id.radio_doodle};
        for (int style : styles) {
            if (style == 0) a.optionGroup.clearCheck();
            else a.findViewById(style).performClick();
            for (boolean gray : new boolean[]{true, false}) {
                Bitmap out = run(a, gray ? R.id.buttonGray : R.id.buttonColor);
                String what = (style == 0 ? "none" : a.getResources().getResourceEntryName(style))
                        + (gray ? " gray" : " colour");
                assertEquals(what, "24x16", out.getWidth() + "x" + out.getHeight());
                int[] p = px(out);
                // The returned result must be exactly what the image view shows.
                assertArrayEquals(what, p, px(shown(a.imageView)));
                assertFalse(what + " same as original", Arrays.equals(orig, p));
                boolean colour = false;
                for (int c : p)
                    colour |= Color.red(c) != Color.green(c) || Color.green(c) != Color.blue(c);
                assertEquals(what + " has colour", !gray, colour);
            }
        }
        // After all twelve runs (six styles, gray and colour), the original's pixels still equal
        // the snapshot, so no filter writes into it.
        assertArrayEquals(orig, px(ImageEditingActivity.originalBitmap));
    }

    @Test
    public void strengthBarGoesFromOriginalToResult() throws Exception {
        ImageEditingActivity a = editing(picture());
        a.findViewById(R.id.radio_sketch).performClick();
        Bitmap result = run(a, R.id.buttonColor);
        SeekBar bar = a.findViewById(R.id.sketchSeekBar);
        // After a filter the bar sits at its maximum, matching the full result.
        assertEquals(bar.getMax(), bar.getProgress());

        // Progress 0 must show the original and the maximum must show the filter result. Values in
        // between are not checked.
        bar.setProgress(0);
        assertArrayEquals(px(ImageEditingActivity.originalBitmap), px(shown(a.imageView)));
        bar.setProgress(bar.getMax());
        assertArrayEquals(px(result), px(shown(a.imageView)));
    }

    @Test
    public void filterResultSurvivesTurningTheScreen() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(background);
        ImageEditingActivity.originalBitmap = picture();
        ActivityController<ImageEditingActivity> screen =
                Robolectric.buildActivity(ImageEditingActivity.class).setup();
        // The gray task starts, then the screen is recreated in landscape before the task
        // finishes. The result must still reach the new activity instance.
        screen.get().findViewById(R.id.buttonGray).performClick();
        Configuration turned = new Configuration(screen.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        screen.configurationChange(turned);
        background.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        // After configurationChange, screen.get() returns the recreated activity, not the one that
        // started the task.
        ImageEditingActivity a = screen.get();
        assertFalse(a.progressDialog.isShowing());
        assertNotNull(a.currentBitmap);
        assertArrayEquals(px(a.currentBitmap), px(shown(a.imageView)));
    }
}
