package com.garvelix.pencilsketchpro.activities;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.garvelix.pencilsketchpro.R;

import app.editor.sketch.filters.ImageFilters;

/**
 * Intermediate activity to allow user to rotate or flip the source image before
 * proceeding to sketching.
 */
public class ImagePreprocessActivity extends AppCompatActivity {

    public static Bitmap workingBitmap;

    /**
     * The view to display the preview edit area.
     */
    public ImageView previewView;

    /**
     * Override from activity. This function is to free allocated memory from the user actions
     */
    @Override
    public void onBackPressed() {
        // The preview lets go of the bitmap before it is recycled, and the static field is cleared
        // so a screen started again without a new bitmap closes with the error.
        if (workingBitmap != null) {
            previewView.setImageDrawable(null);
            workingBitmap.recycle();
            workingBitmap = null;
        }
        super.onBackPressed();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonRightRotate:
                workingBitmap = ImageFilters.rotate(workingBitmap, 90.0f);
                break;
            case R.id.buttonLeftRotate:
                workingBitmap = ImageFilters.rotate(workingBitmap, -90.0f);
                break;
            case R.id.buttonFlipHorizontal:
                // Mode 1 is used for the horizontal flip button and 2 for the vertical one.
                workingBitmap = ImageFilters.flip(workingBitmap, 1);
                break;
            case R.id.buttonFlipVertical:
                workingBitmap = ImageFilters.flip(workingBitmap, 2);
                break;
        }

        // Runs after every click, including ids matched by no case, which only redisplay the
        // current bitmap.
        previewView.setImageBitmap(workingBitmap);
    }

    /**
     * When this activity starts, the bitmap passed in is shown in previewView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preprocess);

        if (workingBitmap == null) {
            Toast.makeText(this, getString(R.string.error_message), Toast.LENGTH_LONG).show();
            finish();
        } else {
            previewView = findViewById(R.id.bitmapView);
            previewView.setImageBitmap(workingBitmap);

        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_image_preprocess, menu);
        return true;
    }

    /**
     * Check the check button in the toolbar to finish preprocess,
     * The ImageEditingActivity will load the processed image for further image editing operations.
     *
     * @param item The selected option from the toolbar
     * @return true if the option is handled
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_check:
                // Copied before workingBitmap is recycled, so the editing screen gets a live
                // mutable ARGB_8888 bitmap; swapping these two lines would copy a recycled bitmap.
                ImageEditingActivity.originalBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                previewView.setImageDrawable(null);
                workingBitmap.recycle();
                workingBitmap = null;
                Intent intent = new Intent(ImagePreprocessActivity.this, ImageEditingActivity.class);
                startActivity(intent);
                // Finished so going back from the editor does not return to a screen whose bitmap
                // was recycled.
                finish();
                break;
            case android.R.id.home:// User leave this activity without saving the processed image
                onBackPressed();
                return true;
        }
        // After the check action this still falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
