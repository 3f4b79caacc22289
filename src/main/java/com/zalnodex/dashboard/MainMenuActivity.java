/*
 * Main menu screen: it inflates main_menu, adds three titled tabs, and ties them to a ViewPager
 * whose pages come from PagerAdapter, so swiping and tapping stay in step. onCreate stores the
 * application context as BaseAppContext and builds the CheckInternet and Singleton helpers.
 * onCreateView runs after that and wires the tabs and pager. onStart and onResume report the
 * screen to analytics, and onResume relies on the context stored in onCreate.
 */
package com.zalnodex.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalnodex.R;
import com.zalnodex.Utils.CheckInternet;
import com.zalnodex.base.BaseAppContext;
import com.zalnodex.base.BaseFragment;
import com.zalnodex.base.Singleton;
import com.zalnodex.widget.ShowMessageDialog;
import com.google.android.gms.analytics.GoogleAnalytics;

public class MainMenuActivity extends BaseFragment {

    private static final int REQ_CODE = 0;

    private FragmentManager mFragmentManager;
    CheckInternet chk;
    public static String setSub = "SET_PHY";
    Singleton callSinglton;
    public static boolean appRate;

    BaseAppContext CoxAppContext;

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this.getActivity()).reportActivityStart(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // CoxAppContext is assigned in onCreate, which the fragment lifecycle runs before
        // onResume, so it is set here.
        CoxAppContext.getInstance().trackScreenView("Main Menu Screen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chk = new CheckInternet(getActivity());
        // The cast holds only if the app's Application class is a BaseAppContext; any other class
        // throws ClassCastException here.
        CoxAppContext = (BaseAppContext) getActivity().getApplicationContext();
        callSinglton = new Singleton(CoxAppContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the activity-level manager; the pager below uses getChildFragmentManager
        // instead, so its pages are nested in this fragment and go with it.
        mFragmentManager = getActivity().getSupportFragmentManager();
        View view = inflater.inflate(R.layout.main_menu, container, false);
        initComponent(view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initComponent(View view) {
        final TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().
                getString(R.string.tab_01_name)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().
                getString(R.string.tab_02_name)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().
                getString(R.string.tab_03_name)));

        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.pagerMainMenu);
        // The page count comes from the tab count, three here, so the pager has exactly one page
        // per tab; a fourth tab would need a matching case in PagerAdapter.getItem, which
        // otherwise returns null.
        final PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(),
                tabLayout.getTabCount(), getActivity().getApplicationContext());
        viewPager.setAdapter(adapter);
        // Swiping the pager moves the tab indicator; the listener below does the reverse, moving
        // the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions and page indexes match one to one, so tab 2 shows the third page.
                viewPager.setCurrentItem(tab.getPosition());
                System.out.println("#tab" + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        ShowMessageDialog showMessageDialog = new ShowMessageDialog();

    }


    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
