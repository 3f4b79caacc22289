/*
 * Shows a rate-this-app dialog once the app is used enough, keeping its counters in the private
 * "apprater" preferences file. app_launched, called once per launch, counts launches, stamps the
 * first-launch time and passes its unsaved editor to showRateDialog, whose button later reuses it
 * to set the opt-out flag. Once that flag is set, app_launched returns at once and stops counting.
 */
package com.zalnodex.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {
    private static final String APP_PNAME = "com.cprogrammerexpert";
    private static final String APP_TITLE = "C Programmer Expert";
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;
    public static boolean is_App = false;

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // A missing count reads as 0, so the first launch stores 1.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        // With is_App set, the dialog appears on every launch, before the time and count checks.
        if (is_App) {
            showRateDialog(mContext, editor);
        }
        long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        // Not again when is_App already showed the dialog.
        if (!is_App && launch_count >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
            // Example: the seventh launch stores count 7, and the dialog shows if 259,200,000 ms
            // (three days) have passed since the first launch.
            showRateDialog(mContext, editor);
        }
        // Dialogs show asynchronously, so this commit runs before any button tap; the tap commits
        // the opt-out separately.
        editor.commit();
    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate C Programmer Expert");
        LinearLayout ll = new LinearLayout(mContext);
        // Stacks the text above the button.
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(mContext);
        tv.setText("If you enjoy using C Programmer Expert, please take a moment to rate it. Thanks for your support!");
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);
        Button b1 = new Button(mContext);
        b1.setText("Rate C Programmer Expert");
        b1.setOnClickListener(new View.OnClickListener() {
            private Context getApplicationContext() {
                return null;
            }

            @Override
            public void onClick(View v) {
                // Opens the store listing for the running package's name through a market: URI;
                // startActivity throws if nothing on the device can handle it.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
                editor.putBoolean("dontshowagain", true);
                editor.commit();
                dialog.dismiss();
            }
        });
        ll.addView(b1);
        dialog.setContentView(ll);
        dialog.show();
    }
}
