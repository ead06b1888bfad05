/*
 * Turns a bitmap from the static field into one of twelve filtered versions, picked from six
 * styles by the checked radio button and from a gray or color button. Each filter runs as a
 * background task that always reads the unchanged original, shows a progress dialog, and on
 * completion stores and displays the result and moves the strength seek bar to its maximum. The
 * displayed image can also be saved, shared, or written to a file and passed to another activity
 * for more edits. Files created for sharing and for that activity are collected in a list and
 * deleted when the user goes back.
 */
package com.garvelix.pencilsketchpro.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.ixmenia.sdk.activity.IxmeNiaActivity;
import com.garvelix.pencilsketchpro.R;

import app.editor.sketch.filters.ImageFilters;
import app.editor.sketch.filters.ShadingFilters;
import app.editor.sketch.filters.SketchFilters;
import app.editor.listeners.ImageEditingSeekBarListener;
import app.editor.sketch.model.ColorPixel;
import app.editor.common.files.ImageFileSaver;
import app.editor.imageutil.ProgressDialogFactory;

import java.io.File;
import java.util.ArrayList;

public class ImageEditingActivity extends Activity {
    /**
     * Static, so it must be assigned before this activity starts. Every filter task reads it and
     * none writes it, so each run starts from the source image and not from the last result.
     */
    public static Bitmap originalBitmap;
    /**
     * Per-pixel copy of the original, filled lazily by the color tasks and reused by later color
     * runs. It is cleared when the user goes back.
     */
    public ColorPixel[] cachedPixels;
    public ProgressDialog progressDialog;
    public ImageView imageView;
    /**
     * Last filter result, written in onPostExecute. It stays null until the first filter finishes.
     */
    public Bitmap currentBitmap;
    public SeekBar strengthSeekBar;
    public RadioGroup optionGroup;
    /**
     * Sent with the intent for the external editor and checked again in onActivityResult, so only
     * results for that request show the save toast.
     */
    public final int requestCode = 100;
    //List of temporary images created
    public ArrayList<File> tempFiles;

    /**
     * These static accessors take the activity as an argument, so code holding an instance can
     * reach its fields directly.
     */
    public static Bitmap getCurrentBitmap(ImageEditingActivity activity) {
        return activity.currentBitmap;
    }

    public static Bitmap setCurrentBitmap(ImageEditingActivity activity, Bitmap bitmap) {
        activity.currentBitmap = bitmap;
        return bitmap;
    }

    public static ColorPixel[] setCachedPixels(ImageEditingActivity activity, ColorPixel[] pixels) {
        activity.cachedPixels = pixels;
        return pixels;
    }

    public static ImageView getImageView(ImageEditingActivity activity) {
        return activity.imageView;
    }

    public static ProgressDialog getProgressDialog(ImageEditingActivity activity) {
        return activity.progressDialog;
    }

    public static SeekBar getSeekBar(ImageEditingActivity activity) {
        return activity.strengthSeekBar;
    }

    public static ColorPixel[] getCachedPixels(ImageEditingActivity activity) {
        return activity.cachedPixels;
    }

    /**
     * Attaches the listener to the sketch seek bar
     */

    private void initSeekBar() {
        // This relies on setContentView having run already. Otherwise findViewById finds no seek
        // bar.
        strengthSeekBar = findViewById(R.id.sketchSeekBar);

        strengthSeekBar.setOnSeekBarChangeListener(new ImageEditingSeekBarListener(this));

    }

    /**
     * Shows the save message when the photo editor returns successfully.
     *
     * @param intentRequestCode The request code passed to startActivityForResult, here is
     *                          {@link ImageEditingActivity#requestCode}.
     *                          This code helps the application confirm the source of the resulting data
     */
    @Override
    public void onActivityResult(int intentRequestCode, int resultCode, Intent data) {
        // Both checks are needed: a cancelled edit or a result for another request code shows
        // nothing.
        if (resultCode == RESULT_OK && intentRequestCode == requestCode) {
            Toast.makeText(this, getString(R.string.save_message), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Override from activity
     * When back clicked, clear data in the pixel array and delete all temporary files
     */
    @Override
    public void onBackPressed() {
        // Deletes every file recorded by the effects and share branches. The result of delete is
        // ignored, so a file that cannot be removed stays on disk.
        for (int i = 0; i < tempFiles.size(); ++i) {
            tempFiles.get(i).delete();
        }
        // Drops the pixel cache so the next color filter rebuilds it from whatever the original is
        // then. The static original itself is left as it is.
        cachedPixels = null;
        super.onBackPressed();
    }


    /**
     * Branches on the id of the clicked view. Ids that match no case do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            /**
             * Back button
             */
            case R.id.backButton:
                onBackPressed();
                break;

            /**
             * Save button
             */
            case R.id.buttonSave:
                // The cast to BitmapDrawable holds because this class sets the image only through
                // setImageBitmap. Here the last argument is true, while the effects branch passes
                // false and keeps its file as temporary. A non-null file is taken as success.
                if (ImageFileSaver.saveImage(ImageEditingActivity.this, ((BitmapDrawable) imageView.getDrawable()).getBitmap(), getString(R.string.folder_name), true) != null)
                    Toast.makeText(getBaseContext(), getString(R.string.save_message), Toast.LENGTH_SHORT).show();
                break;
            /**
             * Show a progressDialog and proceed to engine
             * Displays works according to selected radio button tab
             */
            case R.id.buttonGray:
                // The message is set before execute, because onPreExecute is where the shared
                // dialog is shown.
                progressDialog.setMessage(getString(R.string.loading_indicator_black_white));
                BaseFilterTask filterTask;

                // Five radio ids map to five styles. Any other value, including -1 when no button
                // is checked, falls through to the original-style task.
                if (optionGroup.getCheckedRadioButtonId() == R.id.radio_draw)
                    filterTask = new CrossHatchGrayTask();
                else if (optionGroup.getCheckedRadioButtonId() == R.id.radio_pencil)
                    filterTask = new PencilGrayTask();
                else if (optionGroup.getCheckedRadioButtonId() == R.id.radio_sketch)
                    filterTask = new SketchGrayTask();
                else if (optionGroup.getCheckedRadioButtonId() == R.id.radio_paint)
                    filterTask = new PaintGrayTask();
                else if (optionGroup.getCheckedRadioButtonId() == R.id.radio_doodle)
                    filterTask = new DoodleGrayTask();
                else filterTask = new OriginalGrayTask();

                // Each click creates and starts a new task. If several run at once, the image
                // shown at the end is the one from the task that finishes last.
                filterTask.execute();

                break;

            case R.id.buttonColor:
                /**
                 * Several options for sketching images. Switching between them by listening
                 * to the choice radio button
                 */
                progressDialog.setMessage(getString(R.string.loading_indicator_color));
                BaseFilterTask colorFilterTask;
                // This is the same radio mapping as the gray branch, but each style picks its
                // color variant.
                if (optionGroup.getCheckedRadioButtonId() == R.id.radio_draw)
                    colorFilterTask = new CrossHatchColorTask();
                else if (optionGroup.getCheckedRadioButtonId() == R.id.radio_pencil)
                    colorFilterTask = new PencilColorTask();
                else if (optionGroup.getCheckedRadioButtonId() == R.id.radio_sketch)
                    colorFilterTask = new SketchColorTask();
                else if (optionGroup.getCheckedRadioButtonId() == R.id.radio_paint)
                    colorFilterTask = new PaintColorTask();
                else if (optionGroup.getCheckedRadioButtonId() == R.id.radio_doodle)
                    colorFilterTask = new DoodleColorTask();
                else colorFilterTask = new OriginalColorTask();
                colorFilterTask.execute();

                break;

            /**
             * Advanced filter
             */
            case R.id.buttonEffects:
                // Saves the image currently on screen, not the original, so the other activity
                // gets the latest filter result.
                File tempFile = ImageFileSaver.saveImage(this, ((BitmapDrawable) imageView.getDrawable()).getBitmap(), getString(R.string.folder_name), false);
                if (tempFile != null) {
                    // Recorded before launching, so the file is deleted on back whether or not the
                    // edit finishes.
                    tempFiles.add(tempFile);

                    Intent intent = new Intent(ImageEditingActivity.this, IxmeNiaActivity.class);

                    // The file is passed as a file URI in the intent data, and the folder name as
                    // an extra.
                    intent.setData(Uri.fromFile(tempFile));
                    intent.putExtra("ds_photo_editor_output_directory", getString(R.string.folder_name));
                    // The outcome comes back to onActivityResult with this request code.
                    startActivityForResult(intent, requestCode);
                }
                break;

            /**
             * Share image with someone else
             */
            case R.id.buttonShare:
                // The shared file is tracked only when shareImage returns one. A null return adds
                // nothing.
                File shareFile = ImageFileSaver.shareImage(ImageEditingActivity.this, ((BitmapDrawable) imageView.getDrawable()).getBitmap());
                if (shareFile != null)
                    tempFiles.add(shareFile);
                break;
        }
    }

    /**
     * Override from activity
     * Load the first image to edit
     * The image is sent from ImagePreprocessActivity.java
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_editing);
        // Null when the activity was started without an image. It then shows the error and
        // finishes, leaving the other fields unset.
        if (originalBitmap == null) {
            Toast.makeText(this, getString(R.string.error_message), Toast.LENGTH_LONG).show();
            finish();
        } else {
            tempFiles = new ArrayList<>();

            optionGroup = findViewById(R.id.sketch_option);

            /**
             * Setup the progressDialog
             */
            progressDialog = ProgressDialogFactory.createProgressDialog(this, "Sketching...", ProgressDialog.STYLE_SPINNER, false);

            // Called after setContentView so the seek bar can be found.
            initSeekBar();
            /**
             * Display the bitmap
             */
            imageView = findViewById(R.id.bitmapView);
            // Shows the untouched original. The current bitmap stays null until a filter finishes.
            imageView.setImageBitmap(originalBitmap);

        }

    }


    /**
     * Subclasses supply only doInBackground. The shared pre and post steps run on the UI thread,
     * where they show and hide the one progress dialog and publish the result to the view and the
     * seek bar.
     */
    private abstract class BaseFilterTask extends AsyncTask<Void, Integer, Bitmap> {
        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The dialog is shared by all tasks, so the first of several overlapping tasks to
            // finish hides it for all of them.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            currentBitmap = bitmap;

            imageView.setImageBitmap(currentBitmap);
            //Reset the seekBar to the maximum position
            strengthSeekBar.setProgress(strengthSeekBar.getMax());
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The check avoids calling show again on a dialog that an earlier task has already
            // opened.
            if (!progressDialog.isShowing())
                progressDialog.show();
        }
    }

    private class OriginalGrayTask extends BaseFilterTask {
        @Override
        public Bitmap doInBackground(Void... voids) {
            // The gray default style is the color default result passed through black-and-white
            // conversion with the flag set to true.
            Bitmap result = ImageFilters.applyDefaultSketch(ImageEditingActivity.this, originalBitmap);
            return SketchFilters.toBlackAndWhite(ImageEditingActivity.this, result, true);
        }
    }

    private class CrossHatchGrayTask extends BaseFilterTask {
        @Override
        public Bitmap doInBackground(Void... voids) {
            // It uses the same sketch arguments and stroke and darkening steps as the color
            // cross-hatch style, but without the blend with the original.
            Bitmap result = SketchFilters.createSketch(ImageEditingActivity.this, originalBitmap, 100, 3);
            result = SketchFilters.applyPencilStrokes(result);
            result = SketchFilters.darkenLines(result);
            // The mask is scaled to the sketch's exact size so that drawing the sketch at the
            // origin covers it edge to edge.
            Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.cross_hatch_mask_dark);
            mask = Bitmap.createScaledBitmap(mask, result.getWidth(), result.getHeight(), true);
            // Canvas needs a mutable bitmap, and this mutable copy of the scaled mask is what the
            // canvas draws into.
            Bitmap output = mask.copy(mask.getConfig(), true);
            Canvas canvas = new Canvas(output);
            // With a null paint the default source-over mode is used, so the mask shows only where
            // the sketch pixels are transparent or partly transparent.
            canvas.drawBitmap(result, 0, 0, null);
            return output;
        }
    }

    private class SketchGrayTask extends BaseFilterTask {
        @Override
        public Bitmap doInBackground(Void... voids) {
            // Builds a sketch with 30 and 3, converts it to grayscale, then applies shading. The
            // color sketch style runs the same chain before colorizing.
            Bitmap result = SketchFilters.createSketch(ImageEditingActivity.this, originalBitmap, 30, 3);
            result = SketchFilters.toGrayscale(result);
            result = ShadingFilters.applyShading(result);
            return result;
        }
    }

    private class PaintGrayTask extends BaseFilterTask {
        @Override
        public Bitmap doInBackground(Void... voids) {
            // The same chain as the gray sketch style, started with 40 instead of 30. The result
            // is blended with the original at 0.6, then adjusted and converted to black and white
            // with the flag set to false.
            Bitmap result = SketchFilters.createSketch(ImageEditingActivity.this, originalBitmap, 40, 3);
            result = SketchFilters.toGrayscale(result);
            result = ShadingFilters.applyShading(result);

            result = ImageFilters.blend(ImageEditingActivity.this, originalBitmap, result, 0.6f);
            result = ImageFilters.adjustBrightnessContrast(ImageEditingActivity.this, result, -75, 100);
            result = SketchFilters.toBlackAndWhite(ImageEditingActivity.this, result, false);
            return result;
        }
    }

    private class PencilGrayTask extends BaseFilterTask {
        @Override
        public Bitmap doInBackground(Void... voids) {
            // Pencil strokes come before the texture, so the texture is laid over the stroked
            // sketch.
            Bitmap result = SketchFilters.createSketch(ImageEditingActivity.this, originalBitmap, 80, 3);
            result = SketchFilters.applyPencilStrokes(result);
            result = ImageFilters.applyPencilTexture(ImageEditingActivity.this, result);
            return result;
        }

    }

    private class DoodleGrayTask extends BaseFilterTask {
        @Override
        public Bitmap doInBackground(Void... voids) {
            // Unlike the other styles, this one starts from a grayscale copy of the original, not
            // from createSketch.
            Bitmap result = SketchFilters.toGrayscale(originalBitmap);
            result = SketchFilters.detectDoodleEdges(result);
            result = SketchFilters.finishDoodle(result);
            return result;
        }
    }

    private class OriginalColorTask extends BaseFilterTask {
        @Override
        public Bitmap doInBackground(Void... voids) {
            // The color default is a single filter call on the original.
            return ImageFilters.applyDefaultSketch(ImageEditingActivity.this, originalBitmap);
        }
    }

    private class CrossHatchColorTask extends BaseFilterTask {
        @Override
        public Bitmap doInBackground(Void... voids) {
            // Fills the shared pixel cache only if it is empty. Because it is built from the
            // original, it stays valid for every later color task.
            if (cachedPixels == null)
                cachedPixels = ImageFilters.extractPixels(originalBitmap);

            Bitmap draw = SketchFilters.createSketch(ImageEditingActivity.this, originalBitmap, 100, 3);
            draw = SketchFilters.applyPencilStrokes(draw);
            draw = SketchFilters.darkenLines(draw);

            Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.cross_hatch_mask_dark);
            mask = Bitmap.createScaledBitmap(mask, draw.getWidth(), draw.getHeight(), true);
            Bitmap output = mask.copy(mask.getConfig(), true);
            Canvas canvas = new Canvas(output);
            canvas.drawBitmap(draw, 0, 0, null);

            // The masked sketch is blended with the original at 0.5, then given a milder
            // brightness and contrast adjustment than the paint styles use.
            Bitmap blended = ImageFilters.blend(ImageEditingActivity.this, originalBitmap, output, 0.5f);
            blended = ImageFilters.adjustBrightnessContrast(ImageEditingActivity.this, blended, -30, 30);

            return blended;
        }
    }

    private class SketchColorTask extends BaseFilterTask {
        @Override
        public Bitmap doInBackground(Void... voids) {
            Bitmap draw = SketchFilters.createSketch(ImageEditingActivity.this, originalBitmap, 30, 3);
            // The cache must be filled before colorize reads it on the return line.
            if (cachedPixels == null)
                cachedPixels = ImageFilters.extractPixels(originalBitmap);
            draw = SketchFilters.toGrayscale(draw);
            draw = ShadingFilters.applyShading(draw);

            // Colorize combines the original's cached pixels with the shaded gray sketch.
            return ImageFilters.colorize(cachedPixels, draw);
        }
    }

    private class PaintColorTask extends BaseFilterTask {
        @Override
        public Bitmap doInBackground(Void... voids) {

            Bitmap draw = SketchFilters.createSketch(ImageEditingActivity.this, originalBitmap, 40, 3);
            draw = SketchFilters.toGrayscale(draw);
            draw = ShadingFilters.applyShading(draw);

            // This matches the gray paint chain, but blends at 0.5 instead of 0.6 and skips the
            // black-and-white step, so colors from the original remain.
            Bitmap output = ImageFilters.blend(ImageEditingActivity.this, originalBitmap, draw, 0.5f);
            output = ImageFilters.adjustBrightnessContrast(ImageEditingActivity.this, output, -75, 100);

            return output;

        }
    }

    private class PencilColorTask extends BaseFilterTask {
        @Override
        public Bitmap doInBackground(Void... voids) {
            Bitmap draw = SketchFilters.createSketch(ImageEditingActivity.this, originalBitmap, 80, 3);
            if (cachedPixels == null)
                cachedPixels = ImageFilters.extractPixels(originalBitmap);
            draw = SketchFilters.applyPencilStrokes(draw);

            // Colorizing comes before the texture, so the texture is applied to the colored image,
            // not to the gray strokes.
            Bitmap output = ImageFilters.colorize(cachedPixels, draw);
            output = ImageFilters.applyPencilTexture(ImageEditingActivity.this, output);
            return output;
        }
    }

    private class DoodleColorTask extends BaseFilterTask {
        @Override
        public Bitmap doInBackground(Void... voids) {
            // It runs the same edge and finishing steps as the gray doodle style, then colorizes
            // the result with the cached pixels of the original.
            Bitmap draw = SketchFilters.toGrayscale(originalBitmap);
            if (cachedPixels == null)
                cachedPixels = ImageFilters.extractPixels(originalBitmap);
            draw = SketchFilters.detectDoodleEdges(draw);
            draw = SketchFilters.finishDoodle(draw);
            return ImageFilters.colorize(cachedPixels, draw);
        }
    }
}
