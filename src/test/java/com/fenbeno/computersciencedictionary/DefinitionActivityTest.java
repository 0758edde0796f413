/*
 * Exercises DefinitionActivity: each test starts MainActivity, opens a word through the "sentword"
 * extra, and checks the title, the HTML, the up button, the banner and the favourite star. The
 * star is checked twice over, by the icon resource on the toolbar item and by counting rows in the
 * Favorite_word database directly.
 */
package com.fenbeno.computersciencedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.fenbeno.computersciencedictionary.Activity.DefinitionActivity;
import com.fenbeno.computersciencedictionary.Activity.MainActivity;
import com.fenbeno.computersciencedictionary.helper.DictionaryDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DefinitionActivityTest {
    private MainActivity main;

    @Before
    public void start() {
        // Starting MainActivity first puts the copied dictionary database in place, which every
        // lookup here reads.
        main = Screens.startMain().get();
    }

    /**
     * Only the extra is set, as a list tap sets it; idling afterwards runs the work posted during
     * setup before anything is asserted.
     */
    static DefinitionActivity open(String word) {
        Intent intent = new Intent().putExtra("sentword", word);
        DefinitionActivity definition = Robolectric.buildActivity(DefinitionActivity.class, intent).setup().get();
        Screens.idle();
        return definition;
    }

    /** Taps the star item, as the toolbar's menu does. */
    static MenuItem tapStar(DefinitionActivity definition) {
        // Going through performIdentifierAction reaches the activity's item handler; the item is
        // then looked up again so the caller sees the icon that handler set.
        menu(definition).performIdentifierAction(R.id.action_favorite, 0);
        return star(definition);
    }

    private static Menu menu(DefinitionActivity definition) {
        return ((Toolbar) definition.findViewById(R.id.toolbar)).getMenu();
    }

    private static MenuItem star(DefinitionActivity definition) {
        return menu(definition).findItem(R.id.action_favorite);
    }

    private static int icon(MenuItem item) {
        // Drawables can't be compared directly, so this compares the resource id Robolectric
        // recorded when the icon was created.
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    private static int storedCount(DefinitionActivity definition, String word) {
        Cursor cursor = definition.openOrCreateDatabase("Favorite_word", 0, null)
                .rawQuery("select count(*) from Favorite where Word=?", new String[]{word});
        // count(*) always yields exactly one row, so moveToFirst finds it; 0 means the word isn't
        // stored, 1 that it is once.
        cursor.moveToFirst();
        return cursor.getInt(0);
    }

    @Test
    public void tappingAWordOpensItsDefinitionAndUpGoesBack() {
        ListView list = (ListView) main.findViewById(R.id.listView);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Robolectric records the start instead of launching it; the captured intent is replayed
        // into a new controller below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DefinitionActivity.class.getName(), intent.getComponent().getClassName());

        DefinitionActivity definition = Robolectric.buildActivity(DefinitionActivity.class, intent).setup().get();
        assertEquals("Algorithm", ((TextView) definition.findViewById(R.id.txViewWord)).getText().toString());
        ShadowWebView.LoadDataWithBaseURL page =
                shadowOf((WebView) definition.findViewById(R.id.wvDefinition)).getLastLoadDataWithBaseURL();
        // The asset folder is the base URL, so relative references in the page resolve into the
        // app's assets; the two definition lines are joined with <br>.
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data.contains("<body> - A finite sequence of well-defined steps that solves a problem."
                + "<br>- A recipe such as binary search or quicksort.</body>"));

        // Up, the toolbar's navigation button, finishes this screen.
        Screens.navigationButton((Toolbar) definition.findViewById(R.id.toolbar)).performClick();
        assertTrue(definition.isFinishing());
    }

    @Test
    public void lookupDefinitionAddsColumnTwoOnlyWhenItHasText() {
        DictionaryDbHelper helper = new DictionaryDbHelper(main);
        // Memory's second column has text, so it follows a <br>; Array's is empty, so nothing
        // comes after its first line.
        assertEquals("- The part of a computer that holds data and programs while they are in use.<br>- RAM",
                helper.lookupDefinition("Memory"));
        assertEquals("- A collection of elements of one type stored at consecutive, indexed positions.",
                helper.lookupDefinition("Array"));
        // A word that the table lacks gives no definition, not the previous one.
        assertEquals("", helper.lookupDefinition("Flux capacitor"));
    }

    @Test
    public void bannerOpensTheStorePage() {
        DefinitionActivity definition = open("Bit");
        ViewGroup screen = (ViewGroup) definition.findViewById(R.id.txViewWord).getParent();
        // The banner is the last child of the layout holding the word title.
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        Intent intent = shadowOf(definition).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.otherapp", intent.getDataString());
    }

    @Test
    public void starAddsAndRemovesTheWordAndShowsItsState() {
        DefinitionActivity definition = open("Bit");
        assertEquals(R.drawable.icon_menu_favorite, icon(star(definition)));
        assertEquals(R.drawable.icon_menu_favorite2, icon(tapStar(definition)));
        assertEquals(1, storedCount(definition, "Bit"));

        // A fresh screen reads the stored state when it opens, so it starts starred; a tap then
        // deletes the row and leaves the screen open.
        DefinitionActivity again = open("Bit");
        assertEquals(R.drawable.icon_menu_favorite2, icon(star(again)));
        assertEquals(R.drawable.icon_menu_favorite, icon(tapStar(again)));
        assertEquals(0, storedCount(again, "Bit"));
        assertFalse(again.isFinishing());
    }
}
