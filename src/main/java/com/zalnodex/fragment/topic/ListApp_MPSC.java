/*
 * Shows the top-level topic list: onCreateView parses XML from the Singleton's getMode() source
 * with OrderXMLHandler on the calling thread and binds the ProductInfo rows to
 * ListApp_MPSC_Adapter. onAttach publishes the activity's support FragmentManager and a single
 * SubTopicList in static fields. Both adapters later use these to swap fragments into the main
 * container, so this fragment must be attached before a row in either list is tapped.
 */
package com.zalnodex.fragment.topic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalnodex.R;
import com.zalnodex.activity.ProductInfo;
import com.zalnodex.base.BaseAppContext;
import com.zalnodex.base.BaseFragment;
import com.zalnodex.base.Singleton;
import com.zalnodex.fragment.subtopic.SubTopicList;
import com.zalnodex.parser.OrderXMLHandler;

import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ListApp_MPSC extends BaseFragment {
    Singleton callSinglton;
    BaseAppContext CoxAppContext;

    public static FragmentManager fragmentManager;
    public static Fragment quizeFragment;
    /**
     * Created once per attach; every topic tap shows this same instance again rather than a new
     * one.
     */
    public static Fragment fragmentSubTopic;

    Context mContext;
    private ListView mMenuList;
    private ProgressDialog dialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mContext = ListApp_MPSC.this.getActivity().getApplicationContext();

        CoxAppContext = (BaseAppContext) ListApp_MPSC.this.getActivity()
                .getApplicationContext();
        callSinglton = new Singleton(CoxAppContext);

        fragmentManager = getActivity().getSupportFragmentManager();
        fragmentSubTopic = new SubTopicList();

    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Log tag is the hosting activity's class name, as in the other log calls here.
        BaseAppContext.setLogs(getActivity().getLocalClassName(),
                "onCreateView");
        callSinglton = new Singleton(CoxAppContext);

        // The dialog is shown and dismissed within this one call, since the parse below runs on
        // the same thread before the method returns.
        dialog = ProgressDialog.show(ListApp_MPSC.this.getActivity(),
                "Please wait loading...", "Loading...");
        dialog.show();

        View rootView = inflater.inflate(R.layout.more_app_layout, container,
                false);

        mMenuList = (ListView) rootView.findViewById(R.id.list_view_more_app);

        try {

            SAXParserFactory saxPF = SAXParserFactory.newInstance();
            SAXParser saxP = saxPF.newSAXParser();
            XMLReader xmlR = saxP.getXMLReader();
            OrderXMLHandler orderXMLHandler = new OrderXMLHandler();
            xmlR.setContentHandler(orderXMLHandler);

            // The same getMode() source is closed after the adapter is set; if parsing throws,
            // that close call is skipped.
            xmlR.parse(new InputSource(callSinglton.getMode()));

            ArrayList<ProductInfo> detail = orderXMLHandler.getCartList();
            // An empty result logs no first row and still gets its (empty) adapter.
            BaseAppContext.setLogs(getActivity().getLocalClassName(),
                    "cartList" + (detail.isEmpty() ? "" : detail.get(0).toString()));
            ListApp_MPSC_Adapter adapter = new ListApp_MPSC_Adapter(
                    getActivity(), R.layout.sub_cat_list, detail);
            mMenuList.setAdapter(adapter);
            mMenuList.setVisibility(View.VISIBLE);

            callSinglton.getMode().close();

        } catch (Exception e) {
            e.printStackTrace();
            BaseAppContext.setLogs(getActivity().getLocalClassName() ,"Home");
        }

        // Checked because this runs whether parsing succeeded or not; clearing the field keeps any
        // later check from touching the dismissed dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        return rootView;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseAppContext.setLogs(getActivity().getLocalClassName(),
                "onDestroy");
    }
}
