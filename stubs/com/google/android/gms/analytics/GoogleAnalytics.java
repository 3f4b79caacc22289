/*
 * Stand-in for Google Analytics (Universal Analytics, which no longer serves): makes the stand-in
 * trackers, reading a tracker's id from its XML settings as the real one does; nothing is sent to
 * any server.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class GoogleAnalytics {
    private final Context context;
    private final Logger logger = new Logger();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    private static GoogleAnalytics instance;

    /** One instance for the application, as the real one keeps, so its logger's level holds. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new GoogleAnalytics(application);
        }
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, logger);
    }

    /** Reads ga_trackingId from the tracker settings in res/xml. */
    public Tracker newTracker(int configResId) {
        XmlResourceParser xml = context.getResources().getXml(configResId);
        String trackingId = null;
        try {
            // Only ga_trackingId is read; the real parser also applies the file's other tracker
            // settings, such as ga_autoActivityTracking.
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(xml.getAttributeValue(null, "name"))) {
                    trackingId = xml.nextText();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Unreadable tracker settings", e);
        } finally {
            xml.close();
        }
        return newTracker(trackingId);
    }

    /**
     * The real call feeds Analytics' activity tracking; here the start is only logged at info
     * level.
     */
    public void reportActivityStart(Activity activity) {
        logger.info("Activity start: " + activity.getLocalClassName());
    }

    public void reportActivityStop(Activity activity) {
        logger.info("Activity stop: " + activity.getLocalClassName());
    }
}
