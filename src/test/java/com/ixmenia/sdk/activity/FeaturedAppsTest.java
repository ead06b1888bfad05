/*
 * Tests the featured-apps screen, a WebView page shown under a progress dialog. The dialog must
 * stay up until the page finishes or the main frame fails. Repeated finishes and failures of
 * sub-resources must not change it. A main-frame failure loads an inline page containing the
 * network error message. Play Store links go to an outside ACTION_VIEW intent, other links load in
 * the view, and the top back button closes the screen.
 */
package com.ixmenia.sdk.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixmenia.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeaturedAppsTest {

    private static IxmeNiaAppsActivity open() {
        return Robolectric.buildActivity(IxmeNiaAppsActivity.class).setup().get();
    }

    private static WebView web(IxmeNiaAppsActivity apps) {
        return apps.findViewById(R.id.ds_photo_editor_apps_web_view);
    }

    @Test
    public void spinnerShowsUntilPageFinishesOrFails() {
        IxmeNiaAppsActivity apps = open();
        // The latest dialog is the one shown during setup, taken here as the spinner.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        WebView view = web(apps);
        String url = shadowOf(view).getLastLoadedUrl();
        assertNotNull(url);
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageFinished(view, url);
        assertFalse(spinner.isShowing());
        // A second onPageFinished must neither fail nor show the dialog again.
        client.onPageFinished(view, url);
        assertFalse(spinner.isShowing());

        // A fresh screen, so the error path starts with the spinner showing.
        apps = open();
        spinner = ShadowDialog.getLatestDialog();
        view = web(apps);
        assertTrue(spinner.isShowing());
        client = shadowOf(view).getWebViewClient();
        // An error for a sub-resource rather than the main frame, here with a null error object,
        // is ignored: the spinner stays up and no error page is loaded.
        client.onReceivedError(view, request(url + "/logo.png", false), null);
        assertTrue(spinner.isShowing());
        assertNull(shadowOf(view).getLastLoadData());
        // A main-frame host lookup failure dismisses the spinner and loads an HTML error page
        // through loadData.
        client.onReceivedError(view, request(url, true), new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "offline"; }
        });
        assertFalse(spinner.isShowing());
        assertTrue(shadowOf(view).getLastLoadData().data
                .contains(apps.getString(R.string.ds_network_error_message)));
    }

    @Test
    public void playLinksOpenOutsideAndBackCloses() {
        IxmeNiaAppsActivity apps = open();
        WebViewClient client = shadowOf(web(apps)).getWebViewClient();
        String store = "https://play.google.com/store/apps/details?id=com.example.app";
        // true means the client handled the URL itself, so the WebView will not load it.
        assertTrue(client.shouldOverrideUrlLoading(web(apps), store));
        Intent view = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(store), view.getData());

        // false lets the WebView load a non-store link itself, and no intent is started.
        assertFalse(client.shouldOverrideUrlLoading(web(apps), "https://apps.vendor.example/more"));
        assertNull(shadowOf(apps).getNextStartedActivity());

        assertFalse(apps.isFinishing());
        apps.findViewById(R.id.ds_photo_editor_apps_top_button_back).performClick();
        assertTrue(apps.isFinishing());
    }

    private static WebResourceRequest request(final String url, final boolean mainFrame) {
        // A minimal request in which only the URL and the main-frame flag vary; the other methods
        // return fixed values.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
