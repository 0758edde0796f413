/*
 * Shows one word's definition and lets the user mark it as a favorite. onCreate reads the word
 * from the launching intent, passes it to DictionaryDbHelper.lookupDefinition, and renders the
 * result as styled HTML in a WebView. Favorites live in a separate private SQLite database with
 * one table keyed by Word. onPrepareOptionsMenu reads that table to pick the star icon and set
 * canAddFavorite, and onOptionsItemSelected inserts or deletes the row and flips the flag. The
 * handle opened in onCreate stays open until onDestroy closes it.
 */
package com.fenbeno.computersciencedictionary.Activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.a.f;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbeno.computersciencedictionary.R;
import com.fenbeno.computersciencedictionary.helper.DictionaryDbHelper;

public class DefinitionActivity extends f {
    private WebView definitionView;
    private TextView wordView;
    private String definition, searchWord;
    private DictionaryDbHelper dictionaryHelper = new DictionaryDbHelper(this);
    private SQLiteDatabase favoritesDb;
    private Toolbar toolbar;
    /**
     * Chooses what the next favorite tap does: true inserts, false deletes. onPrepareOptionsMenu
     * sets it to false when the word is already stored, and each tap flips it.
     */
    private boolean canAddFavorite = true;

    public void onClickAdvertisement(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp"));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_definition);

        // Created only if absent, so later visits reuse the same file; Word is the primary key, so
        // one word cannot be stored twice.
        favoritesDb = openOrCreateDatabase("Favorite_word", Context.MODE_PRIVATE, null);
        favoritesDb.execSQL("CREATE TABLE IF NOT EXISTS Favorite(Word VARCHAR PRIMARY KEY);");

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

        // ===================== initialzing view =====================
        wordView = (TextView) findViewById(R.id.txViewWord);
        definitionView = (WebView) findViewById(R.id.wvDefinition);

        // ===================== Get word from intent extras =====================
        searchWord = getIntent().getExtras().getString("sentword");
        // The definition is joined into the page below as raw markup, so any tags it contains are
        // rendered rather than shown as text.
        definition = dictionaryHelper.lookupDefinition(searchWord);

        wordView.setText(searchWord);
        String html = "<html><head><style type=\"text/css\">"
                + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/font/DroidSans.ttf\")}"
                + "body {font-family: MyFont;font-size: large;text-align: justify;}"
                + "img {    max-width:95%;max-height:95%;min-width:40px;min-height:40px; "
                + "solid #555555;margin:3px auto 3px auto;display:block;}"
                + " </style>   </head><body> "
                + definition + "</body></html>";

        definitionView.getSettings().setDefaultFontSize(18);
        // With the asset folder as base URL, relative paths in the page resolve against the app's
        // bundled assets.
        definitionView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    // ===================== Set up menu =====================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.definition, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_favorite) {
            if (canAddFavorite) {
                ContentValues values = new ContentValues();
                // The word is read back from the title view, which onCreate filled with
                // searchWord, so it matches the key onPrepareOptionsMenu looks up.
                values.put("Word", wordView.getText().toString());
                favoritesDb.insert("Favorite", null, values);
                Toast.makeText(getApplication(), "Add word to favorite!", Toast.LENGTH_LONG).show();
                item.setIcon(R.drawable.icon_menu_favorite2);
                canAddFavorite = false;
            } else {
                // The word is passed as a bound argument, so a word containing quotes still
                // matches its row.
                favoritesDb.execSQL("delete from Favorite where Word=?", new Object[]{wordView.getText().toString()});
                item.setIcon(R.drawable.icon_menu_favorite);
                canAddFavorite = true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_favorite);

        String storedWord = "";
        try {
            // Column 0 is Word, the table's only column, so a matching row puts the stored key
            // into storedWord.
            Cursor c = favoritesDb.rawQuery("select * From Favorite where Word=?", new String[]{searchWord});
            if (c.moveToFirst()) {
                storedWord = c.getString(0);
            }
            c.close();
            // The icon is chosen only when the query succeeds; on an SQLiteException the item
            // keeps its current icon and the error is only logged.
            if (searchWord.equals(storedWord)) {
                canAddFavorite = false;
                item.setIcon(getResources().getDrawable(R.drawable.icon_menu_favorite2));
            } else {
                item.setIcon(getResources().getDrawable(R.drawable.icon_menu_favorite));
            }

        } catch (SQLiteException e) {
            Log.e("PrepareOptionMenu", "Error sql on PrepareOptionMenu");
        }

        super.onPrepareOptionsMenu(menu);
        // Returning true keeps the menu shown whatever the superclass returns.
        return true;
    }

    @Override
    protected void onDestroy() {
        // The handle from onCreate is used by both menu callbacks for the whole life of the
        // activity, so it is closed only here.
        favoritesDb.close();
        super.onDestroy();
    }
}
