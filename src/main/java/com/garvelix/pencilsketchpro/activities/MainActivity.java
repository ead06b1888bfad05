/*
 * Start screen whose buttons are routed by view id. Drawing opens the canvas screen. Sketching
 * asks the system for any image, then hands the decoded result to ImagePreprocessActivity through
 * a static field before starting that screen.
 */
package com.garvelix.pencilsketchpro.activities;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.garvelix.pencilsketchpro.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher: opens the drawing canvas, picks a photo to sketch, or opens the more-apps screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Marks the image-pick request so that onActivityResult can tell its reply apart from others.
     */
    public final int pickRequestCode = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Handles clicks for the three buttons; any other id matches no case and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonDraw:
                startActivity(new Intent(this, CanvasActivity.class));
                break;

            case R.id.buttonSketchPhoto:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, pickRequestCode);
                break;

            case R.id.buttonMoreApps:
                startActivity(new Intent(this, GarveLixAppsActivity.class));
                break;
        }
    }

    /**
     * The picked picture is read into ImagePreprocessActivity.workingBitmap, which is reassigned
     * every time; that screen shows the error message itself when nothing could be read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out, a cancelled pick or another request's reply ends here and leaves
        // workingBitmap as it was.
        if (requestCode != pickRequestCode || resultCode != RESULT_OK || data == null) return;

        Bitmap picture = null;
        try {
            InputStream stream = getContentResolver().openInputStream(data.getData());
            // decodeStream returns null for data it cannot decode, which reaches the next screen
            // the same way a caught IOException does.
            picture = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Assigned even when null, so a failed pick never leaves an earlier picture in place.
        ImagePreprocessActivity.workingBitmap = picture;
        startActivity(new Intent(this, ImagePreprocessActivity.class));
    }
}
