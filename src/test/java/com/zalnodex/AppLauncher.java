/*
 * A single Robolectric test used as a runner. It asks the package manager for the launch intent,
 * loads the activity class that intent names and drives it through setup. It then lets the main
 * looper run queued work and prints the window's visible text and any showing alert dialog.
 */
package com.zalnodex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: launches the app under Robolectric as Android does, from the manifest's
 * MAIN/LAUNCHER intent, and prints the text the first screen shows. Run by README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the content view is
        // attached before printing.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs posted work, such as fragment transactions committed during start-up, which would
        // not otherwise have added their views yet.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + launch.getComponent().getClassName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        // This lookup sees only AlertDialogs; other dialog types are not reported.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog] " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        }
    }

    private static void print(View view) {
        // A hidden view, or one with no on-screen area, is skipped together with its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
