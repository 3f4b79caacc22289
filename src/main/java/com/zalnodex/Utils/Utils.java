/*
 * Static helpers that keep three string settings (mode, category and app sub-type) under separate
 * keys in one private preferences file named by Constants.APP_MODE, plus a one-button alert. Each
 * getter returns an empty string when its key was never set, and each setter commits
 * synchronously, so a get right after a set sees the new value. Every call re-fetches the
 * preferences and stores them in the shared static field, overwriting whatever was there.
 */
package com.zalnodex.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.zalnodex.config.Constants;

public class Utils {
    public static SharedPreferences sharedpreferences;
    /**
     * The static methods never read this context; each takes its own.
     */
    Context mContext;

    public Utils(Context c) {
        this.mContext = c;
    }

    /**
     * Shows a message with one OK button; the context must be able to host a dialog window, such
     * as an Activity.
     */
    public static void showDialogAlert(String alert, Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage(alert);
        // The listener does nothing, and the dialog closes on tap by default.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    public static String getMode(Context context) {
        sharedpreferences = context.getSharedPreferences(Constants.APP_MODE, Context.MODE_PRIVATE);
        return sharedpreferences.getString(Constants.SET_MODE, "");
    }

    public static void setMode(String mode, Context context) {
        sharedpreferences = context.getSharedPreferences(Constants.APP_MODE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Constants.SET_MODE, mode);
        // commit writes synchronously on the calling thread, blocking until the value is stored.
        editor.commit();
    }

    public static String getCategory(Context context) {
        sharedpreferences = context.getSharedPreferences(Constants.APP_MODE, Context.MODE_PRIVATE);
        return sharedpreferences.getString(Constants.SET_CAT, "");
    }

    public static void setCategory(String category, Context context) {
        sharedpreferences = context.getSharedPreferences(Constants.APP_MODE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Constants.SET_CAT, category);
        editor.commit();
    }

    public static String getAppSubType(Context context) {
        sharedpreferences = context.getSharedPreferences(Constants.APP_MODE, Context.MODE_PRIVATE);
        return sharedpreferences.getString(Constants.SET_APP_SUB_TYPE, "");
    }

    public static void setAppSubType(String appSubType, Context context) {
        sharedpreferences = context.getSharedPreferences(Constants.APP_MODE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Constants.SET_APP_SUB_TYPE, appSubType);
        editor.commit();
    }
}
