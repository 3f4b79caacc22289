/*
 * Reads the title and video id from static fields of SubTopicListAdapter, so both must be set
 * before this activity starts; the intent carries nothing it uses.
 */
package com.zalnodex.fragment.Details;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.zalnodex.fragment.subtopic.SubTopicListAdapter;

/**
 * Plays the video SubTopicListAdapter chose (setYoutubeId, titled setYoutubeTitle) in YouTube's
 * embed page.
 */
public class YoutubePlayAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(SubTopicListAdapter.setYoutubeTitle);
        WebView player = new WebView(this);
        // Turned on so the scripts of the embed page's player can run.
        player.getSettings().setJavaScriptEnabled(true);
        setContentView(player);
        player.loadUrl("https://www.youtube.com/embed/" + SubTopicListAdapter.setYoutubeId);
    }
}
