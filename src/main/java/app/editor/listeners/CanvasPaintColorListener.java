/*
 * Color-picker callback that records the chosen paint color on the canvas activity and passes the
 * stored value to its drawing view.
 */
package app.editor.listeners;

import app.editor.common.dialogs.ColorPicker;

import com.garvelix.pencilsketchpro.activities.CanvasActivity;

public class CanvasPaintColorListener implements ColorPicker.ColorChangeListener {

    public final CanvasActivity activity;

    public CanvasPaintColorListener(CanvasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int newColor) {
        CanvasActivity.setPaintColor(activity, newColor);
        // Depends on the setter above having run, since it reads the value back.
        CanvasActivity.getDrawingView(activity).setPaintColor(CanvasActivity.getPaintColor(activity));
    }
}
