/*
 * Checks MainActivity: the database copy on resume, the word list and its search filter, and the
 * keyboard hiding on scroll, tab change and drawer open. It also covers the drawer items, the
 * timed banner and the order in which back undoes these. Each test begins from a freshly set-up
 * activity. The keyboard is read through the input method shadow, and the drawer is opened with
 * the toolbar's navigation button.
 */
package com.fenbeno.computersciencedictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.c.a.c;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toolbar;

import com.fenbeno.computersciencedictionary.Activity.MainActivity;
import com.fenbeno.computersciencedictionary.Activity.OnlineDictionaryActivity;
import com.fenbeno.computersciencedictionary.helper.DictionaryDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private View drawer;

    @Before
    public void start() {
        main = Screens.startMain().get();
        drawer = main.findViewById(R.id.nav_view);
    }

    private ListView words() {
        return (ListView) main.findViewById(R.id.listView);
    }

    private void showKeyboard() {
        EditText search = (EditText) main.findViewById(R.id.edSearch);
        search.requestFocus();
        // The keyboard is shown by hand so that a test can then check that some action hid it.
        Screens.keyboard(main).showSoftInput(search, 0);
        assertTrue(Screens.keyboardShown(main));
    }

    private void openDrawer() {
        Screens.navigationButton((Toolbar) main.findViewById(R.id.toolbar)).performClick();
        assertTrue(drawer.isShown());
    }

    /** Opens the drawer, taps its row, and returns what the item started. */
    private Intent drawerItem(int row) {
        openDrawer();
        ((ViewGroup) drawer).getChildAt(row).performClick();
        // getNextStartedActivity returns null when the row started nothing and removes what it
        // returns, so each call sees only that row's intent.
        assertFalse(drawer.isShown());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void resumeCopiesTheDictionaryAndOpensIt() {
        // The file exists only once the copy has run, and a lookup through DictionaryDbHelper
        // shows it can be read.
        assertTrue(main.getDatabasePath("kcdictionary.db").exists());
        assertEquals("- The smallest unit of information, holding the value 0 or 1.",
                new DictionaryDbHelper(main).lookupDefinition("Bit"));
    }

    @Test
    public void wordsTabListsEveryTerm() {
        ListView list = words();
        // The dictionary holds 14 terms, so index 13 is the last row.
        assertEquals(14, list.getCount());
        assertEquals("Algorithm", list.getItemAtPosition(0));
        assertEquals("Stack", list.getItemAtPosition(13));
    }

    @Test
    public void searchFiltersTheListAndClearButtonResetsIt() throws Exception {
        final ListView list = words();
        EditText search = (EditText) main.findViewById(R.id.edSearch);
        View clear = main.findViewById(R.id.imDelete);
        assertEquals(View.GONE, clear.getVisibility());

        search.setText("b");
        // Filtering runs on another thread and posts its result back, so waitFor polls until the
        // three matches for "b" have arrived.
        Screens.waitFor(() -> list.getCount() == 3);
        assertEquals("Binary search", list.getItemAtPosition(0));
        assertEquals("Byte", list.getItemAtPosition(2));
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        Screens.waitFor(() -> list.getCount() == 14);
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(14, list.getCount());
    }

    @Test
    public void scrollingTheListHidesTheKeyboard() {
        showKeyboard();
        // A 300-pixel scroll with zero duration is enough to hide the keyboard.
        words().smoothScrollBy(300, 0);
        assertFalse(Screens.keyboardShown(main));
    }

    @Test
    public void tabsSwitchThePagerAndAPageChangeSelectsItsTab() {
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_layout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        showKeyboard();
        // Tab 1 moves the pager to the favourites page, which is empty here, so its empty text is
        // the view shown.
        tabs.getChildAt(1).performClick();
        Screens.idle();
        assertFalse(Screens.keyboardShown(main));
        assertFalse(words().isShown());
        assertTrue(main.findViewById(R.id.txtViewEmpty).isShown());

        showKeyboard();
        pager.setCurrentItem(0);
        Screens.idle();
        // Only the tab listener hides the keyboard: the page change selected the Words tab.
        assertFalse(Screens.keyboardShown(main));
        assertTrue(words().isShown());
    }

    @Test
    public void toggleOpensTheDrawerAndBackClosesIt() {
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getNavigationIcon() instanceof c);
        assertFalse(drawer.isShown());
        showKeyboard();
        openDrawer();
        assertFalse(Screens.keyboardShown(main));
        // Back with the drawer open only closes the drawer; the activity keeps running.
        main.onBackPressed();
        assertFalse(drawer.isShown());
        assertFalse(main.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirPages() {
        // Row 0 starts nothing and only closes the drawer.
        assertEquals(null, drawerItem(0));
        assertEquals(OnlineDictionaryActivity.class.getName(), drawerItem(1).getComponent().getClassName());

        // The share row wraps a plain-text ACTION_SEND in a chooser.
        Intent share = drawerItem(2);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());

        assertEquals("https://play.google.com/store/apps/details?id=com.example.dictionary",
                drawerItem(3).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                drawerItem(4).getDataString());

        // The contact row also goes through a chooser, whose inner intent is a mailto
        // ACTION_SENDTO.
        Intent email = drawerItem(5).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getScheme());
        assertEquals("developer@mail.example", email.getData().getSchemeSpecificPart());

        // The last row starts nothing and shows a dialog with content instead.
        assertEquals(null, drawerItem(6));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(android.R.id.content).isShown());
    }

    @Test
    public void bannerAppearsAfterEightSecondsOpensTheStoreAndCloses() {
        View banner = main.findViewById(R.id.layout_advetisment);
        // 7900 ms of looper time leaves the banner hidden, and 200 ms more, 8100 in all, shows it,
        // which puts the delay between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertEquals(View.GONE, banner.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The banner opens the developer's store page, and its close view hides it again.
        banner.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio",
                shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void backHidesTheBannerThenClosesTheDrawerThenLeaves() {
        View banner = main.findViewById(R.id.layout_advetisment);
        // Exactly 8 s of looper time brings the banner up, so the first back has a banner to hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        openDrawer();
        // Each back undoes one thing: the banner first, then the drawer, and only the third press
        // finishes the activity.
        main.onBackPressed();
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(drawer.isShown());
        main.onBackPressed();
        assertFalse(drawer.isShown());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
