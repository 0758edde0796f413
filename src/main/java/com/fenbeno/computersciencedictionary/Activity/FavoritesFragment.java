/*
 * Shows the words saved in a private SQLite table named Favorite and lets the user open or delete
 * them. loadFavorites rereads the table into the favorites list, rebuilds the adapter and switches
 * the empty-text view; the open database handle favoritesDb is shared by every method here.
 * a(Activity) opens the database and creates the table, and o() closes it. Tapping a row starts
 * DefinitionActivity with the word in the "sentword" extra. Long-pressing a row offers Delete,
 * which removes the row and reloads the list.
 */
package com.fenbeno.computersciencedictionary.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.b.i;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbeno.computersciencedictionary.R;
import com.fenbeno.computersciencedictionary.helper.DictionaryDbHelper;

import java.util.ArrayList;

public class FavoritesFragment extends i {
    private DictionaryDbHelper dictionaryDb;
    private ArrayList<String> favorites = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private SQLiteDatabase favoritesDb;
    private TextView emptyView;
    private ListView listView;
    private boolean ready = false;


    public void loadFavorites(){
        favorites.clear();
        // Needs favoritesDb opened by a(Activity) and emptyView and listView already found; if
        // either is still null, this throws.
        Cursor cursor = favoritesDb.rawQuery("select * From Favorite", null);
        if (cursor.moveToFirst()){
            do{
                // Runs on every row, so the empty message is hidden as soon as the table has at
                // least one word.
                emptyView.setVisibility(View.GONE);
                // Inserting at index 0 reverses the cursor order: rows returned as A, B, C are
                // listed as C, B, A.
                favorites.add(0, cursor.getString(0));
            } while (cursor.moveToNext());
        }
        else
            emptyView.setVisibility(View.VISIBLE);
        // Closed before the adapter is built; the strings are already copied into favorites, so
        // the cursor is no longer needed.
        cursor.close();
        // A new adapter is made over the same favorites list on each reload, and setAdapter makes
        // the list redraw from it.
        adapter = new ArrayAdapter<String>(
                b(), android.R.layout.simple_list_item_1, favorites);
        listView.setAdapter(adapter);
    }

    public void setupItemClick() {
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                String selectedWord = parent.getItemAtPosition(position).toString();
                // The word text from the tapped row is the only data sent; the receiving activity
                // reads it from the "sentword" extra.
                Intent selectedIntent = new Intent(b(), DefinitionActivity.class);
                selectedIntent.putExtra("sentword", selectedWord);
                a(selectedIntent);
            }
        });
    }


    /*---------- Life Cycle ---------------*/
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){

        View rootView = inflater.inflate(R.layout.fragment_favorites,container,false);
        emptyView = (TextView)rootView.findViewById(R.id.txtViewEmpty);
        listView = (ListView) rootView.findViewById(R.id.listView);
        // gives the list its context menu
        a(listView);
        loadFavorites();
        setupItemClick();
        b().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return rootView;
    }

    @Override
    public void a(Activity activity) {
        // MODE_PRIVATE keeps the "Favorite_word" database file private to this app, and the same
        // file is reopened on later calls.
        favoritesDb= b().openOrCreateDatabase("Favorite_word", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS makes this safe to run on every call, and the Word primary key lets each
        // word be stored at most once.
        favoritesDb.execSQL("CREATE TABLE IF NOT EXISTS Favorite(Word VARCHAR PRIMARY KEY);");
        super.a(activity);
    }


    /*---------- Context menu ------------*/
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // The item id 1 set here is the id that case 1 in b(MenuItem) handles.
        menu.add(0, 1, 0, "Delete");
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean b(MenuItem item) {
        // The position in this menu info is the row that was long-pressed.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        boolean selectedItemReturn = false;
        switch (item.getItemId()) {
            case 1:
                // Reads the word from the adapter so the deleted word is the one at the pressed
                // position, which follows the reversed order from loadFavorites.
                String word = listView.getAdapter().getItem(info.position).toString();
                // The word is passed as a bound argument, so quotes or other SQL characters in it
                // are not parsed as SQL.
                favoritesDb.execSQL("delete from Favorite where Word=?", new Object[]{word});
                // Rereading the table removes the row from the list, and shows the empty message
                // once the last word is gone.
                loadFavorites();
                selectedItemReturn = true;
                break;
            default:
                // Menu ids other than 1 are passed to the superclass, and its answer is returned.
                selectedItemReturn = super.b(item);
                break;
        }
        return selectedItemReturn;
    }

    /*--------- Life Cycle -----------*/
    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        dictionaryDb = new DictionaryDbHelper(b().getApplication());
    }

    @Override
    public void h() {
        super.h();
    }

    @Override
    public void i() {
        // Rereads the table each time this runs, so the list matches the table's current rows.
        loadFavorites();
        super.i();
    }

    @Override
    public void j() {
        super.j();
    }

    @Override
    public void k() {
        super.k();
    }

    @Override
    public void m() {
        super.m();
    }

    @Override
    public void o() {
        // After this the handle is closed, so loadFavorites cannot run again until a(Activity)
        // reopens the database.
        favoritesDb.close();
        super.o();
    }

}
