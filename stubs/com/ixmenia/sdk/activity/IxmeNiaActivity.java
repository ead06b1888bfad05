/*
 * Stand-in for the bundled photo-editor library's editor screen, which no registry serves and
 * which is not rebuilt here. It shows the picture it is given in the colours and top-bar icons
 * that EditorConfig reads from the intent's extras; it has no editing tools. Apply saves the
 * picture unchanged into the output folder, cancel gives it back untouched, and the apps button
 * opens the library's featured-apps screen.
 */
package com.ixmenia.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.drawable.DrawableIds;
import app.editor.imageutil.BitmapUtils;
import app.editor.imageutil.EditorConfig;

import java.io.File;

public class IxmeNiaActivity extends Activity implements View.OnClickListener {
    public Bitmap picture;
    public ImageButton applyButton;
    public ImageButton cancelButton;
    public ImageButton appsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        EditorConfig.loadFromBundle(extras == null ? new Bundle() : extras);

        LinearLayout topBar = new LinearLayout(this);
        topBar.setBackgroundColor(EditorConfig.getToolBarBackgroundColor());
        cancelButton = addButton(topBar, EditorConfig.getCancelDrawable());
        appsButton = addButton(topBar, DrawableIds.ds_btn_apps);
        applyButton = addButton(topBar, EditorConfig.getApplyDrawable());

        Uri data = getIntent().getData();
        picture = data == null ? null : BitmapFactory.decodeFile(data.getPath());
        ImageView pictureView = new ImageView(this);
        pictureView.setBackgroundColor(EditorConfig.getMainBackgroundColor());
        pictureView.setImageBitmap(picture);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(topBar);
        layout.addView(pictureView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

    private ImageButton addButton(LinearLayout bar, int drawable) {
        ImageButton button = new ImageButton(this);
        button.setImageResource(drawable);
        button.setOnClickListener(this);
        bar.addView(button);
        return button;
    }

    @Override
    public void onClick(View view) {
        if (view == appsButton) {
            startActivity(new Intent(this, IxmeNiaAppsActivity.class));
        } else if (view == applyButton) {
            // A picture that cannot be read or saved comes back as cancelled.
            File file = picture == null ? null : BitmapUtils.saveBitmap(this, picture,
                    getIntent().getStringExtra("ds_photo_editor_output_directory"));
            if (file == null) {
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            }
            finish();
        } else if (view == cancelButton) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
