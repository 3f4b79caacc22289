/*
 * Fills three text views from the fragment's arguments. The fragment must be created with
 * arguments set, because they are read without a null check.
 */
package com.zalnodex.fragment.Details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnodex.R;
import com.zalnodex.base.BaseFragment;

/**
 * Shows the question, answer and example that SubTopicListAdapter puts in the arguments under
 * javaQ, javaA and javaE.
 */
public class QueAndAnsDetails extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.que_ans_details, container, false);
        // A key absent from the bundle gives null, and setText then leaves that view empty.
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.txtQue)).setText(args.getString("javaQ"));
        ((TextView) view.findViewById(R.id.txtAns)).setText(args.getString("javaA"));
        ((TextView) view.findViewById(R.id.txtExample)).setText(args.getString("javaE"));
        return view;
    }
}
