/*
 * Color-picker callback that stores the chosen background color on the canvas activity, then
 * applies the stored value to its drawing view.
 */
package app.editor.listeners;

import app.editor.common.dialogs.ColorPicker;

import com.garvelix.pencilsketchpro.activities.CanvasActivity;

public class CanvasBackgroundListener implements ColorPicker.ColorChangeListener {

    public final CanvasActivity activity;

    public CanvasBackgroundListener(CanvasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int newColor) {
        CanvasActivity.setBackgroundColor(activity, newColor);
        // Reads the color back from the activity rather than using newColor, so the setter above
        // must run first.
        CanvasActivity.getDrawingView(activity).setBackgroundColor(CanvasActivity.getBackgroundColor(activity));
    }
}
