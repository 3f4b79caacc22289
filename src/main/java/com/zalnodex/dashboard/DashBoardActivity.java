/*
 * Inflates the dashboard layout and, on a first creation only, puts MainMenuActivity into
 * My_Container_Main. It uses the activity's fragment manager, not this fragment's child manager,
 * so the screen is found there.
 */
package com.zalnodex.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnodex.R;
import com.zalnodex.base.BaseFragment;

/**
 * The frame every screen lives in: My_Container_Main, which the menus replace, above the
 * DisplayAdd banner. A fresh start shows the tabs of MainMenuActivity.
 */
public class DashBoardActivity extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard, container, false);
        // With a saved state the fragment manager brings back whatever screen was in the
        // container, and adding the menu again would replace that screen.
        if (savedInstanceState == null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.My_Container_Main, new MainMenuActivity()).commit();
        }
        return view;
    }
}
