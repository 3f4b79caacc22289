/*
 * Shared base for the Robolectric tests. launch builds MainActivity from the real launch intent
 * and idles the main looper. The helpers then read the fragment in My_Container_Main, search
 * fragments including those in child managers, and read or tap list rows through fresh adapter
 * views. Statics that tests change are put back after each test, so every test starts from the
 * same values.
 */
package com.zalnodex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnodex.activity.MainActivity;
import com.zalnodex.activity.ProductInfo;
import com.zalnodex.base.Singleton;
import com.zalnodex.dashboard.MainMenuActivity;
import com.zalnodex.dashboard.PagerAdapter;
import com.zalnodex.dashboard.WebViewDisplay;
import com.zalnodex.parser.OrderXMLHandler;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xml.sax.InputSource;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Starts the app as the launcher does and drives it as a user would; resets the app's statics.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected ActivityController<MainActivity> controller;

    @After
    public void resetStatics() {
        MainMenuActivity.setSub = "SET_PHY";
        Singleton.isVideoEnable = false;
        WebViewDisplay.appRateSet = false;
        PagerAdapter.setLink = "";
    }

    protected MainActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Lets the fragment transactions committed during start-up run, so the screens exist when
        // the test looks for them.
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        // Each call removes the intent it returns, so a test reads each activity start once; it
        // gives null when none is queued.
        return shadowOf(app).getNextStartedActivity();
    }

    protected String string(int id) {
        return app.getString(id);
    }

    protected static Fragment shown(FragmentActivity activity) {
        // The menus swap screens in this container, so this is the screen the user sees.
        return activity.getSupportFragmentManager().findFragmentById(R.id.My_Container_Main);
    }

    /** Finds a fragment among the activity's, or the pager's pages in a fragment's child manager. */
    protected static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager().getFragments(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        // A null list is treated as empty, and null entries are skipped. Only fragments with a
        // view are searched for children, so a page whose view was never created is not entered.
        for (Fragment fragment : fragments == null ? new ArrayList<Fragment>() : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment == null || fragment.getView() == null ? null
                    : find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    protected static ListView list(Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.list_view_more_app);
    }

    /** The text of a topic or sub-topic row. */
    protected static String rowText(ListView list, int position) {
        // Builds a fresh row from the adapter instead of reading a child of the ListView, so it
        // works whether or not the list has laid that row out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txtDate)).getText().toString();
    }

    /** Taps a topic or sub-topic row, whose click is on its laySearchList. */
    protected static void tapRow(ListView list, int position) {
        // A fresh row from getView carries the listener on laySearchList; idle then lets the
        // resulting screen change run.
        list.getAdapter().getView(position, null, list).findViewById(R.id.laySearchList).performClick();
        idle();
    }

    protected static ArrayList<ProductInfo> rows(InputStream xml) throws Exception {
        OrderXMLHandler handler = new OrderXMLHandler();
        // Parses with the app's own handler, so the rows come in document order.
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(xml), handler);
        return handler.getCartList();
    }
}
