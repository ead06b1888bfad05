package com.garvelix.pencilsketchpro.activities;

import android.support.v7.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garvelix.pencilsketchpro.R;

public class GarveLixAppsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garvelix_apps);
    }

    /**
     * The intent is started after the switch whatever case matched. Each case only sets the Play
     * Store details URI for the tapped view; without a store app the same page opens on the web.
     */
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        switch (view.getId()) {

            case R.id.water_reflection:
                // Open the app's page in Google Play
                intent.setData(Uri.parse(
                        "market://details?id=com.example.waterreflectionpro"));
                break;

            case R.id.sketch_master:
                // Open the app's page in Google Play
                intent.setData(Uri.parse(
                        "market://details?id=com.example.sketchmasterpro"));
                break;

            case R.id.ds_photo_editor:
                // Open the app's page in Google Play
                intent.setData(Uri.parse(
                        "market://details?id=com.ixmenia.demoapp"));
                break;

        }

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?" + intent.getData().getQuery()));
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
