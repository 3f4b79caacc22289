/*
 * Opens raw resource streams of notes content. The choice depends on the subject in the static
 * MainMenuActivity.setSub and on the mode and category that Utils reads for the given context. The
 * constructor picks the mode stream and then calls setNotes for the category stream, and callers
 * read both back through getMode and getCat. The choice is made once at construction, so setSub,
 * mode and category must already hold their values when the object is built. A subject other than
 * SET_PHY or SET_CHEM, or a mode other than notes, leaves the streams null.
 */
package com.zalnodex.base;

import android.app.Activity;
import android.content.Context;

import com.zalnodex.R;
import com.zalnodex.Utils.Utils;
import com.zalnodex.dashboard.MainMenuActivity;
import com.google.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;

public class Singleton extends Activity
{
	public static boolean removeAdd = false;
	public static boolean isVideoEnable = false;
	private static final String LOG_TAG = "iabv3";
	private static final String ACTIVITY_NUMBER = "activity_num";
	static Context mContext; 
	/**
	 * Held by getInstance, created lazily and never reset here.
	 */
	private static Singleton mInstance;
	public static AdRequest adRequest;
	private InterstitialAd mInterstitialAd;
	
	
	private InputStream isType;//topic name 
	private InputStream isMode;//notes mode
	private InputStream isCat;//category
	private InputStream isQuizeCat;//Quize Cat
	private InputStream isSubCat;//quize sub cat
    
	
	
	public Singleton(Context context)
	{
		
		// setSub must be non-null here because equals is called on it. This comparison is exact
		// and case-sensitive, unlike the mode and category checks.
		if(MainMenuActivity.setSub.equals("SET_PHY")){
	
		    // Both sides are trimmed and compared ignoring case, so stored values that differ only
		    // in surrounding spaces or letter case still match.
		    if (Utils.getMode(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.mode_notes).trim())) {
		    	
		    	isMode = context.getResources().openRawResource(R.raw.notes_00);
		    
		    }
	
		    
			 if (Utils.getMode(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.mode_notes).trim())) {
				 
				// The category stream is chosen only in notes mode, so in any other mode getCat
				// returns null.
				setNotes(context);
			  
			  }
		
		}else if(MainMenuActivity.setSub.equals("SET_CHEM")){
			
		   if (Utils.getMode(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.mode_notes).trim())) {
		    	
		    	isMode = context.getResources().openRawResource(R.raw.cbsc_chem_00);
		    
		    }
			 if (Utils.getMode(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.mode_notes).trim())) {
				 
				setNotes(context);
			  
			  }
			
			
		}
	
	}
	
	
	 /**
	  * singleton Instnace
	  * @return
	  */
	public static Singleton getInstance(){
	    // The first call builds the instance from the static mContext. Later calls return that
	    // same object, so its streams reflect the subject and category as they were at the first
	    // call.
	    if(mInstance == null)
	    {
	    	mInstance = new Singleton(mContext);
	    }
	    return mInstance;
    }

	
	/**
	 * Null when no category matched in setNotes.
	 */
	public InputStream getCat(){
		return isCat;
	}
	/**
	 * topic Type
	 * @return
	 */
	@SuppressWarnings("unused")
	public InputStream getType(){
		// Set only through setType, since the constructor never assigns it.
		return isType;
	}
	@SuppressWarnings("unused")
	public void setType(InputStream isType){
		this.isType = isType;
	}
	public InputStream getMode(){
		return isMode;
	}

	/**
	 * Maps the stored category to one raw file per subject. Physics has one known category and
	 * chemistry has fifteen, tried in order with the first match winning. For example, a category
	 * equal to cbsc_chem_cat_3 opens cbsc_chem_03. No match leaves isCat untouched.
	 */
	private void setNotes(Context context){
		if (MainMenuActivity.setSub.equals("SET_PHY")) {
			
			
			if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.notes_cat_1).trim())) {
				isCat = context.getResources().openRawResource(R.raw.notes_01);
			}
			
				
			
		}else 	if (MainMenuActivity.setSub.equals("SET_CHEM")) {
			
			
			if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_1).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_01);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_2).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_02);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_3).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_03);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_4).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_04);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_5).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_05);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_6).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_06);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_7).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_07);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_8).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_08);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_9).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_09);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_10).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_10);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_11).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_11);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_12).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_12);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_13).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_13);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_14).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_14);
			}else if (Utils.getCategory(context).trim().equalsIgnoreCase(context.getResources().getString(R.string.cbsc_chem_cat_15).trim())) {
				isCat = context.getResources().openRawResource(R.raw.cbsc_chem_15);
			}
			
			
		}
		
	}
}
