/*
 * Stroke-width picker callback that stores the new width on the canvas activity, then gives the
 * drawing view the width the activity now holds.
 */
package app.editor.listeners;

import app.editor.common.dialogs.StrokeWidthPicker;

import com.garvelix.pencilsketchpro.activities.CanvasActivity;

public class CanvasStrokeWidthListener implements StrokeWidthPicker.StrokeWidthChangeListener {

    public final CanvasActivity activity;

    public CanvasStrokeWidthListener(CanvasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStrokeWidthChanged(int strokeWidth) {
        CanvasActivity.setStrokeWidth(activity, strokeWidth);
        // The width is read back from the activity after the setter, so the two steps must stay in
        // this order.
        CanvasActivity.getDrawingView(activity).setPaintStrokeWidth(CanvasActivity.getStrokeWidth(activity));
    }
}
