/*
 * Turns each parsed topic into a tappable row showing its question text. A tap records that text
 * through Utils as both category and app subtype. It then replaces the main container with
 * ListApp_MPSC's shared SubTopicList and adds that step to the back stack. It depends on
 * ListApp_MPSC.onAttach having set the static FragmentManager and fragment.
 */
package com.zalnodex.fragment.topic;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnodex.R;
import com.zalnodex.Utils.Utils;
import com.zalnodex.activity.ProductInfo;
import com.zalnodex.base.BaseAppContext;
import com.zalnodex.base.Singleton;

import java.util.ArrayList;

public class ListApp_MPSC_Adapter extends ArrayAdapter<ProductInfo> {

    private final ArrayList<ProductInfo> list;
    private final Activity context;
    Singleton callSinglton;
    BaseAppContext CoxAppContext;
    String txt = null;
    Context mContext;
    public FragmentManager fragmentManager;
    String javaQue;

    public ListApp_MPSC_Adapter(Activity context, int resource,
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
        LayoutInflater inflator = context.getLayoutInflater();
        // Each call inflates a fresh row, ignoring the recycled view, and tags the row with its
        // ProductInfo rather than the ViewHolder.
        View rowView = inflator.inflate(R.layout.sub_cat_list_adapter,
                null);
        final ViewHolder viewHolder = new ViewHolder();

        ProductInfo cdetail = getItem(position);
        rowView.setTag(cdetail);

        viewHolder.queIs = (TextView) rowView.findViewById(R.id.txtDate);

        // An empty question gives an empty label; either way the label ends up with the question
        // text.
        if (cdetail.queIs.toString().length() == 0) {
            viewHolder.queIs.setText("");
        } else {
            viewHolder.queIs.setText(cdetail.queIs.toString());
        }

        viewHolder.laySearchList = (RelativeLayout) rowView
                .findViewById(R.id.laySearchList);
        viewHolder.laySearchList.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("static-access")
            @Override
            public void onClick(View v) {
                // Taken from the captured position, so each tap acts on its own row's question.
                javaQue = list.get(position).queIs.toString();

                // Both settings get the same value and are stored before the transaction, so they
                // are already in place when the SubTopicList is shown.
                Utils.setCategory(javaQue, getContext());
                Utils.setAppSubType(javaQue, getContext());
                ListApp_MPSC.fragmentManager
                        .beginTransaction()
                        .replace(R.id.My_Container_Main,
                                ListApp_MPSC.fragmentSubTopic)
                        .addToBackStack(null).commit();
            }
        });

        return rowView;

    }

    static class ViewHolder {
        protected TextView queIs;
        protected Button ansIs;
        protected Button expIs;
        protected RelativeLayout laySearchList;
    }
}
