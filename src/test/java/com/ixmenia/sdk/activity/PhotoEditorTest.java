package com.ixmenia.sdk.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.drawable.DrawableIds;
import app.editor.imageutil.EditorConfig;
import com.garvelix.pencilsketchpro.R;
import com.garvelix.pencilsketchpro.activities.CanvasActivity;
import com.garvelix.pencilsketchpro.activities.ImageEditingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
    // EditorConfig and ImageEditingActivity keep state in statics, which outlive one test.
    private int toolBar, main;
    private int[] stickers;

    @Before
    public void keep() {
        toolBar = EditorConfig.toolBarBackgroundColor;
        main = EditorConfig.mainBackgroundColor;
        stickers = EditorConfig.customStickers;
    }

    @After
    public void restore() {
        // An empty bundle resets values such as the apply drawable, as the second start in
        // editorShowsConfigFromExtras shows; the saved colours and stickers are then set again.
        EditorConfig.loadFromBundle(new Bundle());
        EditorConfig.setToolBarBackgroundColor(toolBar);
        EditorConfig.setMainBackgroundColor(main);
        EditorConfig.setCustomStickers(stickers);
        ImageEditingActivity.originalBitmap = null;
    }

    @Test
    public void canvasEditRoundTrip() {
        roundTrip(Robolectric.buildActivity(CanvasActivity.class).setup().get(), R.id.canvas_edit);
    }

    @Test
    public void effectsRoundTrip() {
        // A solid 40x30 picture, so the effects screen has a picture to pass on.
        ImageEditingActivity.originalBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ImageEditingActivity.originalBitmap.eraseColor(0xFF3366AA);
        roundTrip(Robolectric.buildActivity(ImageEditingActivity.class).setup().get(),
                R.id.buttonEffects);
    }

    private void roundTrip(Activity starter, int button) {
        starter.findViewById(button).performClick();
        // Started for a result. The same intent is reused in receiveResult so the starter's
        // onActivityResult sees the matching request.
        Intent edit = shadowOf(starter).getNextStartedActivityForResult().intent;
        assertEquals(IxmeNiaActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("file", edit.getData().getScheme());
        String folder = edit.getStringExtra("ds_photo_editor_output_directory");
        assertEquals(starter.getString(R.string.folder_name), folder);

        // The editor is built from the very intent the starter sent, as the system would start it.
        IxmeNiaActivity editor = Robolectric.buildActivity(IxmeNiaActivity.class, edit).setup().get();
        assertNotNull(editor.picture);
        // The apps button only starts the featured-apps screen; the editor stays open for the
        // cancel step.
        editor.appsButton.performClick();
        assertEquals(IxmeNiaAppsActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        editor.cancelButton.performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        // The cancel result goes back to the starter, which must not show any toast.
        shadowOf(starter).receiveResult(edit, Activity.RESULT_CANCELED,
                shadowOf(editor).getResultIntent());
        assertEquals(0, ShadowToast.shownToastCount());

        // A new editor is built for the apply path, since the first one has finished.
        editor = Robolectric.buildActivity(IxmeNiaActivity.class, edit).setup().get();
        editor.applyButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals("file", result.getData().getScheme());
        File saved = new File(result.getData().getPath());
        // Compared as absolute paths so that different forms of the same folder path still match.
        assertEquals(new File(Environment.getExternalStorageDirectory(), folder).getAbsolutePath(),
                saved.getParentFile().getAbsolutePath());
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(editor.picture.getWidth(), written.getWidth());
        assertEquals(editor.picture.getHeight(), written.getHeight());

        shadowOf(starter).receiveResult(edit, Activity.RESULT_OK, result);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(starter.getString(R.string.save_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editorShowsConfigFromExtras() {
        // Extras use the editor's key names: colours as ints, the apply icon as a drawable id and
        // the stickers as an int array.
        Intent styled = new Intent()
                .putExtra("ds_tool_bar_background_color", 0xFF112233)
                .putExtra("ds_main_background_color", 0xFF445566)
                .putExtra("ds_top_button_apply_drawable", DrawableIds.ds_btn_apps)
                .putExtra("ds_custom_stickers", new int[]{DrawableIds.ds_sticker_1});
        assertLooks(start(styled), 0xFF112233, 0xFF445566, DrawableIds.ds_btn_apps);
        assertArrayEquals(new int[]{DrawableIds.ds_sticker_1}, EditorConfig.getCustomStickers());

        // Absent keys keep the colours and stickers but reset the apply drawable.
        assertLooks(start(new Intent()), 0xFF112233, 0xFF445566, DrawableIds.ds_top_bar_apply);
        // EditorConfig itself holds the reset apply drawable after the screen starts.
        assertEquals(DrawableIds.ds_top_bar_apply, EditorConfig.getApplyDrawable());
        assertArrayEquals(new int[]{DrawableIds.ds_sticker_1}, EditorConfig.getCustomStickers());

        // A sticker key of the wrong type clears the stickers.
        start(new Intent().putExtra("ds_custom_stickers", "not stickers"));
        // A String under the sticker key leaves the stickers null.
        assertNull(EditorConfig.getCustomStickers());
    }

    private IxmeNiaActivity start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxmeNiaActivity.class)
                .putExtras(extras);
        return Robolectric.buildActivity(IxmeNiaActivity.class, intent).setup().get();
    }

    private static void assertLooks(IxmeNiaActivity editor, int bar, int main, int apply) {
        // Relies on the layout: the apply button's parent is the top bar, and the picture area is
        // the second child of the top bar's parent.
        ViewGroup topBar = (ViewGroup) editor.applyButton.getParent();
        assertEquals(bar, ((ColorDrawable) topBar.getBackground()).getColor());
        View picture = ((ViewGroup) topBar.getParent()).getChildAt(1);
        assertEquals(main, ((ColorDrawable) picture.getBackground()).getColor());
        assertEquals(apply, resId(editor.applyButton));
        // No extra changes the cancel icon, so it is always the default one.
        assertEquals(DrawableIds.ds_top_bar_cancel, resId(editor.cancelButton));
    }

    private static int resId(ImageButton button) {
        // Robolectric records the resource id each drawable was created from, so icons are
        // compared by id rather than by pixels.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }
}
