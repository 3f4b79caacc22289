/*
 * Builds an AlertDialog titled with the app name. The positive button sets the static
 * WebViewDisplay.appRateSet flag and sends an ACTION_VIEW intent to the applink string plus this
 * package's name. The negative button has no listener, so it only dismisses.
 */
package com.zalnodex.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.zalnodex.R;
import com.zalnodex.dashboard.WebViewDisplay;

/**
 * Asks the user to rate the app. Rate opens the app's store page and sets
 * WebViewDisplay.appRateSet, so the request stops coming back; Later only closes it.
 */
public class ShowMessageDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("Rate " + getString(R.string.app_name))
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before the store activity is started, so the flag is already true
                        // even if no app can open the link and startActivity throws.
                        WebViewDisplay.appRateSet = true;
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                getString(R.string.applink) + getActivity().getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .create();
    }
}
