/*
 * Drives the drawer menu and the More apps tab and checks where each tap leads: store links,
 * installed apps, web pages, carousel pagers, ad views, interstitials and analytics hits. Screens
 * are opened by clicking drawer positions 1 to 4, which StartAndDrawerTest maps to LectureMode,
 * TabFrag1, AmzProd and DisplayAddFullScreen. Started intents are read one at a time through
 * nextStarted.
 */
package com.zalnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnodex.Utils.Utils;
import com.zalnodex.activity.MainActivity;
import com.zalnodex.base.BaseAppContext;
import com.zalnodex.base.NavDrawerItem;
import com.zalnodex.config.Constants;
import com.zalnodex.dashboard.AllAppsList;
import com.zalnodex.dashboard.LectureMode;
import com.zalnodex.dashboard.TabFrag1;
import com.zalnodex.dashboard.WebViewDisplay;
import com.zalnodex.fragment.topic.ListApp_MPSC;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Timer;
import java.util.TimerTask;

public class MenusTest extends AppTest {

    /**
     * Clicks a drawer row by position with no row view. idle runs the replacement transaction, and
     * the screen now shown is returned.
     */
    private Fragment openDrawerEntry(MainActivity activity, int position) {
        ((ListView) activity.findViewById(R.id.list_slidermenu)).performItemClick(null, position, position);
        idle();
        return shown(activity);
    }

    /**
     * Selects the third tab and returns the list of its AllAppsList page, which lives in the
     * pager's child fragment manager, so find must search children.
     */
    private ListView moreApps(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle();
        return list(find(activity, AllAppsList.class));
    }

    /**
     * Reads the NavDrawerItem behind the row rather than its view, so the stored icon id is
     * compared directly.
     */
    private static int icon(ListView list, int position) {
        return ((NavDrawerItem) list.getAdapter().getItem(position)).getIcon();
    }

    /**
     * Clicks the view with that id inside root, then runs whatever transaction or activity start
     * the click queued.
     */
    private void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    @Test
    public void moreAppsListsTheAppsAndOpensTheStorePageOfOneNotInstalled() {
        // Sixteen entries. The first is titled Shop Now, position 13 has an icon and positions 14
        // and 15 have none.
        ListView apps = moreApps(launch());
        assertEquals(16, apps.getCount());
        assertEquals("Shop Now", ((TextView) apps.getAdapter().getView(0, null, apps).findViewById(R.id.title)).getText());
        assertNotEquals(-1, icon(apps, 13));
        assertEquals(-1, icon(apps, 14));
        assertEquals(-1, icon(apps, 15));
        // With no such package installed, tapping entry 1 falls back to the store page:
        // ACTION_VIEW on applink plus the package name.
        apps.performItemClick(null, 1, 1);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(string(R.string.applink) + "com.zalnodex.phoneprice", store.getDataString());
    }

    @Test
    public void moreAppsOpensAnInstalledApp() {
        // Registers the package with an activity that answers MAIN with LAUNCHER, which is what a
        // launch-intent lookup for the package finds.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.zalnodex.phoneprice";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);
        ComponentName main = new ComponentName(installed.packageName, installed.packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        ListView apps = moreApps(launch());
        apps.performItemClick(null, 1, 1);
        // With the package present, the same tap starts its launcher activity instead of the store
        // page.
        assertEquals(main, nextStarted().getComponent());
    }

    @Test
    public void subjectMenuOpensNotesChemistryAndStoreLinks() {
        MainActivity activity = launch();
        // Entry 1 opens the subject menu; the three store buttons only start activities, so the
        // same view is tapped each time.
        View menu = openDrawerEntry(activity, 1).getView();
        tap(menu, R.id.lay_menu_03);
        assertEquals(string(R.string.applink) + string(R.string.app_link_SN_E_02_EssayEnglish), nextStarted().getDataString());
        tap(menu, R.id.lay_menu_04);
        assertEquals(string(R.string.applink) + string(R.string.app_link_SN_E_02_CbscVideo), nextStarted().getDataString());
        tap(menu, R.id.lay_btn_fb);
        assertEquals(string(R.string.applink) + string(R.string.app_link_HA_E_01_MathsFormulas), nextStarted().getDataString());

        tap(menu, R.id.lay_Chem);
        WebView page = (WebView) shown(activity).getView().findViewById(R.id.webPage);
        assertEquals(string(R.string.menu_tab_link_01), shadowOf(page).getLastLoadedUrl());
        // Back pops the web page and the menu gets a new view, so the next tap reads
        // shown(activity) again instead of the earlier menu view.
        activity.onBackPressed();
        idle();
        tap(shown(activity).getView(), R.id.lay_Notes);
        // Notes stores the notes mode and shows the five-topic list.
        assertEquals(string(R.string.mode_notes), Utils.getMode(app));
        assertEquals(5, list((ListApp_MPSC) shown(activity)).getCount());
    }

    @Test
    public void shopListOpensAnEntryInTheWebViewAndBackReturns() {
        MainActivity activity = launch();
        ListView shop = list(openDrawerEntry(activity, 2));
        // Fifteen entries: position 11 has an icon and position 12 has none. A row without an icon
        // keeps its icon view INVISIBLE.
        assertEquals(15, shop.getCount());
        assertNotEquals(-1, icon(shop, 11));
        assertEquals(-1, icon(shop, 12));
        View row = shop.getAdapter().getView(14, null, shop);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.icon).getVisibility());
        // A row without an icon, reused for one with an icon, puts the title beside the icon again.
        TextView title = (TextView) shop.getAdapter().getView(0, row, shop).findViewById(R.id.title);
        // Both the RIGHT_OF rule and zero left padding are checked, so neither setting from the
        // reused row carries over.
        assertEquals(R.id.icon, ((RelativeLayout.LayoutParams) title.getLayoutParams()).getRules()[RelativeLayout.RIGHT_OF]);
        assertEquals(0, title.getPaddingLeft());
        // Position 4 loads shop_05_link in a web page on the back stack, so back returns to the
        // list screen.
        shop.performItemClick(null, 4, 4);
        idle();
        WebView page = (WebView) shown(activity).getView().findViewById(R.id.webPage);
        assertEquals(string(R.string.shop_05_link), shadowOf(page).getLastLoadedUrl());
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof TabFrag1);
    }

    @Test
    public void eachCarouselPagerShowsItsImageAndOpensItsLinkUntilItsViewGoes() {
        MainActivity activity = launch();
        // Entry 3 is the carousel screen. Its four pagers are checked through parallel arrays of
        // pager id, image list and store link.
        Fragment carouselScreen = openDrawerEntry(activity, 3);
        View carousel = carouselScreen.getView();
        int[] pagers = {R.id.pager, R.id.pager_02, R.id.pager_03, R.id.pager_04};
        int[][] images = {Constants.APP_LIST_01, Constants.APP_LIST_02, Constants.APP_LIST_03, Constants.APP_LIST_04};
        int[] apps = {R.string.app_link_SN_S_01_ShopNow, R.string.app_link_HA_H_01_Chest,
                R.string.app_link_SN_M_01_MPSC, R.string.app_link_SN_S_0_SMS};
        for (int i = 0; i < pagers.length; i++) {
            ViewPager pager = (ViewPager) carousel.findViewById(pagers[i]);
            assertEquals(images[i].length, pager.getAdapter().getCount());
            // Clicking a pager's first page opens the store link belonging to that pager.
            pager.getChildAt(0).performClick();
            assertEquals(string(R.string.applink) + string(apps[i]), nextStarted().getDataString());
        }
        // The screen's private Timer is read by reflection before the screen is replaced.
        final Timer pages = ReflectionHelpers.getField(carouselScreen, "timer");
        // Opening entry 4 replaces the carousel. java.util.Timer throws IllegalStateException on
        // schedule once it is cancelled, so the throw shows the screen cancelled its timer when
        // its view went.
        openDrawerEntry(activity, 4);
        assertThrows(IllegalStateException.class, () -> pages.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void bannersLoadAndTheSponsoredScreenStoresTheMpscMode() {
        MainActivity activity = launch();
        // The dashboard in frame_container holds the banner, expected as a TextView reading Ad.
        View dashboard = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        assertEquals("Ad", ((TextView) dashboard.findViewById(R.id.banner_add)).getText());
        // The web page screen and the page opened from shop entry 4 each carry their own adView.
        WebViewDisplay web = find(activity, WebViewDisplay.class);
        assertEquals("Ad", ((TextView) web.getView().findViewById(R.id.adView)).getText());
        list(openDrawerEntry(activity, 2)).performItemClick(null, 4, 4);
        idle();
        assertEquals("Ad", ((TextView) shown(activity).getView().findViewById(R.id.adView)).getText());

        // Entry 4 has four ad views and stores the mpsc mode as it opens.
        View sponsored = openDrawerEntry(activity, 4).getView();
        for (int id : new int[] {R.id.adView1, R.id.adView2, R.id.adView3, R.id.adView4}) {
            assertEquals("Ad", ((TextView) sponsored.findViewById(id)).getText());
        }
        assertEquals(string(R.string.mode_app_mpsc), Utils.getMode(app));
    }

    @Test
    public void displayAddLoadsAndShowsAnInterstitial() {
        MainActivity activity = launch();
        WebViewDisplay web = find(activity, WebViewDisplay.class);
        // The fragment references stay usable after each screen is replaced, because displayAdd is
        // called directly with the activity.
        LectureMode lecture = (LectureMode) openDrawerEntry(activity, 1);
        TabFrag1 shop = (TabFrag1) openDrawerEntry(activity, 2);
        for (Runnable displayAdd : new Runnable[] {() -> lecture.displayAdd(activity),
                () -> shop.displayAdd(activity), () -> web.displayAdd(activity)}) {
            // Clears the recorded dialogs so getLatestDialog returns the one this call shows.
            ShadowDialog.reset();
            displayAdd.run();
            idle();
            Dialog ad = ShadowDialog.getLatestDialog();
            // The interstitial is a plain Dialog, not an AlertDialog. The first child of its
            // content is a TextView naming the interstitial unit id.
            assertTrue(ad.isShowing() && !(ad instanceof AlertDialog));
            TextView content = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("Ad " + string(R.string.interstitial_ad_unit_id), content.getText().toString());
        }
    }

    @Test
    public void screenViewsGoThroughTheAppTracker() {
        // Launching sends a Main Menu Screen hit, so the log holds both screen names.
        launch();
        BaseAppContext.getInstance().trackScreenView("Notes Screen");
        // Hits are read back from the log under tag GAv4 as URL-style parameters: cd for the
        // screen name, t for the hit type and tid for the tracker id.
        String hits = ShadowLog.getLogsForTag("GAv4").toString();
        assertTrue(hits.contains("&cd=Main Menu Screen"));
        assertTrue(hits.contains("&cd=Notes Screen"));
        assertTrue(hits.contains("&t=screenview"));
        assertTrue(hits.contains("&tid=UA-XXXXX-X"));
    }
}
