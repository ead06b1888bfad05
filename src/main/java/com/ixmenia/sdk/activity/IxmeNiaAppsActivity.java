/*
 * Shows a remote page of featured apps in a web view on a screen with a back button, covering the
 * load with a spinner dialog. The web view client closes the spinner when a page finishes or the
 * main page fails. A failed main page is replaced with a network error message, and Play Store app
 * links open in an external app.
 */
package com.ixmenia.sdk.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixmenia.sdk.R;
import app.editor.imageutil.ProgressDialogFactory;

public class IxmeNiaAppsActivity extends Activity {

    /**
     * Created in onCreate before the web view starts loading, then shared with the web view client
     * callbacks.
     */
    private ProgressDialog progressDialog;

    /**
     * Reacts only to the top back button's id and ignores any other view.
     */
    public void onAppsBackClick(View view) {
        if (view.getId() == R.id.ds_photo_editor_apps_top_button_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ds_photo_editor_featured_apps);

        progressDialog = ProgressDialogFactory.createProgressDialog(this,
                getString(R.string.ds_photo_editor_loading_indicator_loading),
                ProgressDialog.STYLE_SPINNER,
                false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        final WebView appsWebView = findViewById(R.id.ds_photo_editor_apps_web_view);
        WebSettings settings = appsWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode zooms the page out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        appsWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The check stops a second dismiss when the error page from onReceivedError
                // finishes loading.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed image or script leaves the page as it is.
                if (!request.isForMainFrame())
                    return;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                String data = "<html><body><b><p style=\"font-size:60px; padding:20px\">"
                        + getString(R.string.ds_network_error_message)
                        + "</p></b></body></html>";
                // Loading this text replaces the failed page, so onPageFinished runs once more for
                // it.
                view.loadData(data, "text/html", "UTF-8");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Play Store links are handed to an external app instead of the web view
                if (url.contains("play.google.com/store/apps/")) {
                    try {
                        Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW);
                        gotoPlayStore.setData(Uri.parse(url));
                        startActivity(gotoPlayStore);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        // No app can take the link, so returning false lets the web view load it
                        // instead.
                        return false;
                    }
                }
                // Every other URL keeps loading inside the web view.
                return false;
            }
        });

        // The spinner stays up until this load finishes or its main page fails.
        appsWebView.loadUrl("https://apps.vendor.example/featured-apps");
    }
}
