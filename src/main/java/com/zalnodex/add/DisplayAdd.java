/*
 * Fragment that inflates the trans_summ layout, stores the app mode string through Utils.setMode
 * and loads one banner into its adView. The application context must be a BaseAppContext, or the
 * cast throws ClassCastException.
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

public class DisplayAdd extends BaseFragment {
    public static AdRequest adRequest;
    BaseAppContext CoxAppContext;
    Singleton callSinglton;
    public InterstitialAd interstitial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.trans_summ, container, false);
        this.CoxAppContext = (BaseAppContext) getActivity().getApplicationContext();
        this.callSinglton = new Singleton(this.CoxAppContext);
        // Runs on every view creation, writing the mode synchronously each time.
        Utils.setMode(getActivity().getResources().getString(R.string.mode_app_mpsc), this.CoxAppContext);
        setAdd(root);
        return root;
    }

    public void setAdd(View v) {
        AdView adView = (AdView) v.findViewById(R.id.adView);
        // Builds a fresh default ad request; the adView id must exist in trans_summ or
        // findViewById returns null.
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
