/*
 * Checks OnlineDictionaryActivity, a WebView screen over one dictionary site. Online, it loads the
 * page for "computer" and keeps followed links inside the WebView. Offline, it loads nothing and
 * shows a dialog whose OK finishes the screen. The toolbar's search item toggles a text field
 * whose search action loads the typed word.
 */
package com.fenbeno.computersciencedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toolbar;

import com.fenbeno.computersciencedictionary.Activity.OnlineDictionaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OnlineDictionaryActivityTest {
    /**
     * Every expected address is this base followed by the word, for example PAGE + "stack".
     */
    private static final String PAGE = "https://www.thefreedictionary.com/";

    private OnlineDictionaryActivity online;

    private void open() {
        // No intent extras are given, so the first page is the one the activity picks by itself.
        online = Robolectric.buildActivity(OnlineDictionaryActivity.class).setup().get();
        Screens.idle();
    }

    private String loadedUrl() {
        return shadowOf((WebView) online.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    private int searchIcon(Menu menu) {
        return shadowOf(menu.findItem(R.id.action_search).getIcon()).getCreatedFromResId();
    }

    @Test
    public void onlineLoadsThePageForComputerAndKeepsLinksInside() {
        open();
        assertEquals(PAGE + "computer", loadedUrl());
        WebView web = (WebView) online.findViewById(R.id.webView1);
        // True means the client took the link over; the next check shows that it loaded the link
        // into the same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGE + "byte"));
        assertEquals(PAGE + "byte", loadedUrl());
    }

    @Test
    public void offlineShowsADialogWhoseOkClosesTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, getActiveNetworkInfo returns null, which
        // NetworkChecker.isConnected treats as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open();
        assertNull(loadedUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please check your Internet connection and try again.", shadowOf(dialog).getMessage().toString());
        // The dialog alone closes the screen, and only after OK is pressed.
        assertFalse(online.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(online.isFinishing());
    }

    @Test
    public void searchItemOpensTheFieldWhoseSearchActionLoadsTheWordAndItemOrBackCloses() {
        open();
        Toolbar toolbar = (Toolbar) online.findViewById(R.id.toolbar);
        Menu menu = toolbar.getMenu();
        // The same item toggles: the first press adds the field and switches the icon to close,
        // and a second press removes the field and restores the search icon.
        menu.performIdentifierAction(R.id.action_search, 0);
        EditText field = (EditText) toolbar.findViewById(R.id.edtSearch);
        assertTrue(field.isShown());
        assertEquals(R.drawable.ic_menu_close, searchIcon(menu));

        field.setText("stack");
        // This sends the IME search action, as a keyboard's search key would, and loads PAGE plus
        // the field's text.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(PAGE + "stack", loadedUrl());

        menu.performIdentifierAction(R.id.action_search, 0);
        assertNull(toolbar.findViewById(R.id.edtSearch));
        assertEquals(R.drawable.ic_menu_search, searchIcon(menu));

        // With the field open, back first closes the field, and only a second back finishes the
        // screen.
        menu.performIdentifierAction(R.id.action_search, 0);
        online.onBackPressed();
        assertNull(toolbar.findViewById(R.id.edtSearch));
        assertFalse(online.isFinishing());
        online.onBackPressed();
        assertTrue(online.isFinishing());
    }
}
