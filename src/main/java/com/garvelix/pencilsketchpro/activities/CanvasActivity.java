/*
 * Hosts a drawing surface and keeps its background colour, paint colour and stroke width as
 * fields, with static accessors that take the activity as an argument. Buttons dispatch through
 * onClick to picker dialogs, to undo and redo, or to an edit flow that saves the drawing to a file
 * and starts an editor activity for a result. Menu items clear, save or share the current bitmap.
 * Files created for editing or sharing are collected in savedFiles and deleted when the user backs
 * out, so onCreate must build that list before any of these paths run.
 */
package com.garvelix.pencilsketchpro.activities;

import android.support.v7.app.AppCompatActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.editor.common.dialogs.StrokeWidthPicker;
import app.editor.common.dialogs.ColorPicker;
import app.editor.common.files.ImageFileSaver;
import app.editor.listeners.CanvasBackgroundListener;
import app.editor.listeners.CanvasPaintColorListener;
import app.editor.listeners.CanvasStrokeWidthListener;

import com.ixmenia.sdk.activity.IxmeNiaActivity;
import com.garvelix.pencilsketchpro.R;
import com.garvelix.pencilsketchpro.view.DrawingView;

import java.io.File;
import java.util.ArrayList;

public class CanvasActivity extends AppCompatActivity {
    /**
     * Null until initCanvas finds it in the inflated layout.
     */
    public DrawingView drawingView;

    /**
     * Hold the last chosen values; initCanvas seeds them with white, black and 10.
     */
    public int backgroundColor;
    public int paintColor;
    public int strokeWidth;

    /**
     * Temporary files from the edit and share paths. Files written by the save menu item are not
     * added, so they outlive the activity.
     */
    public ArrayList<File> savedFiles;

    /**
     * Being final with a constant initializer makes this a compile-time constant, which is what
     * allows it as a case label in onActivityResult.
     */
    public final int editRequestCode = 1000;

    public static DrawingView getDrawingView(CanvasActivity activity) {
        return activity.drawingView;
    }

    public static int getBackgroundColor(CanvasActivity activity) {
        return activity.backgroundColor;
    }

    /**
     * Each setter only stores the value and returns it; drawingView keeps its old setting unless
     * the caller also updates the view.
     */
    public static int setBackgroundColor(CanvasActivity activity, int color) {
        activity.backgroundColor = color;
        return color;
    }

    public static int getPaintColor(CanvasActivity activity) {
        return activity.paintColor;
    }

    public static int setPaintColor(CanvasActivity activity, int color) {
        activity.paintColor = color;
        return color;
    }

    public static int getStrokeWidth(CanvasActivity activity) {
        return activity.strokeWidth;
    }

    public static int setStrokeWidth(CanvasActivity activity, int width) {
        activity.strokeWidth = width;
        return width;
    }

    /**
     * Needs the content view from setContentView first, otherwise findViewById returns null and
     * the view calls below throw. The fields are set before the view, so the pickers later open on
     * the same values the view starts with.
     */
    public final void initCanvas() {
        drawingView = findViewById(R.id.main_drawing_view);

        backgroundColor = ContextCompat.getColor(this, android.R.color.white);
        paintColor = ContextCompat.getColor(this, android.R.color.black);
        strokeWidth = 10;

        drawingView.setBackgroundColor(backgroundColor);
        drawingView.setPaintColor(paintColor);
        drawingView.setPaintStrokeWidth(strokeWidth);
    }

    public final void showPaintColorPicker() {
        // The dialog opens on the current paintColor, and the listener is handed this activity.
        ColorPicker colorPicker = ColorPicker.newInstance(paintColor);
        colorPicker.setColorChangeListener(new CanvasPaintColorListener(this));
        colorPicker.show(getSupportFragmentManager(), "ColorPickerDialog");
    }

    public final void showBackgroundColorPicker() {
        ColorPicker colorPicker = ColorPicker.newInstance(backgroundColor);
        colorPicker.setColorChangeListener(new CanvasBackgroundListener(this));
        colorPicker.show(getSupportFragmentManager(), "ColorPickerDialog");
    }

    public final void showStrokeWidthPicker() {
        StrokeWidthPicker strokeWidthPicker
                = StrokeWidthPicker.newInstance(strokeWidth, 50);

        strokeWidthPicker.setStrokeWidthChangeListener(
                new CanvasStrokeWidthListener(this));

        strokeWidthPicker.show(getSupportFragmentManager(), "StrokeSelectorDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored; only an OK result for request 1000 shows the
        // save message.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case editRequestCode:
                String message = getString(R.string.save_message);

                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Deletes every tracked temporary file before leaving; the return value of delete is not
        // checked.
        for (int i = 0; i < savedFiles.size(); i++) {
            savedFiles.get(i).delete();
        }

        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes through onBackPressed so the temporary files are deleted just as with
                // the back key.
                onBackPressed();
                return true;

            case R.id.action_canvas_clear:
                drawingView.clear();
                break;

            case R.id.action_canvas_save: {

                Bitmap drawingImage = drawingView.getBitmap();

                if (drawingImage != null) {
                    // Saved with true as the last argument, unlike the edit path's false; the
                    // resulting file is not added to savedFiles, so it is kept.
                    File createdFile = ImageFileSaver.saveImage(
                            this,
                            drawingImage,
                            getString(R.string.folder_name),
                            true
                    );

                    // A null result means no file was written, and no message is shown.
                    if (createdFile != null) {
                        String message = getString(R.string.save_message);

                        Toast.makeText(getBaseContext(), message,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;

            case R.id.action_canvas_share: {
                Bitmap drawingImage = drawingView.getBitmap();

                if (drawingImage != null) {
                    File file = ImageFileSaver.shareImage(this, drawingImage);

                    // Tracked so that onBackPressed deletes it later.
                    if (file != null) savedFiles.add(file);
                }
            }
            break;

            default:
                break;
        }

        // Clear, save, share and unknown items all reach the superclass, whose result is returned;
        // only home returns true directly.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_canvas, menu);
        return true;
    }

    /**
     * Dispatches by view id; ids not listed do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.canvas_palette:
                showPaintColorPicker();
                break;

            case R.id.canvas_stroke:
                showStrokeWidthPicker();
                break;

            case R.id.canvas_undo:
                drawingView.undo();
                break;

            case R.id.canvas_redo:
                drawingView.redo();
                break;

            case R.id.canvas_background:
                showBackgroundColorPicker();
                break;

            // Unlike the menu save, this copy exists only to feed the editor and is removed on
            // back.
            case R.id.canvas_edit: {
                Bitmap drawingImage = drawingView.getBitmap();

                if (drawingImage != null) {
                    File createdFile = ImageFileSaver.saveImage(
                            this,
                            drawingImage,
                            getString(R.string.folder_name),
                            false
                    );

                    if (createdFile != null) {
                        // Recorded before the editor starts, so the copy is deleted on back even
                        // if no result ever arrives.
                        savedFiles.add(createdFile);

                        Intent intent = new Intent(this, IxmeNiaActivity.class);

                        //Photo path
                        intent.setData(Uri.fromFile(createdFile));

                        //API key
                        intent.putExtra(
                                "ds_photo_editor_api_key",
                                ""
                        );

                        //Output directory
                        intent.putExtra(
                                "ds_photo_editor_output_directory",
                                getString(R.string.folder_name)
                        );

                        //Tools to hide in the editor
                        int[] iTools = {0, 4, 5, 8, 9, 3, 10, 11};

                        // The editor receives the file as the intent data, string extras keyed by
                        // name, and an int array of tools to hide.
                        intent.putExtra(
                                "ds_photo_editor_tools_to_hide",
                                iTools
                        );

                        // The request code routes the result to onActivityResult, which shows the
                        // save message on success.
                        startActivityForResult(intent, editRequestCode);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canvas);

        // Created before initCanvas and any click, since the edit, share and back paths all use it
        // without a null check.
        savedFiles = new ArrayList<>();

        initCanvas();
    }
}
