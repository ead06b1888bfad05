/*
 * Process-wide editor appearance settings held in static fields: two background colors, a fallback
 * color, a resource id for each tool button, orientation action and top-bar button, and an
 * optional array of sticker ids. Values start at built-in defaults and change either one at a time
 * through the setters or all at once through loadFromBundle, which maps fixed string keys onto
 * those same setters. Because the state is static, every reader in the process sees the last value
 * written, and anything read before loadFromBundle runs sees the defaults.
 */
package app.editor.imageutil;

import android.os.Bundle;

import app.drawable.DrawableIds;

public class EditorConfig {
    /**
     * Colors are ARGB ints; the leading FF alpha byte makes each default fully opaque.
     */
    public static int toolBarBackgroundColor = 0xFF273239;
    public static int mainBackgroundColor = 0xFF000000;
    /**
     * Has a getter but no setter and no bundle key, so it changes only by assigning the public
     * field directly.
     */
    public static int fallbackColor = 0xFF888888;

    /**
     * Drawable resource ids for the tool buttons; loadFromBundle sets each one back to these same
     * constants when its key is absent.
     */
    public static int filterDrawable = DrawableIds.ds_btn_filter;
    public static int frameDrawable = DrawableIds.ds_btn_frame;
    public static int roundDrawable = DrawableIds.ds_btn_round;
    public static int exposureDrawable = DrawableIds.ds_btn_exposure;
    public static int contrastDrawable = DrawableIds.ds_btn_contrast;
    public static int vignetteDrawable = DrawableIds.ds_btn_vignette;
    public static int cropDrawable = DrawableIds.ds_btn_crop;
    public static int orientationDrawable = DrawableIds.ds_btn_orientation;
    public static int saturationDrawable = DrawableIds.ds_btn_saturation;
    public static int sharpnessDrawable = DrawableIds.ds_btn_sharpness;
    public static int warmthDrawable = DrawableIds.ds_btn_warmth;
    public static int pixelateDrawable = DrawableIds.ds_btn_pixelate;
    public static int drawDrawable = DrawableIds.ds_btn_draw;
    public static int stickerDrawable = DrawableIds.ds_btn_sticker;
    public static int textDrawable = DrawableIds.ds_btn_text;
    /**
     * Icons for the rotate and flip actions, loaded from keys with the ds_orientation_ prefix
     * rather than ds_tool_.
     */
    public static int orientationLeftDrawable = DrawableIds.ds_orientation_rotate_left;
    public static int orientationRightDrawable = DrawableIds.ds_orientation_rotate_right;
    public static int orientationHorizontalDrawable = DrawableIds.ds_orientation_flip_horizontal;
    public static int orientationVerticalDrawable = DrawableIds.ds_orientation_flip_vertical;
    /**
     * Top-bar apply and cancel icons, loaded from keys with the ds_top_button_ prefix.
     */
    public static int applyDrawable = DrawableIds.ds_top_bar_apply;
    public static int cancelDrawable = DrawableIds.ds_top_bar_cancel;

    /**
     * Stays null until set; readers of getCustomStickers must handle null.
     */
    public static int[] customStickers = null;

    public static int getToolBarBackgroundColor() {
        return toolBarBackgroundColor;
    }

    public static void setToolBarBackgroundColor(int toolBarBackgroundColor) {
        EditorConfig.toolBarBackgroundColor = toolBarBackgroundColor;
    }

    /**
     * Groups are handled differently: the two colors and the custom stickers change only when
     * their key is present, so earlier values survive, while every drawable id is rewritten on
     * each call. A null Bundle throws NullPointerException at the first containsKey.
     */
    public static void loadFromBundle(Bundle options) {
        if (options.containsKey("ds_tool_bar_background_color")) {
            // The key is known to exist here, so the current value passed as the default is used
            // only when the key holds a non-int value, which Bundle.getInt answers with that
            // default.
            setToolBarBackgroundColor(options.getInt("ds_tool_bar_background_color", toolBarBackgroundColor));
        }
        if (options.containsKey("ds_main_background_color")) {
            setMainBackgroundColor(options.getInt("ds_main_background_color", mainBackgroundColor));
        }
        // The defaults are the DrawableIds constants, not the current fields. For example, a
        // Bundle holding only ds_tool_crop_drawable changes cropDrawable and puts every other icon
        // id back to its built-in value, even ones a setter changed earlier.
        setFilterDrawable(options.getInt("ds_tool_filter_drawable", DrawableIds.ds_btn_filter));
        setFrameDrawable(options.getInt("ds_tool_frame_drawable", DrawableIds.ds_btn_frame));
        setRoundDrawable(options.getInt("ds_tool_round_drawable", DrawableIds.ds_btn_round));
        setExposureDrawable(options.getInt("ds_tool_exposure_drawable", DrawableIds.ds_btn_exposure));
        setContrastDrawable(options.getInt("ds_tool_contrast_drawable", DrawableIds.ds_btn_contrast));
        setVignetteDrawable(options.getInt("ds_tool_vignette_drawable", DrawableIds.ds_btn_vignette));
        setCropDrawable(options.getInt("ds_tool_crop_drawable", DrawableIds.ds_btn_crop));
        setOrientationDrawable(options.getInt("ds_tool_orientation_drawable", DrawableIds.ds_btn_orientation));
        setSaturationDrawable(options.getInt("ds_tool_saturation_drawable", DrawableIds.ds_btn_saturation));
        setSharpnessDrawable(options.getInt("ds_tool_sharpness_drawable", DrawableIds.ds_btn_sharpness));
        setWarmthDrawable(options.getInt("ds_tool_warmth_drawable", DrawableIds.ds_btn_warmth));
        setPixelateDrawable(options.getInt("ds_tool_pixelate_drawable", DrawableIds.ds_btn_pixelate));
        setDrawDrawable(options.getInt("ds_tool_draw_drawable", DrawableIds.ds_btn_draw));
        setStickerDrawable(options.getInt("ds_tool_sticker_drawable", DrawableIds.ds_btn_sticker));
        setTextDrawable(options.getInt("ds_tool_text_drawable", DrawableIds.ds_btn_text));
        // Key names must match exactly, with no shared prefix across groups; a misspelled key
        // silently gives the default icon.
        setOrientationLeftDrawable(options.getInt("ds_orientation_left_drawable", DrawableIds.ds_orientation_rotate_left));
        setOrientationRightDrawable(options.getInt("ds_orientation_right_drawable", DrawableIds.ds_orientation_rotate_right));
        setOrientationHorizontalDrawable(options.getInt("ds_orientation_horizontal_drawable", DrawableIds.ds_orientation_flip_horizontal));
        setOrientationVerticalDrawable(options.getInt("ds_orientation_vertical_drawable", DrawableIds.ds_orientation_flip_vertical));
        setApplyDrawable(options.getInt("ds_top_button_apply_drawable", DrawableIds.ds_top_bar_apply));
        setCancelDrawable(options.getInt("ds_top_button_cancel_drawable", DrawableIds.ds_top_bar_cancel));
        // A present key mapped to null or to a value that is not an int array makes getIntArray
        // return null, which clears any stickers set before.
        if (options.containsKey("ds_custom_stickers")) {
            setCustomStickers(options.getIntArray("ds_custom_stickers"));
        }
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through
     * getCustomStickers.
     */
    public static void setCustomStickers(int[] customStickers) {
        EditorConfig.customStickers = customStickers;
    }

    public static int getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    /**
     * Takes any int unchecked, including values with a zero alpha byte.
     */
    public static void setMainBackgroundColor(int mainBackgroundColor) {
        EditorConfig.mainBackgroundColor = mainBackgroundColor;
    }

    public static int getFallbackColor() {
        return fallbackColor;
    }

    /**
     * This and the other drawable setters store any int without checking that it names a resource.
     */
    public static void setFilterDrawable(int filterDrawable) {
        EditorConfig.filterDrawable = filterDrawable;
    }

    public static int getFilterDrawable() {
        return filterDrawable;
    }

    public static void setFrameDrawable(int frameDrawable) {
        EditorConfig.frameDrawable = frameDrawable;
    }

    public static int getFrameDrawable() {
        return frameDrawable;
    }

    public static void setRoundDrawable(int roundDrawable) {
        EditorConfig.roundDrawable = roundDrawable;
    }

    public static int getRoundDrawable() {
        return roundDrawable;
    }

    public static void setExposureDrawable(int exposureDrawable) {
        EditorConfig.exposureDrawable = exposureDrawable;
    }

    public static int getExposureDrawable() {
        return exposureDrawable;
    }

    public static void setContrastDrawable(int contrastDrawable) {
        EditorConfig.contrastDrawable = contrastDrawable;
    }

    public static int getContrastDrawable() {
        return contrastDrawable;
    }

    public static void setVignetteDrawable(int vignetteDrawable) {
        EditorConfig.vignetteDrawable = vignetteDrawable;
    }

    public static int getVignetteDrawable() {
        return vignetteDrawable;
    }

    public static void setCropDrawable(int cropDrawable) {
        EditorConfig.cropDrawable = cropDrawable;
    }

    public static int getCropDrawable() {
        return cropDrawable;
    }

    public static void setOrientationDrawable(int orientationDrawable) {
        EditorConfig.orientationDrawable = orientationDrawable;
    }

    public static int getOrientationDrawable() {
        return orientationDrawable;
    }

    public static void setSaturationDrawable(int saturationDrawable) {
        EditorConfig.saturationDrawable = saturationDrawable;
    }

    public static int getSaturationDrawable() {
        return saturationDrawable;
    }

    public static void setSharpnessDrawable(int sharpnessDrawable) {
        EditorConfig.sharpnessDrawable = sharpnessDrawable;
    }

    public static int getSharpnessDrawable() {
        return sharpnessDrawable;
    }

    public static void setWarmthDrawable(int warmthDrawable) {
        EditorConfig.warmthDrawable = warmthDrawable;
    }

    public static int getWarmthDrawable() {
        return warmthDrawable;
    }

    public static void setPixelateDrawable(int pixelateDrawable) {
        EditorConfig.pixelateDrawable = pixelateDrawable;
    }

    public static int getPixelateDrawable() {
        return pixelateDrawable;
    }

    public static void setDrawDrawable(int drawDrawable) {
        EditorConfig.drawDrawable = drawDrawable;
    }

    public static int getDrawDrawable() {
        return drawDrawable;
    }

    public static void setStickerDrawable(int stickerDrawable) {
        EditorConfig.stickerDrawable = stickerDrawable;
    }

    public static int getStickerDrawable() {
        return stickerDrawable;
    }

    public static void setTextDrawable(int textDrawable) {
        EditorConfig.textDrawable = textDrawable;
    }

    public static int getTextDrawable() {
        return textDrawable;
    }

    public static void setOrientationLeftDrawable(int orientationLeftDrawable) {
        EditorConfig.orientationLeftDrawable = orientationLeftDrawable;
    }

    public static int getOrientationLeftDrawable() {
        return orientationLeftDrawable;
    }

    public static void setOrientationRightDrawable(int orientationRightDrawable) {
        EditorConfig.orientationRightDrawable = orientationRightDrawable;
    }

    public static int getOrientationRightDrawable() {
        return orientationRightDrawable;
    }

    public static void setOrientationHorizontalDrawable(int orientationHorizontalDrawable) {
        EditorConfig.orientationHorizontalDrawable = orientationHorizontalDrawable;
    }

    public static int getOrientationHorizontalDrawable() {
        return orientationHorizontalDrawable;
    }

    public static void setOrientationVerticalDrawable(int orientationVerticalDrawable) {
        EditorConfig.orientationVerticalDrawable = orientationVerticalDrawable;
    }

    public static int getOrientationVerticalDrawable() {
        return orientationVerticalDrawable;
    }

    public static void setApplyDrawable(int applyDrawable) {
        EditorConfig.applyDrawable = applyDrawable;
    }

    public static int getApplyDrawable() {
        return applyDrawable;
    }

    public static void setCancelDrawable(int cancelDrawable) {
        EditorConfig.cancelDrawable = cancelDrawable;
    }

    public static int getCancelDrawable() {
        return cancelDrawable;
    }
    /**
     * Returns the stored array itself, or null when none was set or the bundle held no int array
     * under its key.
     */
    public static int[] getCustomStickers() {
        return customStickers;
    }
}
