/*
 * Robolectric tests that drive CanvasActivity through touch events, button clicks and menu items,
 * then read pixels from DrawingView.getBitmap at x = 100. Each stroke runs from x 20 to 200, so
 * column 100 lies inside it and the row decides whether a pixel is on the stroke. Pickers are
 * found by fragment tag after the main looper is idled. The tests set the picker bars directly and
 * click the dialog buttons to check that OK applies and cancel keeps the old value.
 */
package com.garvelix.pencilsketchpro.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;

import app.editor.common.dialogs.ColorPicker;
import app.editor.common.dialogs.StrokeWidthPicker;

import com.garvelix.pencilsketchpro.R;
import com.garvelix.pencilsketchpro.view.DrawingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CanvasActivityTest {
    private static final int OK = DialogInterface.BUTTON_POSITIVE;
    private static final int CANCEL = DialogInterface.BUTTON_NEGATIVE;

    private CanvasActivity activity;
    private DrawingView view;

    @Before
    public void setUp() {
        // setup() takes the activity through its start-up lifecycle calls before the view is
        // looked up.
        activity = Robolectric.buildActivity(CanvasActivity.class).setup().get();
        view = activity.findViewById(R.id.main_drawing_view);
    }

    /** A horizontal finger stroke from x=20 to x=200 at height y. */
    private void stroke(float y) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up share down time t and have rising event times, so they form one
        // gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 110, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, y, 0));
    }

    private int pixel(int y) {
        return view.getBitmap().getPixel(100, y);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs work posted by the click, such as a dialog fragment commit,
        // before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T open(int buttonId, String tag) {
        click(buttonId);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void press(DialogFragment picker, int which) {
        ((AlertDialog) picker.getDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a colour picker, checks it starts at {@code current}, sets {@code color}, presses. */
    private void pickColor(int buttonId, int current, int color, int which) {
        // The tag must match the one the activity shows the colour picker under.
        ColorPicker picker = open(buttonId, "ColorPickerDialog");
        assertEquals(current, picker.getColor());
        picker.channelBars[0].setProgress(Color.red(color));
        picker.channelBars[1].setProgress(Color.green(color));
        // Setting each bar fires the swatch listener, and getColor reads all three back.
        picker.channelBars[2].setProgress(Color.blue(color));
        assertEquals(color, picker.getColor());
        press(picker, which);
    }

    @Test
    public void strokesKeepTheirPaintAndUndoRedoClearWork() {
        // The default width of 10 covers rows 35..45, so row 40 is black while rows 47 and 150
        // show the white background.
        stroke(40);
        assertEquals(Color.BLACK, pixel(40));
        assertEquals(Color.WHITE, pixel(47));
        assertEquals(Color.WHITE, pixel(150));

        // New colour and width apply to the next stroke only.
        view.setPaintColor(Color.RED);
        view.setPaintStrokeWidth(30);
        stroke(100);
        // The first stroke keeps black and width 10 after the settings change, and width 30 at y
        // 100 reaches row 112.
        assertEquals(Color.BLACK, pixel(40));
        assertEquals(Color.WHITE, pixel(47));
        assertEquals(Color.RED, pixel(112));

        click(R.id.canvas_undo);
        assertEquals(Color.WHITE, pixel(100));
        click(R.id.canvas_redo);
        assertEquals(Color.RED, pixel(100));

        // A stroke after undo empties the redo list.
        click(R.id.canvas_undo);
        // The undo above removed the stroke at y 100; this new stroke empties the redo stack, so
        // the redo that follows restores nothing.
        stroke(160);
        click(R.id.canvas_redo);
        assertEquals(Color.WHITE, pixel(100));
        assertEquals(Color.RED, pixel(160));

        // Clear empties both lists, so neither redo nor undo afterwards changes the picture.
        shadowOf(activity).clickMenuItem(R.id.action_canvas_clear);
        assertEquals(Color.WHITE, pixel(40));
        assertEquals(Color.WHITE, pixel(160));
        click(R.id.canvas_redo);
        click(R.id.canvas_undo);
        assertEquals(Color.WHITE, pixel(40));
        assertEquals(Color.WHITE, pixel(160));
    }

    @Test
    public void pickersOpenAtCurrentValueApplyOnOkAndIgnoreCancel() {
        int paint = Color.rgb(200, 30, 60);
        // A fresh activity, so the palette starts at black.
        pickColor(R.id.canvas_palette, Color.BLACK, paint, OK);
        assertEquals(paint, activity.paintColor);
        stroke(60);
        assertEquals(paint, pixel(60));
        pickColor(R.id.canvas_palette, paint, Color.BLUE, CANCEL);
        assertEquals(paint, activity.paintColor);
        stroke(100);
        assertEquals(paint, pixel(100));

        int background = Color.rgb(10, 120, 10);
        pickColor(R.id.canvas_background, Color.WHITE, background, OK);
        assertEquals(background, activity.backgroundColor);
        // The background shows wherever there is no stroke, while the earlier stroke at 60 keeps
        // its paint.
        assertEquals(background, pixel(150));
        assertEquals(paint, pixel(60));
        pickColor(R.id.canvas_background, background, Color.YELLOW, CANCEL);
        assertEquals(background, activity.backgroundColor);
        assertEquals(background, pixel(150));

        StrokeWidthPicker widthPicker = open(R.id.canvas_stroke, "StrokeSelectorDialog");
        // The starting width is 10, and the bar's max gives 50, so the maximum passed to the
        // picker is 50.
        assertEquals(10, widthPicker.getStrokeWidth());
        widthPicker.widthBar.setProgress(widthPicker.widthBar.getMax());
        assertEquals(50, widthPicker.getStrokeWidth());
        press(widthPicker, OK);
        assertEquals(50, activity.strokeWidth);
        stroke(200);
        // Width 50 at y 200 covers rows 175..225, so row 222 is painted.
        assertEquals(paint, pixel(222));

        widthPicker = open(R.id.canvas_stroke, "StrokeSelectorDialog");
        assertEquals(50, widthPicker.getStrokeWidth());
        widthPicker.widthBar.setProgress(0);
        press(widthPicker, CANCEL);
        assertEquals(50, activity.strokeWidth);
        // Cancel leaves both the activity's width and the view's width at 50.
        assertEquals(50, view.strokeWidth);
    }
}
