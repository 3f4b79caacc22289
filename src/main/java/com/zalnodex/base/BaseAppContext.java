/*
 * Keeps a static reference to the running application once onCreate has run. Screen-view hits go
 * through the tracker that Analytics supplies for APP_TRACKER.
 */
package com.zalnodex.base;

import android.util.Log;

import com.zalnodex.activity.Analytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * The application object named in the manifest. It holds the analytics trackers through
 * Analytics and gives the fragments the running instance.
 */
public class BaseAppContext extends Analytics {
    public static String TAG = "BaseAppContext";
    private static BaseAppContext mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate, so the parent's setup runs first; until then getInstance
        // returns null.
        mInstance = this;
    }

    public static synchronized BaseAppContext getInstance() {
        return mInstance;
    }

    /**
     * Sends one screen view under the given name through the app tracker.
     */
    public void trackScreenView(String screenName) {
        Tracker t = getTracker(TrackerName.APP_TRACKER);
        t.setScreenName(screenName);
        // Google Analytics sends the screen name set on the tracker just above with this hit; the
        // builder adds no other fields.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void setLogs(String tag, String msg) {
        Log.d(tag, msg);
    }
}
