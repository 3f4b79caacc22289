/*
 * Fragment that inflates the add_full_screen layout, stores the app mode through Utils.setMode and
 * loads four banner ads. As in the single-banner fragment, the application context must be a
 * BaseAppContext or the cast throws.
 */
package com.zalnodex.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnodex.R;
import com.zalnodex.Utils.Utils;
import com.zalnodex.base.BaseAppContext;
import com.zalnodex.base.BaseFragment;
import com.zalnodex.base.Singleton;
import com.google.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DisplayAddFullScreen extends BaseFragment {
    public static AdRequest adRequest;
    BaseAppContext CoxAppContext;
    Singleton callSinglton;
    public InterstitialAd interstitial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.add_full_screen, container, false);
        this.CoxAppContext = (BaseAppContext) getActivity().getApplicationContext();
        this.callSinglton = new Singleton(this.CoxAppContext);
        // Writes the same mode string as the single-banner fragment, committed synchronously on
        // each view creation.
        Utils.setMode(getActivity().getResources().getString(R.string.mode_app_mpsc), this.CoxAppContext);
        setAdd(root);
        return root;
    }

    public void setAdd(View v) {
        // All four ids must exist in add_full_screen, or the matching loadAd call hits a null
        // view.
        AdView adView1 = (AdView) v.findViewById(R.id.adView1);
        AdView adView2 = (AdView) v.findViewById(R.id.adView2);
        AdView adView3 = (AdView) v.findViewById(R.id.adView3);
        AdView adView4 = (AdView) v.findViewById(R.id.adView4);
        // One request object is built and passed to all four banners, each loading its own ad from
        // it.
        com.google.android.gms.ads.AdRequest bannerRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView1.loadAd(bannerRequest);
        adView2.loadAd(bannerRequest);
        adView3.loadAd(bannerRequest);
        adView4.loadAd(bannerRequest);
    }
}
