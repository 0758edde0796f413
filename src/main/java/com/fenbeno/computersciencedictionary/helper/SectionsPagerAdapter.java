/*
 * Supplies the pages for a swiping view: position 0 is a new WordListFragment and position 1 is a
 * new FavoritesFragment. The page count comes from the constructor and is returned unchanged by
 * b(), so a count above 2 would make a(int) return null for the extra positions.
 */
package com.fenbeno.computersciencedictionary.helper;

import android.support.v4.b.i;
import android.support.v4.b.n;
import android.support.v4.b.r;

import com.fenbeno.computersciencedictionary.Activity.FavoritesFragment;
import com.fenbeno.computersciencedictionary.Activity.WordListFragment;

public class SectionsPagerAdapter extends r {

    int pageCount;

    public SectionsPagerAdapter(n fm, int pageCount){
        super(fm);
        this.pageCount = pageCount;
    }


    @Override
    public i a(int position) {
        // Any position other than 0 or 1 leaves this null, and null is what a(int) returns.
        i fragment = null;
        switch(position){
            case 0:
                fragment = new WordListFragment();
                break;
            case 1:
                fragment = new FavoritesFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int b() {
        return pageCount;
    }

}
