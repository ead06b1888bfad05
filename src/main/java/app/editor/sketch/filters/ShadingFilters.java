/*
 * Makes a gray picture and darkens each pixel by a step chosen from its blurred neighbourhood,
 * using the luma, box-blur and gray-bitmap helpers in SketchFilters.
 */
package app.editor.sketch.filters;

import android.graphics.Bitmap;

import static app.editor.sketch.filters.SketchFilters.boxBlur;
import static app.editor.sketch.filters.SketchFilters.grayBitmap;
import static app.editor.sketch.filters.SketchFilters.lumaOf;
import static app.editor.sketch.filters.SketchFilters.pixelsOf;

/**
 * Tone shading for sketches.
 */
public class ShadingFilters {

    /**
     * Shades by local darkness: the darkness of the blurred gray is quantized into bands of 24,
     * and each band multiplies the picture by a further 20 / 255 (down to 175 / 255), so darker
     * areas get a darker shade while near-white areas stay as they are. The result is gray.
     */
    public static Bitmap applyShading(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = pixelsOf(bitmap);
        int[] gray = lumaOf(px);
        int[] local = boxBlur(gray, w, h, 4);
        int[] out = new int[gray.length];
        for (int i = 0; i < gray.length; i++) {
            // Local 255 gives band 0 and tone 255. Local 200 gives 55 / 24 = 2 and tone 215. Local
            // 100 gives 6, which is capped to 4, so the tone is 175.
            int tone = 255 - Math.min(4, (255 - local[i]) / 24) * 20;
            out[i] = gray[i] * tone / 255;
        }
        return grayBitmap(px, out, w, h);
    }
}
