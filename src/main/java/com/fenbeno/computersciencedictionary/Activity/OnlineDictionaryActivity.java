/*
 * Shows an online dictionary page in a WebView and lets the user search it from a field in the
 * action bar. onCreate checks connectivity through NetworkChecker: when connected it loads a
 * default word, otherwise it shows a dialog whose OK button finishes the activity. The search menu
 * item and the back key both reach toggleSearchBar, which tracks whether the search field is open
 * in isSearchOpen. A search action from the keyboard loads the typed word. Links followed inside
 * the page stay in the same WebView.
 */
package com.fenbeno.computersciencedictionary.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.a.e;
import android.support.v7.a.f;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbeno.computersciencedictionary.R;
import com.fenbeno.computersciencedictionary.helper.NetworkChecker;

public class OnlineDictionaryActivity extends f {
    private Toolbar toolbar;
    private WebView webView;
    private EditText searchEditText;
    /**
     * Set in onPrepareOptionsMenu; toggleSearchBar changes this item's icon, so the menu must be
     * prepared before the first toggle.
     */
    private MenuItem searchMenuItem;
    private boolean isSearchOpen = false;
    private NetworkChecker networkChecker;
    private Boolean isOnline = false;

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Each call looks up the view again and reapplies every setting before loading the word
     * appended to the site's base address. For example, loadWord("stack") requests that address
     * followed by stack.
     */
    public void loadWord(String word) {
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebViewClient(new DictionaryWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("https://www.thefreedictionary.com/" + word);
    }

    public void checkConnection() {
        networkChecker = new NetworkChecker(getApplicationContext());
        isOnline = networkChecker.isConnected();
        if (isOnline) {
            loadWord("computer");
        } else {
            // When offline, nothing is loaded; the dialog's OK button finishes the activity.
            e.a builder = new e.a(this);
            builder.b("Please check your Internet connection and try again.");
            builder.a(false);
            builder.a("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.c();
        }
    }

    /**
     * Flips between two states recorded in isSearchOpen, and hides the keyboard first in either
     * case. Closing hides it again for the search field and restores the search icon. Opening
     * passes the search_bar layout to the action bar, finds the field in the view it returns,
     * focuses the field, asks for the keyboard and shows the close icon.
     */
    protected void toggleSearchBar() {
        android.support.v7.a.a supportActionBar = g();
        hideKeyboard(OnlineDictionaryActivity.this);
        if (isSearchOpen) {
            supportActionBar.d(false);
            supportActionBar.c(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
            searchMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_menu_search));
            isSearchOpen = false;
        } else {
            supportActionBar.d(true);
            supportActionBar.a(R.layout.search_bar);
            supportActionBar.c(false);
            View v = supportActionBar.a();
            // The field is found again each time the bar opens, so both the listener and the later
            // close step use the current field.
            searchEditText = (EditText) v.findViewById(R.id.edtSearch);
            searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Only the keyboard's search action loads the typed text; any other action
                    // returns false and keeps its default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        loadWord(searchEditText.getText().toString());
                        OnlineDictionaryActivity.hideKeyboard(OnlineDictionaryActivity.this);
                        handled = true;
                    }
                    return handled;
                }
            });
            searchEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
            searchMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_menu_close));
            isSearchOpen = true;
        }
    }

    @Override
    public void onBackPressed() {
        // While the search field is open, back closes it instead of leaving the activity.
        if (isSearchOpen) {
            toggleSearchBar();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_dictionary);

        // ******************** Set toolbar ********************
        // Initiate layout views .
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        // ******************** Support ActionBar ********************
        g().b(true);
        g().a(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchEditText = (EditText) findViewById(R.id.edSearch);
        // Runs after the toolbar is set up, so the first page starts loading at once when
        // connected.
        checkConnection();
    }

    // ===================== Set up menu =====================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.online_dictionary, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search: {
                toggleSearchBar();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        searchMenuItem = menu.findItem(R.id.action_search);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Loading every requested URL in the same view and returning true keeps navigation inside this
     * WebView instead of handing links to another app.
     */
    private class DictionaryWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
