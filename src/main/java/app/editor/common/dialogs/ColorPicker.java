/*
 * Shows three bars running 0..255 for red, green and blue under a swatch 120 pixels high, starting
 * from the colour passed to newInstance through the fragment arguments. The bars are the only
 * store of the current colour: every bar move repaints the swatch from getColor, which reads the
 * bars back. Alpha of the passed colour is dropped. OK passes getColor to the listener given to
 * setColorChangeListener, if one is set.
 */
package app.editor.common.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Picks an opaque colour with red, green and blue bars over a swatch. OK hands the colour to the
 * listener; cancel hands nothing.
 */
public class ColorPicker extends DialogFragment {

    public interface ColorChangeListener {
        void onColorChanged(int newColor);
    }

    public ColorChangeListener colorChangeListener;
    /**
     * Index 0 is red, 1 green and 2 blue. The bars are filled in onCreateDialog, so getColor needs
     * the dialog to be built first.
     */
    public final SeekBar[] channelBars = new SeekBar[3];
    public View swatch;

    public static ColorPicker newInstance(int color) {
        ColorPicker colorPicker = new ColorPicker();
        Bundle arguments = new Bundle();
        arguments.putInt("color", color);
        colorPicker.setArguments(arguments);
        return colorPicker;
    }

    public void setColorChangeListener(ColorChangeListener colorChangeListener) {
        this.colorChangeListener = colorChangeListener;
    }

    /**
     * Color.rgb always gives full alpha, so progresses 200, 30 and 60 give Color.rgb(200, 30, 60)
     * whatever alpha the start colour had.
     */
    public int getColor() {
        return Color.rgb(channelBars[0].getProgress(), channelBars[1].getProgress(),
                channelBars[2].getProgress());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int color = getArguments().getInt("color");
        // Splits the start colour into the values the bars start at; for example Color.rgb(200,
        // 30, 60) gives 200, 30 and 60.
        int[] channels = {Color.red(color), Color.green(color), Color.blue(color)};

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(getActivity());
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);

        // One listener serves all three bars, and whichever bar moves, the swatch is repainted
        // from all three.
        SeekBar.OnSeekBarChangeListener showColor = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                swatch.setBackgroundColor(getColor());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (int i = 0; i < channelBars.length; i++) {
            channelBars[i] = new SeekBar(getActivity());
            channelBars[i].setMax(255);
            channelBars[i].setProgress(channels[i]);
            // The listener is attached only after setProgress, so setting the start value does not
            // call getColor while the later bars are still null.
            channelBars[i].setOnSeekBarChangeListener(showColor);
            layout.addView(channelBars[i]);
        }
        // Paints the swatch once, because setting the start progress fired no listener.
        swatch.setBackgroundColor(getColor());

        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Cancel has no handler, so the listener only learns of a colour when OK is
                    // pressed.
                    if (colorChangeListener != null) colorChangeListener.onColorChanged(getColor());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
