/*
 * Immutable red, green and blue values of one pixel, filled by ImageFilters.extractPixels and read
 * by colorize.
 */
package app.editor.sketch.model;

/**
 * One photo pixel's colour channels (0..255), kept so colour filters can tint a sketch later.
 */
public class ColorPixel {
    public final int red;
    public final int green;
    public final int blue;

    public ColorPixel(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
