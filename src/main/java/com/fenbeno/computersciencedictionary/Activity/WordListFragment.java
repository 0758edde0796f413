/*
 * Lists every dictionary term from DictionaryDbHelper and lets the user narrow the list by typing
 * in a search box. loadWords fills the words list and the adapter, and the text watcher then
 * filters that adapter and shows or hides a clear button. Tapping a term starts DefinitionActivity
 * with the term in the "sentword" extra, and scrolling hides the soft keyboard. The helper is
 * created in c(Bundle), and the view setup calls loadWords before setupSearchFilter, so the
 * adapter exists before the watcher first uses it.
 */
package com.fenbeno.computersciencedictionary.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.b.i;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenbeno.computersciencedictionary.R;
import com.fenbeno.computersciencedictionary.helper.DictionaryDbHelper;

import java.util.ArrayList;

public class WordListFragment extends i {
    private ArrayList<String> words = new ArrayList<String>();
    private DictionaryDbHelper dictionaryDb;
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private ImageView clearButton;
    private EditText searchBox;
    private Intent selectedIntent;
    private String selectedWord;

    /**
     * Static, so it needs only the Activity passed in and uses no fragment fields.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, a new View that is not attached to any window stands in, so
        // hideSoftInputFromWindow still has a view to take a token from.
        if (view == null)
            view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void loadWords(){
        try {
            // If the helper's shared database was never opened, loadAllTerms catches the failure
            // and returns an empty list, so the screen shows no terms and does not crash.
            words = dictionaryDb.loadAllTerms();
            adapter = new ArrayAdapter<String>(b(),
                    android.R.layout.simple_list_item_1, words);
            listView.setAdapter(adapter);
            // Turns on the list's built-in filtering; the search box below drives the adapter's
            // filter directly.
            listView.setTextFilterEnabled(true);
        } catch (Exception ex){
            Log.e("Add data to listview", "get data error!");
        }
    }

    public void setupClearButton() {
        clearButton.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box also fires the text watcher, which filters with "" to bring
                // back every term and hides this button again.
                searchBox.setText("");
                clearButton.setVisibility(View.GONE);
            }
        });
    }

    public void setupItemClick() {
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                selectedWord = parent.getItemAtPosition(position).toString();
                selectedIntent = new Intent(b(), DefinitionActivity.class);
                selectedIntent.putExtra("sentword", selectedWord);
                // Passes only the tapped term; the next screen looks it up from the "sentword"
                // extra.
                a(selectedIntent);
            }
        });
    }

    public void setupScrollListener() {
        listView.setOnScrollListener(new ListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll states 1 (touch scroll) and 2 (fling) both count, so the keyboard closes
                // as soon as scrolling starts and not when the list becomes idle.
                if (scrollState >= 1){
                    hideKeyboard(b());
                }
            }
        });
    }

    public void setupSearchFilter() {
        searchBox.addTextChangedListener(new TextWatcher () {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Asks for the soft keyboard to stay visible while the user is editing the search
                // text.
                b().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                listView.invalidateViews();
                listView.refreshDrawableState();
                adapter.notifyDataSetChanged();
                // Filters the adapter by the typed text, and the filtering finishes
                // asynchronously; an empty string brings back the full list.
                adapter.getFilter().filter(s.toString());
            }
            @Override public void afterTextChanged(Editable s) {
                // The clear button is shown only when the box holds text, for example "ab" shows
                // it and "" hides it.
                if (s.toString().equals("")) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }
     /*---------- Life Cycle ---------------*/
    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){

        View rootView = inflater.inflate(R.layout.fragment_word,container,false);
        listView = (ListView) rootView.findViewById(R.id.listView);
        clearButton = (ImageView) rootView.findViewById(R.id.imDelete);
        searchBox = (EditText) rootView.findViewById(R.id.edSearch);
        // Must run before setupSearchFilter and setupItemClick, because the watcher calls the
        // adapter and the click handler reads from the list.
        loadWords();
        setupItemClick();
        setupScrollListener();
        setupSearchFilter();
        setupClearButton();
        return rootView;
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
    }


    /*--------- Life Cycle -----------*/

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Uses the application context rather than the screen's own context, so the helper keeps a
        // Context that is not tied to this screen.
        dictionaryDb = new DictionaryDbHelper(b().getApplication());
    }

    @Override
    public void i() {
        super.i();
    }

    @Override
    public void m() {
        super.m();
    }

    @Override
    public void o() {
        super.o();
    }

}
