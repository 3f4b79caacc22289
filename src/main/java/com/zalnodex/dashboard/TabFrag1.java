/*
 * Shop list: it builds list rows from a title array and a parallel icon array, and on a tap opens
 * the matching link in a WebViewDisplay that replaces the activity's main container. onCreateView
 * fills the list through setUpMenu, then stores the application context and builds an interstitial
 * ad request in setAdd. The link reaches WebViewDisplay through the static PagerAdapter.setLink,
 * so it must be written before callFrag makes the fragment. displayAdd loads with the adRequest
 * that setAdd builds, so setAdd has to run first.
 */
package com.zalnodex.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalnodex.R;
import com.zalnodex.adapter.SubMenuAdapter;
import com.zalnodex.base.BaseAppContext;
import com.zalnodex.base.BaseFragment;
import com.zalnodex.base.NavDrawerItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class TabFrag1 extends BaseFragment {

    private ListView mMenuList;
    private ArrayList<NavDrawerItem> mNavDrawerItems;
    private SubMenuAdapter mAdapter;
    private TypedArray mNavMenuIcons;
    private FragmentManager mFragmentManager;
    private InterstitialAd mInterstitialAd;
    private String[] mNavMenuTitles;
    BaseAppContext CoxAppContext;
    AdRequest adRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.more_app_layout, container, false);
        setUpMenu(mView);
        CoxAppContext = (BaseAppContext) getActivity().getApplicationContext();
        setAdd();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Replaces whatever sits in the activity's My_Container_Main, not a view of this fragment;
     * addToBackStack(null) lets Back restore the previous content. The new fragment reads
     * PagerAdapter.setLink when its view is created, after this commit runs, so it sees the link
     * just set.
     */
    private void callFrag() {
        mFragmentManager = getActivity().getSupportFragmentManager();
        Fragment mFragment = new WebViewDisplay();
        mFragmentManager.beginTransaction().replace(R.id.My_Container_Main, mFragment).addToBackStack(null).commit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Order matters: setAppItems loads both arrays, createDrawerMenuItemList copies the icon
     * resource ids out, and only then is the TypedArray recycled, after which it must not be read.
     */
    private void setUpMenu(View view) {
        mMenuList = (ListView) view.findViewById(R.id.list_view_more_app);
        setAppItems();
        createDrawerMenuItemList();
        mNavMenuIcons.recycle();
        mAdapter = new SubMenuAdapter(view.getContext(), mNavDrawerItems);
        mMenuList.setAdapter(mAdapter);
        mMenuList.setOnItemClickListener(mItemClickListener);
    }

    private void setAppItems() {
        mNavMenuTitles = getResources().getStringArray(R.array.shop_items);
        mNavMenuIcons = getResources()
                .obtainTypedArray(R.array.shop_items_icon);
    }


    private void createDrawerMenuItemList() {
        mNavDrawerItems = new ArrayList<>();
        // icViewIndex rises with i, so title i is always paired with icon i.
        int icViewIndex = 0;
        for (int i = 0; i < mNavMenuTitles.length; i++) {

            // Titles with no matching icon get -1; for example 15 titles and 12 icons give rows 12
            // to 14 the id -1.
            if (mNavMenuIcons != null && icViewIndex < mNavMenuIcons.length()) {
                mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[i], mNavMenuIcons
                        .getResourceId(icViewIndex, -1)));
            } else {
                mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[i], -1));
            }
            icViewIndex++;
        }
    }

    /**
     * List positions 0 to 14 map to shop_01_link through shop_15_link; position n is row n of
     * shop_items, since the rows are added in array order. A tap on any other position does
     * nothing.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            getActivity().getSupportFragmentManager();
            switch (position) {
                case 0:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_01_link);
                    callFrag();
                    break;
                case 1:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_02_link);
                    callFrag();
                    break;
                case 2:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_03_link);
                    callFrag();
                    break;
                case 3:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_04_link);
                    callFrag();
                    break;
                case 4:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_05_link);
                    callFrag();
                    break;
                case 5:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_06_link);
                    callFrag();
                    break;
                case 6:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_07_link);
                    callFrag();
                    break;
                case 7:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_08_link);
                    callFrag();
                    break;
                case 8:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_09_link);
                    callFrag();
                    break;
                case 9:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_10_link);
                    callFrag();
                    break;
                case 10:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_11_link);
                    callFrag();
                    break;
                case 11:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_12_link);
                    callFrag();
                    break;
                case 12:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_13_link);
                    callFrag();
                    break;
                case 13:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_14_link);
                    callFrag();
                    break;
                case 14:
                    PagerAdapter.setLink = getResources().getString(R.string.shop_15_link);
                    callFrag();
                    break;

            }

        }
    };

    /**
     * Builds the ad and request but does not load anything; the request is kept in adRequest for
     * displayAdd.
     */
    private void setAdd() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
    }

    public void displayAdd(Context con) {
        // Each call creates a new InterstitialAd, replacing the one from setAdd, then starts an
        // asynchronous load with the stored adRequest.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                // The ad is shown only once the load has finished and isLoaded confirms it.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

        });
    }
}
