/*
 * Follows the notes path: the topic list in the notes tab, then a tap that stores the topic and
 * shows its sub-topics. A second tap shows the question, answer and example, or starts the player
 * in video mode. It also checks how Utils stores preferences, which streams Singleton picks for
 * each subject, mode and category, and the XML handler on its own.
 */
package com.zalnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnodex.Utils.Utils;
import com.zalnodex.activity.MainActivity;
import com.zalnodex.activity.ProductInfo;
import com.zalnodex.base.Singleton;
import com.zalnodex.config.Constants;
import com.zalnodex.dashboard.MainMenuActivity;
import com.zalnodex.fragment.Details.QueAndAnsDetails;
import com.zalnodex.fragment.Details.YoutubePlayAct;
import com.zalnodex.fragment.subtopic.SubTopicList;
import com.zalnodex.fragment.topic.ListApp_MPSC;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class NotesTest extends AppTest {

    /**
     * The topic list is a pager page, so it is found through child fragment managers.
     */
    private ListView topics(MainActivity activity) {
        return list(find(activity, ListApp_MPSC.class));
    }

    @Test
    public void notesTabListsTheTopicsOfNotes00() {
        // The notes tab is shown at start, so its list is read without any tap.
        ListView topics = topics(launch());
        assertEquals(5, topics.getCount());
        assertEquals(string(R.string.notes_cat_1), rowText(topics, 0));
        assertEquals("Gravitation", rowText(topics, 4));
    }

    @Test
    public void tappingATopicStoresItAndShowsItsSubTopics() {
        MainActivity activity = launch();
        tapRow(topics(activity), 0);
        // The tapped topic's title is stored as both category and sub-type, and the category is
        // what Singleton reads to pick the sub-topic stream.
        assertEquals(string(R.string.notes_cat_1), Utils.getCategory(app));
        assertEquals(string(R.string.notes_cat_1), Utils.getAppSubType(app));
        ListView subTopics = list((SubTopicList) shown(activity));
        assertEquals(3, subTopics.getCount());
        assertEquals("What are the SI base units?", rowText(subTopics, 0));
    }

    @Test
    public void aTopicWithNoDataLeavesAnEmptyList() {
        MainActivity activity = launch();
        // Topic 1 has no sub-topic data, yet the screen still opens, with an empty list rather
        // than an error.
        tapRow(topics(activity), 1);
        ListView subTopics = list((SubTopicList) shown(activity));
        assertEquals(0, subTopics.getCount());
    }

    @Test
    public void tappingASubTopicShowsItsDetailsAndBackReturns() {
        MainActivity activity = launch();
        tapRow(topics(activity), 0);
        tapRow(list(shown(activity)), 1);
        QueAndAnsDetails details = (QueAndAnsDetails) shown(activity);
        assertEquals("What is dimensional analysis?", text(details.getView(), R.id.txtQue));
        assertEquals("Checking an equation by comparing the dimensions of both sides.", text(details.getView(), R.id.txtAns));
        assertEquals("v = u + at: both sides have the dimension [L T^-1].", text(details.getView(), R.id.txtExample));
        // Each back press pops one screen: details back to the three sub-topics, then back to the
        // main menu. The menu's pager page must still show five topics and accept taps again.
        activity.onBackPressed();
        idle();
        assertEquals(3, list(shown(activity)).getCount());
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof MainMenuActivity);
        assertEquals(5, topics(activity).getCount());
        assertTrue(topics(activity).isShown());
        tapRow(topics(activity), 0);
        assertEquals(3, list(shown(activity)).getCount());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void videoModeStartsThePlayerOnTheSubTopicsIdAndTitle() {
        // Set before launch; resetStatics turns it off afterwards.
        Singleton.isVideoEnable = true;
        MainActivity activity = launch();
        tapRow(topics(activity), 0);
        // With video mode on, tapping sub-topic 2 starts YoutubePlayAct instead of showing its
        // details.
        tapRow(list(shown(activity)), 2);
        Intent started = nextStarted();
        assertEquals(YoutubePlayAct.class.getName(), started.getComponent().getClassName());
        // The player is built from the started intent. Its title is the row's question, and the
        // loaded URL is the embed page plus the id the adapter stored for that row.
        YoutubePlayAct player = Robolectric.buildActivity(YoutubePlayAct.class, started).setup().get();
        assertEquals("What are significant figures?", player.getTitle());
        WebView web = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/The reliable digits of a measurement plus the first uncertain one.",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void utilsKeepsModeCategoryAndSubTypeInAppModeAndShowsAnAlert() {
        // Each setter writes to the APP_MODE preferences, which are read back both raw and through
        // the getters.
        Utils.setMode("notes", app);
        Utils.setCategory("Solutions", app);
        Utils.setAppSubType("Solutions sub", app);
        assertEquals("notes", app.getSharedPreferences(Constants.APP_MODE, 0).getString(Constants.SET_MODE, null));
        assertEquals("Solutions", app.getSharedPreferences(Constants.APP_MODE, 0).getString(Constants.SET_CAT, null));
        assertEquals("Solutions sub", Utils.getAppSubType(app));

        // showDialogAlert gets the launched activity and shows an AlertDialog with the message and
        // an OK positive button.
        Utils.showDialogAlert("Saved", launch());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saved", shadowOf(alert).getMessage());
        assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void singletonPicksTheStreamsBySubjectModeAndCategory() throws Exception {
        // A padded upper-case mode still selects the notes streams. getMode gives the topic list
        // and getCat gives the chosen topic's sub-topics.
        Utils.setMode(" NOTES ", app);
        Utils.setCategory(string(R.string.notes_cat_1), app);
        Singleton physics = new Singleton(app);
        assertEquals(string(R.string.notes_cat_1), rows(physics.getMode()).get(0).getQue());
        assertEquals("What are the SI base units?", rows(physics.getCat()).get(0).getQue());

        // For chemistry the mode stream lists the fifteen cbsc_chem_cat_i topics in order, so
        // category i is at row i - 1; the 3rd, for example, is at row 2. Each category stream
        // begins with Key idea of followed by the category's name.
        MainMenuActivity.setSub = "SET_CHEM";
        for (int i = 1; i <= 15; i++) {
            String category = string(app.getResources().getIdentifier("cbsc_chem_cat_" + i, "string", app.getPackageName()));
            Utils.setCategory(category, app);
            Singleton chem = new Singleton(app);
            assertEquals(category, rows(chem.getMode()).get(i - 1).getQue());
            assertEquals("Key idea of " + category, rows(chem.getCat()).get(0).getQue());
        }
    }

    @Test
    public void singletonGivesNullWhereNothingMatches() {
        // Gravitation is a listed topic with no sub-topic stream, so getMode is non-null while
        // getCat is null.
        Utils.setMode(string(R.string.mode_notes), app);
        Utils.setCategory("Gravitation", app);
        Singleton noCategory = new Singleton(app);
        assertNotNull(noCategory.getMode());
        assertNull(noCategory.getCat());

        // The mpsc mode gives neither stream for this category.
        Utils.setMode(string(R.string.mode_app_mpsc), app);
        Utils.setCategory(string(R.string.notes_cat_1), app);
        assertNull(new Singleton(app).getMode());
        assertNull(new Singleton(app).getCat());

        Utils.setMode(string(R.string.mode_notes), app);
        // The SET_BIO subject gives neither stream, even in notes mode.
        MainMenuActivity.setSub = "SET_BIO";
        assertNull(new Singleton(app).getMode());
        assertNull(new Singleton(app).getCat());
    }

    @Test
    public void handlerGivesTheRowsInOrderWithMissingFieldsEmpty() throws Exception {
        // The note element lies outside any row and is skipped, and the entity in the first
        // question comes back as a plain ampersand.
        String xml = "<rows><note>skip</note><row><question>Acids &amp; bases</question><answer>pH</answer>"
                + "<example>HCl</example></row><row><question>Salts</question></row></rows>";
        ArrayList<ProductInfo> rows = rows(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, rows.size());
        assertEquals("Acids & bases", rows.get(0).getQue());
        assertEquals("pH", rows.get(0).getAns());
        assertEquals("HCl", rows.get(0).getExample());
        // The second row has only a question, so its answer and example stay empty strings, not
        // null.
        assertEquals("Salts", rows.get(1).getQue());
        assertEquals("", rows.get(1).getAns());
        assertTrue(rows.get(1).getExample().isEmpty());
    }
}
