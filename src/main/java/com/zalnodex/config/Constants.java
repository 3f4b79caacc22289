/*
 * Holds shared string keys and five one-element arrays of mipmap image resource ids, all exposed
 * as public statics.
 */
package com.zalnodex.config;

import com.zalnodex.R;

public class Constants 
{
    public static final String APP_MODE ="App_Mode";
    public static final String SET_MODE ="set_mode";
    public static final String SET_CAT ="set_category";
    public static final String SET_QUIZE_CAT ="set_quize_category";
    public static final String SET_APP_SUB_TYPE ="set_app_sub_type";
    
    
    /**
     * These arrays are not final, so any caller can replace or change them at run time.
     */
    public static int[] APP_LIST_01 = {
			 
			R.mipmap.app_06,
	};
    public static int[] APP_LIST_02 = {
			 
			R.mipmap.app_03,
			
	};
    public static int[] APP_LIST_03 = {
			 
			R.mipmap.app_18,
	};
    public static int[] APP_LIST_04 = {
			 
			R.mipmap.app_10,
			
	};
    public static int[] APP_LIST_05 = {
			 
			R.mipmap.app_05,
	};
    
	
	
}
