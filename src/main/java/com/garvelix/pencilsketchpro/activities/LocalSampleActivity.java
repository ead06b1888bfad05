/*
 * An activity with no behaviour of its own, holding an empty nested listener interface.
 */
package com.garvelix.pencilsketchpro.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Holds the listener type that app.editor.listeners.SampleDialogClickListener is given.
 */
public class LocalSampleActivity extends AppCompatActivity {

    public interface SampleSelectionListener {
    }
}
