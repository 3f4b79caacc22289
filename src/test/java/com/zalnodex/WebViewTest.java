/*
 * Robolectric tests for MainActivity's web tab. Each test launches the activity through the
 * AppTest helpers, selects the tab with webTab, then drives the page's WebView or the fragment's
 * buttons and reads the outcome from Robolectric shadows. Started intents are taken one at a time
 * with nextStarted, so a null shows that nothing further was started.
 */
package com.zalnodex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnodex.activity.MainActivity;
import com.zalnodex.dashboard.WebViewDisplay;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class WebViewTest extends AppTest {
    /**
     * The share button is expected to write here; the tests check either its length or its
     * absence.
     */
    private final File screenshot = new File(Environment.getExternalStorageDirectory(), "screenshot1.png");

    /**
     * Tab index 1 is the web tab. Idling after select lets the pending tab switch run before find
     * looks for the WebViewDisplay fragment.
     */
    private WebViewDisplay webTab(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        return find(activity, WebViewDisplay.class);
    }

    private static WebView page(WebViewDisplay web) {
        return (WebView) web.getView().findViewById(R.id.webPage);
    }

    @Test
    public void webTabLoadsItsLinkAndBackGoesBackInTheHistory() {
        WebView page = page(webTab(launch()));
        assertEquals(string(R.string.menu_tab_link_01), shadowOf(page).getLastLoadedUrl());
        // The WebView stand-in passes no key on to the page's listener, so Back is handed to it.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Before any history is pushed, the listener returns false and leaves Back unhandled by
        // the page.
        assertFalse(keys.onKey(page, KeyEvent.KEYCODE_BACK, back));
        // Two entries give the shadow a page behind the current one, so the listener now consumes
        // Back and calls goBack exactly once.
        shadowOf(page).pushEntryToHistory("https://example.org/a");
        shadowOf(page).pushEntryToHistory("https://example.org/b");
        assertTrue(keys.onKey(page, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
    }

    @Test
    public void aLoadErrorShowsTheNoticeAndAnSslErrorTheDialog() {
        WebView page = page(webTab(launch()));
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The notice is loaded as inline data, not as a URL, so it is read from the shadow's last
        // loadData call and must match the page text exactly.
        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://example.org");
        assertTrue(shadowOf(page).getLastLoadData().data.contains("Network connectivity is necessory"));

        // A null SslError is passed, so this test holds only while the app's handler shows the
        // dialog without reading the error.
        client.onReceivedSslError(page, new SslErrorHandler() {
        }, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.notification_error_ssl_cert_invalid), shadowOf(dialog).getMessage());
    }

    @Test
    public void shareWritesTheScreenshotAndOpensTheChooser() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebViewDisplay web = webTab(launch());
        web.getView().findViewById(R.id.fab).performClick();
        assertTrue(screenshot.length() > 0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertEquals(Uri.parse("file://" + screenshot.getPath()), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(string(R.string.applink) + "com.zalnodex", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutTheStoragePermissionNothingIsWrittenAndThePermissionIsAsked() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = launch();
        webTab(activity).getView().findViewById(R.id.fab).performClick();
        assertFalse(screenshot.exists());
        // The permission request arrives as a started intent with this action, and the null after
        // it shows that no share chooser followed.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted());
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void rateDialogShowsOnResumeUntilRateOpensTheStorePage() {
        launch();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate " + string(R.string.app_name), shadowOf(rate).getTitle());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(string(R.string.applink) + "com.zalnodex", store.getDataString());
        // The flag is static on WebViewDisplay, so it stays set for every later resume, not just
        // for this fragment instance.
        assertTrue(WebViewDisplay.appRateSet);

        // Pausing and resuming runs the resume path again. The latest dialog still being the same
        // object shows that no new rate dialog was built.
        controller.pause().resume();
        idle();
        assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
    }
}
