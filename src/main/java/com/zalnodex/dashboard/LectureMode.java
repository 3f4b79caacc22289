/*
 * Fragment that shows a menu of tiles. The notes tile sets the static subject
 * MainMenuActivity.setSub to SET_PHY, saves the notes mode through Utils.setMode and shows
 * ListApp_MPSC. The second tile puts a link into PagerAdapter.setLink and shows WebViewDisplay.
 * The other wired tiles open applink plus a package name in a view intent. A Singleton is built in
 * onCreate from the application context, and setAdd and displayAdd load and show an interstitial
 * ad.
 */
package com.zalnodex.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalnodex.R;
import com.zalnodex.Utils.CheckInternet;
import com.zalnodex.Utils.Utils;
import com.zalnodex.base.BaseAppContext;
import com.zalnodex.base.BaseFragment;
import com.zalnodex.base.Singleton;
import com.zalnodex.fragment.topic.ListApp_MPSC;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;

public class LectureMode extends BaseFragment implements View.OnClickListener{
	
	BaseAppContext CoxAppContext;
	SharedPreferences.Editor editor;
	private static final int REQ_CODE = 0;
    private FragmentManager mFragmentManager;
    RelativeLayout lay_Notes,lay_Chem;
    RelativeLayout lay_menu_03,lay_menu_04,lay_btn_fb,lay_btn_rateUs,lay_btn_whts;

    /**
     * Holds the mode string written by callNotes and persisted by startAct.
     */
    String setMode = "";
    
	
	//advertisment

	
    AdRequest adRequest;
    AdView adView;

    private InterstitialAd mInterstitialAd;

    Singleton callSinglton;
    CheckInternet chk;
	
	
	@Override
	public void onClick(View v) {
		// mFragmentManager is assigned in onCreateView, and these clicks come from tiles inside
		// that view, so it is set by the time they run.
		switch (v.getId()) {
		case R.id.lay_Notes:
			MainMenuActivity.setSub = "SET_PHY";
			callNotes();
			break;
		case R.id.lay_Chem:
			// The link is stored in the static field before WebViewDisplay is committed.
			PagerAdapter.setLink = getResources().getString(R.string.menu_tab_link_01);
			WebViewDisplay m_mainpage = new WebViewDisplay();
			mFragmentManager.beginTransaction().replace(R.id.My_Container_Main, m_mainpage).addToBackStack(null).commit();
			break;
    	
    	case R.id.lay_btn_fb:
			final Uri uri = Uri.parse(getResources().getString(R.string.applink)+getResources().getString(R.string.app_link_HA_E_01_MathsFormulas));
   	    	final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);	
    		break;
    	
    	case R.id.lay_menu_03:
    		    	
    		final Uri uri3 = Uri.parse(getResources().getString(R.string.applink)+getResources().getString(R.string.app_link_SN_E_02_EssayEnglish));
   	    	final Intent intent3 = new Intent(Intent.ACTION_VIEW, uri3);
			startActivity(intent3);	
    		
    		break;
    		
    	case R.id.lay_menu_04:
    		   		
    		final Uri uri4 = Uri.parse(getResources().getString(R.string.applink)+getResources().getString(R.string.app_link_SN_E_02_CbscVideo));
			final Intent intent4 = new Intent(Intent.ACTION_VIEW, uri4);
			startActivity(intent4);	
    		
    		break;
		default:
			break;
		}
	
		
	}
	
	private void callNotes(){
		// The mode is set before startAct so that the value it saves is the notes mode.
		setMode = getResources().getString(R.string.mode_notes);
		
		startAct();
	}
	
	
	
	
	private void startAct(){
		// Persisted before ListApp_MPSC is committed, so the stored mode is already notes when
		// that fragment is created.
		Utils.setMode(setMode,getActivity().getApplicationContext());
		ListApp_MPSC m_mainpage = new ListApp_MPSC();
		mFragmentManager.beginTransaction().replace(R.id.My_Container_Main, m_mainpage).addToBackStack(null).commit();
	}
	
	@Override
	public void onStart() 
	{
	  super.onStart(); 
	  // Reports the hosting activity's start to Google Analytics each time the fragment starts.
	  GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Overwrites the shared static tag on every attach.
		BaseAppContext.TAG = "MainMenuActivity";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		chk = new CheckInternet(getActivity());
		CoxAppContext = (BaseAppContext) getActivity().getApplicationContext();	
		// The Singleton reads setSub, mode and category now, at fragment creation, not when a tile
		// is tapped. setSub must be non-null by this point.
		callSinglton = new Singleton(CoxAppContext);	
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		mFragmentManager = getActivity().getSupportFragmentManager();
		View view = inflater.inflate(R.layout.act_lect, container, false);
		initComponent(view);
		return view;
	}

	private void initComponent(View view) {
		
		
		lay_Notes = (RelativeLayout) view.findViewById(R.id.lay_Notes);
		lay_Notes.setOnClickListener(this);
		
		lay_Chem = (RelativeLayout) view.findViewById(R.id.lay_Chem);
		lay_Chem.setOnClickListener(this);
		
	lay_menu_03 = (RelativeLayout) view.findViewById(R.id.lay_menu_03);
		lay_menu_03.setOnClickListener(this);
		lay_menu_04 = (RelativeLayout) view.findViewById(R.id.lay_menu_04);
		lay_menu_04.setOnClickListener(this);
		
	
		lay_btn_fb = (RelativeLayout) view.findViewById(R.id.lay_btn_fb);
		lay_btn_fb.setOnClickListener(this);
		
		
		
	}
	
	
	private void setAdd(){
		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		
		 // The request must exist before displayAdd, which loads it.
		 adRequest = new AdRequest.Builder()
			.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
		    .addTestDevice("")
		    .build(); 
		 displayAdd(getActivity());
	}
	
	public void displayAdd(Context mContext){
		// Creates a fresh interstitial, replacing the one from setAdd, and loads the shared
		// request, so adRequest must be built first.
		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		
		mInterstitialAd.loadAd(adRequest);
		
		mInterstitialAd.setAdListener(new AdListener() {
			
	        @Override
	        public void onAdLoaded() {
	        	
	        	// Shows the ad as soon as it finishes loading, and closing it does nothing
	        	// further.
	        	if (mInterstitialAd.isLoaded()) {

                	mInterstitialAd.show();
                }
	       
	        }
	        @Override
	        public void onAdClosed() {
	        }
	       
	    });
		
	}

	
	
	
	
	
	

}
