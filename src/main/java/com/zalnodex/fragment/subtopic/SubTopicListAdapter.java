/*
 * Adapts parsed ProductInfo rows into question labels and routes a tap on a row in one of two
 * ways, chosen by the Singleton's isVideoEnable flag. Video mode stores the row's answer and
 * question in static fields and starts YoutubePlayAct. Otherwise the question, answer and example
 * go as arguments into SubTopicList.detailsFragment, which replaces the main container through
 * ListApp_MPSC's static FragmentManager. That manager is assigned only in ListApp_MPSC.onAttach,
 * so taps here work only after that fragment has been attached.
 */
package com.zalnodex.fragment.subtopic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnodex.R;
import com.zalnodex.activity.ProductInfo;
import com.zalnodex.base.BaseAppContext;
import com.zalnodex.base.Singleton;
import com.zalnodex.fragment.Details.YoutubePlayAct;
import com.zalnodex.fragment.topic.ListApp_MPSC;

import java.io.BufferedReader;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;

public class SubTopicListAdapter extends ArrayAdapter<ProductInfo> {

    private final ArrayList<ProductInfo> list;
    private final Activity context;
    static JSONArray quesList;
    /**
     * Static, so the last tapped row's values outlive this adapter; they are set before the player
     * activity is started.
     */
    public static String setYoutubeId="";
    public static String setYoutubeTitle="";
    Singleton callSinglton;
    BaseAppContext CoxAppContext;
    InputStream questions = null;
    BufferedReader bReader = null;
    String txt = null;
    Context mContext;
    public FragmentManager fragmentManager;
    /**
     * pos and cdetail track only the row drawn most recently; the click handler reads from its own
     * final position instead.
     */
    int pos;
    String javaQue;
    String javaAns;
    String javaExample;
    ProductInfo cdetail;

    public SubTopicListAdapter(Activity context, int resource,
                               ArrayList<ProductInfo> list) {
        super(context, R.layout.sub_cat_list, list);
        this.context = context;

        this.list = list;

        CoxAppContext = (BaseAppContext) this.context.getApplicationContext();
        callSinglton = new Singleton(CoxAppContext);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        mContext = context;
        pos = position;
        LayoutInflater inflator = context.getLayoutInflater();
        // A new row is inflated on every call, the recycled view argument is ignored, and the tag
        // holds the item rather than the ViewHolder.
        View rowView = inflator.inflate(R.layout.sub_cat_list_adapter,
                null);
        final ViewHolder viewHolder = new ViewHolder();

        cdetail = getItem(position);
        rowView.setTag(cdetail);

        viewHolder.queIs = (TextView) rowView.findViewById(R.id.txtDate);
        // An empty question string gives an empty label; in both branches the label ends up
        // showing the question text.
        if (cdetail.queIs.toString().length() == 0) {
            viewHolder.queIs.setText("");
        } else {
            viewHolder.queIs.setText(cdetail.queIs.toString());
        }

        viewHolder.laySearchList = (RelativeLayout) rowView
                .findViewById(R.id.laySearchList);
        viewHolder.laySearchList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                javaQue = list.get(position).queIs.toString();
                javaAns = list.get(position).ansIs.toString();
                javaExample = list.get(position).expIs.toString();

                // The bundle is built in both modes but is attached only in the non-video branch.
                // These keys are what the details fragment receives as its arguments.
                Bundle bundle = new Bundle();
                bundle.putString("javaQ", javaQue);
                bundle.putString("javaA", javaAns);
                bundle.putString("javaE", javaExample);
                bundle.putInt("java_queitem", position);

                // In video mode the answer field holds the YouTube id
                if (callSinglton.isVideoEnable) {

                    setYoutubeId = javaAns;
                    setYoutubeTitle = javaQue;
                    Intent i = new Intent(v.getContext(),
                            YoutubePlayAct.class);
                    v.getContext().startActivity(i);

                } else {

                    // setArguments overwrites the shared fragment's arguments on each tap, and
                    // addToBackStack lets the back button return to this list.
                    SubTopicList.detailsFragment.setArguments(bundle);
                    ListApp_MPSC.fragmentManager
                            .beginTransaction()
                            .replace(R.id.My_Container_Main,
                                    SubTopicList.detailsFragment)
                            .addToBackStack(null).commit();
                }
            }
        });

        return rowView;

    }

    public static JSONArray getQuesList() {
        return quesList;
    }

    static class ViewHolder {
        protected TextView queIs;
        protected Button ansIs;
        protected Button expIs;
        protected RelativeLayout laySearchList;
    }

}
