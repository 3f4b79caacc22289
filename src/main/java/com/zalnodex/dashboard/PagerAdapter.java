/*
 * Supplies the main menu's pages by position, building a new fragment for each and passing
 * settings through static fields or Utils rather than fragment arguments.
 * FragmentStatePagerAdapter calls getItem only when a page must be created, so the side effects
 * there happen at creation, not at each tab selection.
 */
package com.zalnodex.dashboard;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalnodex.R;
import com.zalnodex.Utils.Utils;
import com.zalnodex.base.Singleton;
import com.zalnodex.fragment.topic.ListApp_MPSC;

public class PagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;
    /**
     * Read by WebViewDisplay.onCreateView as the URL to load; getItem(1) and TabFrag1's list
     * clicks overwrite it, so the last value written before a WebViewDisplay builds its view is
     * the one shown.
     */
    public static String setLink = "";
    Singleton callSinglton;
    Context mCon;

    public PagerAdapter(FragmentManager fm, int NumOfTabs, Context con) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.mCon = con;
        callSinglton = new Singleton(con);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                Utils.setMode(mCon.getResources().getString(R.string.mode_notes),mCon.getApplicationContext());
                ListApp_MPSC tab1 = new ListApp_MPSC();
                return tab1;
            case 1:
                setLink = mCon.getResources().getString(R.string.menu_tab_link_01);
                WebViewDisplay tab2 = new WebViewDisplay();
                return tab2;
            case 2:
                AllAppsList tab3 = new AllAppsList();
                return tab3;
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        // Count comes from the constructor; with three tabs positions 0 to 2 are asked for, and
        // any higher position would get null from getItem.
        return mNumOfTabs;
    }
}
