/*
 * Dialog click listener built around a sample-selection listener; its onClick body neither calls
 * that listener nor reads the dialog or the chosen index.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.garvelix.pencilsketchpro.activities.LocalSampleActivity;

public class SampleDialogClickListener implements DialogInterface.OnClickListener {
    public final LocalSampleActivity.SampleSelectionListener sampleListener;

    public SampleDialogClickListener(LocalSampleActivity.SampleSelectionListener sampleListener) {
        this.sampleListener = sampleListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
