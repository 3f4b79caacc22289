/*
 * Base for activities that may host a navigation drawer. A subclass passes a flag through the
 * constructor, and onCreate builds the drawer only when that flag is true. Building it inflates
 * activity_main, fills the list from two parallel resource arrays and wires an
 * ActionBarDrawerToggle. Drawer rows swap fragments into My_Container_Main on the back stack,
 * while the first launch puts the dashboard into frame_container. The toggle stays null when no
 * drawer was built, so each hook that forwards to it checks for null first.
 */
package com.zalnodex.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnodex.R;
import com.zalnodex.Utils.AppRater;
import com.zalnodex.adapter.MainMenuListAdapter;
import com.zalnodex.add.DisplayAddFullScreen;
import com.zalnodex.amazone.AmzProd;
import com.zalnodex.dashboard.DashBoardActivity;
import com.zalnodex.dashboard.LectureMode;
import com.zalnodex.dashboard.MainMenuActivity;
import com.zalnodex.dashboard.TabFrag1;

import java.io.InputStream;
import java.util.ArrayList;

public class BaseActivity extends FragmentActivity {


	private static String TAG = "BaseActivity";
	
	private DrawerLayout mDrawerLayout;
	private android.support.v4.app.ActionBarDrawerToggle mDrawerToggle;
	private ListView mDrawerList;
	private TextView mActionBarTitle;
	private String[] mNavMenuTitles;
	private TypedArray mNavMenuIcons;
	/**
	 * Read once in onCreate, and it decides whether the drawer fields below get set at all.
	 */
	private boolean isMenuVisible;
	static Context mContext; 
	
	@SuppressWarnings("unused")
	private InputStream isType;
	@SuppressWarnings("unused")
	private InputStream isMode;//notes mode
	private InputStream isCat;
	@SuppressWarnings("unused")
	private InputStream isQuizeCat;//Quize Cat
	@SuppressWarnings("unused")
	private InputStream isSubCat;//quize sub Cat
    
	private static Singleton mInstance;
	



	/**
	 * There is no no-argument constructor, so each subclass must declare one that calls this with
	 * a fixed flag for the framework to instantiate it.
	 */
	public BaseActivity(boolean isMenuVisible) {
		this.isMenuVisible = isMenuVisible;
	}
	
	
	
	
	
	/**
	 * @return the drawerToggle
	 */
	public android.support.v4.app.ActionBarDrawerToggle getDrawerToggle() {
		return mDrawerToggle;
	}




	/**
	 * @param drawerToggle the drawerToggle to set
	 */
	public void setDrawerToggle(android.support.v4.app.ActionBarDrawerToggle drawerToggle) {
		this.mDrawerToggle = drawerToggle;
	}




	@Override
	protected void onStart() {
		super.onStart();
	}
	
	
	 @Override
	    protected void onStop() {
	     super.onStop();
	
	    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the flag the layout is left to the subclass, and the drawer fields and toggle
		// stay null.
		if(isMenuVisible)
			setDrawerMenu(savedInstanceState);
	}

	
	/**
	 * Sets slide menu visible
	 * @param savedInstanceState
	 */
	private void setDrawerMenu(Bundle savedInstanceState) {

		setContentView(R.layout.activity_main);
		setDrawerLayout((DrawerLayout) findViewById(R.id.drawer_layout));
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mActionBarTitle = (TextView) findViewById(R.id.title);
		mNavMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		mNavMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();
		// Titles and icons are paired by index, and a missing icon entry yields -1 as the resource
		// id.
		for (int i = 0; i < mNavMenuTitles.length; i++)
			navDrawerItems.add(new NavDrawerItem(mNavMenuTitles[i], mNavMenuIcons.getResourceId(i, -1)));
		// The typed array is recycled right after the loop, so mNavMenuIcons must not be read
		// again.
		mNavMenuIcons.recycle();
		mDrawerList.setAdapter(new MainMenuListAdapter(this, navDrawerItems));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each tap adds a back-stack entry, so Back returns to the previous screen instead
				// of leaving the activity.
				getSupportFragmentManager().beginTransaction().replace(R.id.My_Container_Main, drawerScreen(position)).addToBackStack(null).commit();
				getDrawerLayout().closeDrawer(mDrawerList);
			}
		});
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		
		mDrawerToggle = new android.support.v4.app.ActionBarDrawerToggle(this, getDrawerLayout(),R.drawable.menu_pressed, //nav menu toggle icon
				R.string.app_name, // nav drawer open - description for accessibility
				R.string.app_name // nav drawer close - description for accessibility
		) {
			@Override
			public void onDrawerClosed(View view) {
				// Invalidating makes the framework call onPrepareOptionsMenu again after each open
				// or close.
				supportInvalidateOptionsMenu();
				
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				supportInvalidateOptionsMenu();
				
			}
		};
		// Registers the toggle so it receives slide and state events and can animate the home
		// indicator.
		getDrawerLayout().setDrawerListener(mDrawerToggle);

		// This runs only on a fresh start. After recreation the fragment manager restores its
		// fragments, so adding the dashboard again would stack a second copy, and AppRater is
		// called once per launch rather than per rotation.
		if (savedInstanceState == null) {
			DashBoardActivity m_mainpage = new DashBoardActivity();
			getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, m_mainpage).commit();
			setTitle(R.string.app_name);
			AppRater.app_launched(this);
			
		}
		
		
		
		
		
	}


	/**
	 * The screen of each drawer row, in the order of nav_drawer_items.
	 */
	private Fragment drawerScreen(int position) {
		// Position 0 and anything above 4 fall to MainMenuActivity, so row 2 yields TabFrag1. The
		// order must match nav_drawer_items.
		switch (position) {
		case 1:
			return new LectureMode();
		case 2:
			return new TabFrag1();
		case 3:
			return new AmzProd();
		case 4:
			return new DisplayAddFullScreen();
		default:
			return new MainMenuActivity();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Activate the navigation drawer toggle
		if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		// Handle action buttons
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;

		}
		return super.onOptionsItemSelected(item);

	}

	
	
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Calls syncState after restore so the indicator matches whether the drawer is open.
		if (mDrawerToggle != null)
			mDrawerToggle.syncState();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mDrawerToggle != null)
			mDrawerToggle.onConfigurationChanged(newConfig);
	}




	/**
	 * @return the drawerLayout
	 */
	public DrawerLayout getDrawerLayout() {
		return mDrawerLayout;
	}




	/**
	 * @param drawerLayout the drawerLayout to set
	 */
	public void setDrawerLayout(DrawerLayout drawerLayout) {
		this.mDrawerLayout = drawerLayout;
	}








	

}
