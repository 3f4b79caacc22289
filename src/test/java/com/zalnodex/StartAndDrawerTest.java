/*
 * Checks start-up and the drawer. It covers the dashboard and tab screens present after launch,
 * the home button opening the drawer, each drawer entry's screen and an activity built without the
 * menu. It also covers AppRater's launch counting and rate dialog, driven through the apprater
 * preferences.
 */
package com.zalnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnodex.Utils.AppRater;
import com.zalnodex.activity.MainActivity;
import com.zalnodex.add.DisplayAddFullScreen;
import com.zalnodex.amazone.AmzProd;
import com.zalnodex.base.BaseActivity;
import com.zalnodex.dashboard.DashBoardActivity;
import com.zalnodex.dashboard.LectureMode;
import com.zalnodex.dashboard.MainMenuActivity;
import com.zalnodex.dashboard.TabFrag1;
import com.zalnodex.fragment.topic.ListApp_MPSC;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartAndDrawerTest extends AppTest {
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void startShowsTheTabsInTheDashboardAndCountsTheLaunch() {
        MainActivity activity = launch();
        // DashBoardActivity sits in frame_container and has put MainMenuActivity into the inner
        // container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof DashBoardActivity);
        assertTrue(shown(activity) instanceof MainMenuActivity);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(string(R.string.tab_01_name), tabs.getTabAt(0).getText());
        assertEquals(string(R.string.tab_03_name), tabs.getTabAt(2).getText());
        // One launch so far: launch_count is 1 and the first-launch time has been written.
        SharedPreferences rater = app.getSharedPreferences("apprater", 0);
        assertEquals(1L, rater.getLong("launch_count", 0));
        assertNotEquals(0L, rater.getLong("date_firstlaunch", 0));
    }

    @Test
    public void drawerTapOpensTheScreenClosesTheDrawerAndBackReturns() {
        MainActivity activity = launch();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        ListView menu = (ListView) activity.findViewById(R.id.list_slidermenu);
        View row = menu.getAdapter().getView(1, null, menu);
        // Row 1 is built fresh to read its title and icon, and the same view is then passed to
        // performItemClick.
        assertEquals("SUBJECTS", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.icon).getVisibility());

        // The home item opens the drawer when the activity has the menu; settle then finishes the
        // slide before the check.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        menu.performItemClick(row, 1, 1);
        idle();
        assertTrue(shown(activity) instanceof LectureMode);
        // The drawer closes as a slide too, so it must be settled again.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof MainMenuActivity);
        // After back the topic list must be visible again, not only present.
        assertTrue(list(find(activity, ListApp_MPSC.class)).isShown());
    }

    /** Runs the drawer's slide to its end: under Robolectric nothing draws, which drives it. */
    private static void settle(DrawerLayout drawer) {
        // Fifty steps of 20 ms advance one second of looper time, with computeScroll called at
        // each step as a draw would call it.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        MainActivity activity = launch();
        ListView menu = (ListView) activity.findViewById(R.id.list_slidermenu);
        Class<?>[] screens = {MainMenuActivity.class, LectureMode.class, TabFrag1.class, AmzProd.class,
                DisplayAddFullScreen.class};
        assertEquals(screens.length, menu.getCount());
        // Going from last to first, entry 0 is tapped while another screen is shown, so its check
        // cannot be passed by the start screen.
        for (int i = screens.length - 1; i >= 0; i--) {
            menu.performItemClick(null, i, i);
            idle();
            assertEquals(screens[i], shown(activity).getClass());
        }
    }

    /** An activity of the app built without the drawer menu. */
    public static class PlainActivity extends BaseActivity {
        public PlainActivity() {
            super(false);
        }
    }

    @Test
    public void withoutTheMenuHomeGoesBackAndAConfigurationChangeIsTaken() {
        PlainActivity activity = Robolectric.setupActivity(PlainActivity.class);
        // Without the menu, home finishes the activity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
        // Passes a copy of the current configuration; the call only has to return without
        // throwing.
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
    }

    @Test
    public void seventhLaunchThreeDaysOnShowsTheRateDialogThatOpensTheMarket() {
        // Six earlier launches and a first launch three days and one second ago, so this launch is
        // the seventh and the three days have passed.
        app.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 6)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 3 * DAY - 1000).commit();
        launch();
        Dialog rater = null;
        // The rate dialog is a plain Dialog, so the loop keeps the last shown dialog that is not
        // an AlertDialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!(dialog instanceof AlertDialog)) {
                rater = dialog;
            }
        }
        ViewGroup content = (ViewGroup) ((ViewGroup) rater.findViewById(android.R.id.content)).getChildAt(0);
        // Child 1 of the dialog's layout is the rate button. Tapping it opens the market page for
        // the app's package, dismisses the dialog and sets dontshowagain.
        content.getChildAt(1).performClick();
        assertEquals("market://details?id=com.zalnodex", nextStarted().getDataString());
        assertFalse(rater.isShowing());
        assertTrue(app.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
    }

    @Test
    public void rateDialogWaitsForBothSevenLaunchesAndThreeDays() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SharedPreferences rater = activity.getSharedPreferences("apprater", 0);
        long now = System.currentTimeMillis();
        // Seven launches after only two days: the count is reached but the days are not.
        rater.edit().putLong("launch_count", 6).putLong("date_firstlaunch", now - 2 * DAY).commit();
        AppRater.app_launched(activity);
        // Six launches after four days: the days are reached but the count is not.
        rater.edit().putLong("launch_count", 5).putLong("date_firstlaunch", now - 4 * DAY).commit();
        AppRater.app_launched(activity);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // The 6 comes from the second call counting up from 5; the edit before that call replaced
        // the 7 written by the first call.
        assertEquals(6L, rater.getLong("launch_count", 0));
    }

    @Test
    public void dontShowAgainStopsCountingAndPrompting() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SharedPreferences rater = activity.getSharedPreferences("apprater", 0);
        // With dontshowagain set, neither the count nor the prompt moves, even though the first
        // launch is long past.
        rater.edit().putBoolean("dontshowagain", true).putLong("launch_count", 9).putLong("date_firstlaunch", 1).commit();
        AppRater.app_launched(activity);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(9L, rater.getLong("launch_count", 0));
    }
}
