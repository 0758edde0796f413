/*
 * Walks the favourites tab through one full cycle. It starts empty, gets three words starred
 * through DefinitionActivity while MainActivity is paused, reloads on resume, opens a word and
 * deletes one from its context menu.
 */
package com.fenbeno.computersciencedictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenbeno.computersciencedictionary.Activity.DefinitionActivity;
import com.fenbeno.computersciencedictionary.Activity.FavoritesFragment;
import com.fenbeno.computersciencedictionary.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

    @Test
    public void listsStoredWordsNewestFirstReloadsOnResumeOpensAndDeletes() {
        ActivityController<MainActivity> controller = Screens.startMain();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        Screens.idle();
        View root = main.getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof FavoritesFragment).findFirst().get().getView();
        View empty = root.findViewById(R.id.txtViewEmpty);
        ListView list = (ListView) root.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, list.getCount());

        // The pause and resume bracket the starring, so the list checked below reflects the reload
        // that resume brings.
        controller.pause();
        for (String word : new String[]{"Stack", "Array", "Kernel"}) {
            DefinitionActivityTest.tapStar(DefinitionActivityTest.open(word));
        }
        controller.resume();
        Screens.idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(3, list.getCount());
        // Stack, Array and Kernel were starred in that order, so newest first reads Kernel, Array,
        // Stack.
        assertEquals("Kernel", list.getItemAtPosition(0));
        assertEquals("Array", list.getItemAtPosition(1));
        assertEquals("Stack", list.getItemAtPosition(2));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DefinitionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Kernel", opened.getStringExtra("sentword"));

        // The context menu opens on row 1, Array; its item 0 deletes that word, leaving Kernel
        // then Stack.
        list.showContextMenuForChild(list.getChildAt(1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Screens.idle();
        assertEquals(2, list.getCount());
        assertEquals("Kernel", list.getItemAtPosition(0));
        assertEquals("Stack", list.getItemAtPosition(1));
    }
}
