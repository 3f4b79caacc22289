package com.zalnodex.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Static helpers over the "App_Mode" preference file, holding mode, category and sub-type strings.
 */
public class Utils {
    /**
     * Holds whichever App_Mode preferences object the last getter or setter opened.
     */
    public static SharedPreferences sharedpreferences;
    Context mContext;

    public Utils(Context c) {
        this.mContext = c;
    }

    public static void showDialogAlert(String alert, Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage(alert);
        // -1 is the positive button. Its listener does nothing, and the dialog closes on tap by
        // default.
        alertDialog.setButton(-1, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    public static String getMode(Context context) {
        // Mode 0 keeps the file private to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("App_Mode", 0);
        sharedpreferences = sharedPreferences;
        // Returns an empty string when no mode has been saved yet.
        return sharedPreferences.getString("set_mode", "");
    }

    public static void setMode(String mode, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("App_Mode", 0);
        sharedpreferences = sharedPreferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("set_mode", mode);
        // commit writes to disk before returning, blocking the calling thread.
        editor.commit();
    }

    public static String getCategory(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("App_Mode", 0);
        sharedpreferences = sharedPreferences;
        // Empty string when unset, as with getMode.
        return sharedPreferences.getString("set_category", "");
    }

    public static void setCategory(String category, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("App_Mode", 0);
        sharedpreferences = sharedPreferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("set_category", category);
        editor.commit();
    }

    public static String getAppSubType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("App_Mode", 0);
        sharedpreferences = sharedPreferences;
        // Empty string when unset, as with getMode.
        return sharedPreferences.getString("set_app_sub_type", "");
    }

    public static void setAppSubType(String appSubType, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("App_Mode", 0);
        sharedpreferences = sharedPreferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("set_app_sub_type", appSubType);
        editor.commit();
    }
}
