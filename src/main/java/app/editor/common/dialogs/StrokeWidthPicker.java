/*
 * Shows a text line above one bar, with the width and the maximum passed in through the fragment
 * arguments. The bar stores width - 1 and getStrokeWidth adds the one back. The text shows that
 * value at the start and after every move. OK passes the width to the listener, if one is set.
 */
package app.editor.common.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Picks a stroke width from 1 to the given maximum. OK hands the width to the listener; cancel
 * hands nothing.
 */
public class StrokeWidthPicker extends DialogFragment {

    public interface StrokeWidthChangeListener {
        void onStrokeWidthChanged(int strokeWidth);
    }

    public StrokeWidthChangeListener strokeWidthChangeListener;
    /**
     * Built in onCreateDialog, which getStrokeWidth needs to have run first.
     */
    public SeekBar widthBar;

    public static StrokeWidthPicker newInstance(int width, int max) {
        StrokeWidthPicker strokeWidthPicker = new StrokeWidthPicker();
        Bundle arguments = new Bundle();
        arguments.putInt("width", width);
        arguments.putInt("max", max);
        strokeWidthPicker.setArguments(arguments);
        return strokeWidthPicker;
    }

    public void setStrokeWidthChangeListener(StrokeWidthChangeListener strokeWidthChangeListener) {
        this.strokeWidthChangeListener = strokeWidthChangeListener;
    }

    /**
     * The bar runs from 0 to max - 1, so the width is its progress plus one.
     */
    public int getStrokeWidth() {
        return widthBar.getProgress() + 1;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        final TextView widthText = new TextView(getActivity());
        layout.addView(widthText);

        widthBar = new SeekBar(getActivity());
        // A max of 50 gives a bar running 0..49, so the widths run 1..50.
        widthBar.setMax(getArguments().getInt("max") - 1);
        // A width of 10 starts the bar at 9. SeekBar keeps progress within 0 and its max, so a
        // width outside 1..max is pulled into that range.
        widthBar.setProgress(getArguments().getInt("width") - 1);
        // No listener is attached yet when the start progress is set, so the label is filled in
        // here once.
        widthText.setText(String.valueOf(getStrokeWidth()));
        widthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                widthText.setText(String.valueOf(getStrokeWidth()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(widthBar);

        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Only OK reports a width, because cancel has no handler.
                    if (strokeWidthChangeListener != null)
                        strokeWidthChangeListener.onStrokeWidthChanged(getStrokeWidth());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
