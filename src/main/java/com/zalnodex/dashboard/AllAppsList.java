/*
 * Fragment that lists other apps by name and icon from the app_names and app_icons resource
 * arrays. Tapping a row stores that app's package name in the static PagerAdapter.setLink.
 * callFrag then asks check whether the package is installed, and either launches it or opens the
 * applink address with the package appended. Both check and callFrag read the static link, so it
 * must be set before either is called. Row order in app_names has to match the positions handled
 * in the click switch.
 */
package com.zalnodex.dashboard;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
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

import java.util.ArrayList;

public class AllAppsList extends BaseFragment{
		
	

	BaseAppContext CoxAppContext;
	private ListView mMenuList;
	private FragmentManager mFragmentManager;
	private String[] mNavMenuTitles;
	private TypedArray mNavMenuIcons;
	private SubMenuAdapter mAdapter;
	/**
	 * Built once in setUpMenu and handed to the adapter.
	 */
	private ArrayList<NavDrawerItem> mNavDrawerItems;


	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.more_app_layout, container, false);
		setUpMenu(v);
		// Set after the list is built, and nothing in setUpMenu reads it.
		CoxAppContext = (BaseAppContext) getActivity().getApplicationContext();
		return v;
	}
	
	
	
	@Override
	public void onResume() {
		super.onResume();
		
	    // Records a screen view under the app name each time the fragment becomes visible.
	    BaseAppContext.getInstance().trackScreenView(getResources().getString(R.string.app_name));
	  
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
	
	}
	
	/***
	 * if installed then open else open using browser
	 */
	private void callFrag() {
		// The fallback address is applink with the package name appended, built before the
		// installed check.
		String link = getResources().getString(R.string.applink)+PagerAdapter.setLink;
		if (check()) {
			// When the package is installed, its launch activity is started directly instead of
			// opening the link.
			Intent LaunchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(PagerAdapter.setLink);
			startActivity(LaunchIntent);
		} else {
       final Uri uri = Uri.parse(link);
 	   final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);	
		}
	 
		
		
	}



	/**
	 * Sets the menu Items in the list View
	 * @param view
	 */
	private void setUpMenu(View view) {
		
		mMenuList = (ListView) view.findViewById(R.id.list_view_more_app);
		
		// Order matters here: the arrays must be loaded before the item list is built. The icons
		// are recycled only afterwards, since a recycled TypedArray cannot be read.
		setAppItems();
		createDrawerMenuItemList();
		mNavMenuIcons.recycle();

		
		// Rows map one-to-one to mNavDrawerItems, in title order.
		mAdapter = new SubMenuAdapter(view.getContext(), mNavDrawerItems);
		mMenuList.setAdapter(mAdapter);
		mMenuList.setOnItemClickListener(mItemClickListener);

		
	}

	/**
	 * Get list of menu items
	 * with the icons for each of the items.
	 */
	private void setAppItems()
	{
		/**
		 * Setting up the menu items
		 */
		mNavMenuTitles = getResources().getStringArray(R.array.app_names);
		
		/**
		 * Setting up the menu icons
		 */
		mNavMenuIcons = getResources().obtainTypedArray(R.array.app_icons);
		
	}
	
	
	/**
	 * Creates the NavDrawerItem objects 
	 * and adds to list
	 */
	private void createDrawerMenuItemList()
	{
		mNavDrawerItems = new ArrayList<NavDrawerItem>();
		int i =0;
		// i always equals current, and titles past the end of the icon array get -1 as their icon.
		// For example, 16 titles and 10 icons give rows 10 to 15 the -1 id.
		for(int current = 0; current < mNavMenuTitles.length; current++)
		{   
		    //check null or max length
			if(mNavMenuIcons == null || i>=mNavMenuIcons.length())
				mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[current], -1));
			else
				mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[current], mNavMenuIcons.getResourceId(i, -1)));
		    i++;	
		}
	}



	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			
			getActivity().getSupportFragmentManager();

			 // Positions 0 to 15 each write a package name string into the static link before
			 // callFrag reads it back. Any other position does nothing.
			 switch (position) {
			    case 0:
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_SN_S_01_ShopNow);
			    	callFrag();
			    break;
			    
			    case 1: /* Phone Price */
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_SN_S_02_PhonePrice);
			   
			    	callFrag();
			    break;
			    case 2:
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_SN_S_03_AllSocialMedia);
			    	callFrag();
			    	break;
			    case 3: /* Health Tips  */
			    	PagerAdapter.setLink =getResources().getString(R.string.app_link_SN_H_01_SexTips);
			    	callFrag();
			    	break;
			    case 4:
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_HA_H_01_Chest);
			    	callFrag();
			    	break;
			    case 5:
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_SN_M_01_MPSC);
			    	callFrag();
			    	break;
			    case 6:
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_SN_I_01_AllJobs);
			    	callFrag();
			    break;
			    case 7: /* Java Interview Question  */
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_SN_I_02_JavaExpert);
			    	callFrag();
			    	break;
			    case 8: /* C Questions */
				    	PagerAdapter.setLink =getResources().getString(R.string.app_link_SN_I_03_Cexpert);
			    		callFrag();
			    	break;
			    case 9: /* Aptitude  */
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_SN_I_04_logical);
			    	callFrag();
			    	break;
			    	
			    case 10: /* Information Technologies */
			    	PagerAdapter.setLink = getResources().getString(R.string.SN_I_05_AllIT);
			    	callFrag();
			    break;
			    
			    case 11:
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_HA_E_01_MathsFormulas);
			    	callFrag();
			    break;
			    
			    
			    case 12:
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_SN_E_02_CbscVideo);
			    	callFrag();
			    break;
			    
			    case 13: /* Hindi Essay WRiting */
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_SN_E_01_EssayHindi);
			    	callFrag();
			    break;
			    
			    case 14: /* Hindi Stroies  */
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_HN_S_01_DesiStories);
			    	callFrag();
			    break;
			    
			    case 15: /* Shadi Videos' Portal */
			    	PagerAdapter.setLink = getResources().getString(R.string.app_link_HN_S_02_ShadiVideos);
			    	callFrag();
			    break;
			    
			    default:
			    break;
		}

		}
	};



	
	/**
	 * check application is installed or not
	 * @return
	 */
	
	public boolean check() {
		try {
			
			String pack =PagerAdapter.setLink;
			// getApplicationInfo throws NameNotFoundException when the package is not installed,
			// and that becomes false.
			getActivity().getPackageManager().getApplicationInfo(pack, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
