/*
 * Re-filters the image on every progress change. Progress becomes a fraction of the bar's maximum,
 * ImageFilters applies that amount using the static original bitmap and the activity's current
 * bitmap, and the result is shown in the activity's image view.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import app.editor.sketch.filters.ImageFilters;

import com.garvelix.pencilsketchpro.activities.ImageEditingActivity;

public class ImageEditingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditingActivity activity;

    public ImageEditingSeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Does nothing while no current bitmap is loaded.
        if (ImageEditingActivity.getCurrentBitmap(activity) == null) return;

        // The float multiply prevents integer division: progress 25 on a max of 100 gives 0.25,
        // not 0. fromUser is not checked, so setting the progress from code also filters.
        Bitmap imgBitmapToEdit = ImageFilters.applyFilter(activity,
                ImageEditingActivity.originalBitmap,
                ImageEditingActivity.getCurrentBitmap(activity),
                (progress * 1.0f / seekBar.getMax()));
        ImageEditingActivity.getImageView(activity).setImageBitmap(imgBitmapToEdit);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
