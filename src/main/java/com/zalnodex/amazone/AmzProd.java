/*
 * Builds a screen of four horizontal image pagers, each backed by one of the AdapterApp adapters,
 * and auto-advances the first three every five seconds. onCreateView inflates the layout, wires
 * each pager to its adapter and starts a Timer whose background thread posts page changes to the
 * UI thread, where the shared count field is read and advanced. onDestroyView cancels that timer,
 * so each created view runs its own timer.
 */
package com.zalnodex.amazone;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalnodex.R;
import com.zalnodex.base.BaseAppContext;
import com.zalnodex.base.BaseFragment;
import com.zalnodex.base.Singleton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class AmzProd extends BaseFragment {
    private String[] mNavMenuTitles;
    private TypedArray mNavMenuIcons;
    private ListView mMenuList;
    private FragmentManager mFragmentManager;
    /**
     * Set in onCreateView by casting the application context, which fails unless the application
     * class is a BaseAppContext.
     */
    BaseAppContext CoxAppContext;
    Singleton callSinglton;
    ViewPager viewPager_01;
    ViewPager viewPager_02;
    ViewPager viewPager_03;
    ViewPager viewPager_04;
    ViewPager viewPager_05;
    /**
     * Next page index for the auto-advance; it is read and changed only inside runnables on the UI
     * thread, so ticks never race on it and the three pagers always move together.
     */
    int count = 0;
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    /**
     * Created anew in each onCreateView and cancelled in onDestroyView.
     */
    Timer timer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.act_all_apps, container, false);
        CoxAppContext = (BaseAppContext) getActivity().getApplicationContext();
        callSinglton = new Singleton(CoxAppContext);
        viewPager_01 = (ViewPager) rootView.findViewById(R.id.pager);

        // The activity is passed rather than the application context, so the adapters' toasts and
        // startActivity calls run from an activity.
        AdapterApp01 adapterAmz01=new AdapterApp01(getActivity());
        viewPager_01.setAdapter(adapterAmz01);

        viewPager_02 = (ViewPager) rootView.findViewById(R.id.pager_02);

        AdapterApp02 adapterAmz02=new AdapterApp02(getActivity());
        viewPager_02.setAdapter(adapterAmz02);

        viewPager_03 = (ViewPager) rootView.findViewById(R.id.pager_03);

        AdapterApp03 adapterAmz03=new AdapterApp03(getActivity());
        viewPager_03.setAdapter(adapterAmz03);

        viewPager_04 = (ViewPager) rootView.findViewById(R.id.pager_04);

        AdapterApp04 adapterAmz04=new AdapterApp04(getActivity());
        viewPager_04.setAdapter(adapterAmz04);


        viewPager_01.setCurrentItem(0);
        viewPager_02.setCurrentItem(0);
        viewPager_03.setCurrentItem(0);
        viewPager_04.setCurrentItem(0);

// use a TimerTask
        timer = new Timer();
        // First tick after 5000 ms, then every 5000 ms, on the Timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The fragment can be detached between ticks; with no activity there is no UI
                // thread to post to, so the tick is skipped.
                if (getActivity() == null) return;
                // Pager changes must run on the UI thread, not the timer thread.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // Trace: ticks show pages 0 to 5 while count goes 0 to 6; at 6 the else
                        // branch resets count to 0 and shows page 0, and the next tick shows page
                        // 0 again before moving to 1, so page 0 stays up for two ticks; the fourth
                        // pager is never moved.
                        if (count <= 5) {
                            viewPager_01.setCurrentItem(count);
                            viewPager_02.setCurrentItem(count);
                            viewPager_03.setCurrentItem(count);
                            count++;
                        } else {
                            count = 0;
                            viewPager_01.setCurrentItem(count);
                            viewPager_02.setCurrentItem(count);
                            viewPager_03.setCurrentItem(count);
                        }
                    }
                });
            }
        }, 5000, 5000);


        return rootView;
    }



    /**
     * The timer moves this view's pagers, so it ends with the view; a new view starts a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
