/*
 * Shows the second-level list: each time the fragment resumes, it parses XML from the Singleton's
 * getCat() source with OrderXMLHandler and hands the resulting ProductInfo rows to
 * SubTopicListAdapter. onAttach must run before onCreateView and onResume. It creates the
 * Singleton's context, the shared static FragmentManager and the single QueAndAnsDetails instance.
 * The adapter's click handler fills that instance with arguments and swaps it in.
 */
package com.zalnodex.fragment.subtopic;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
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
import com.zalnodex.fragment.Details.QueAndAnsDetails;
import com.zalnodex.parser.OrderXMLHandler;

import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class SubTopicList extends BaseFragment {

    Singleton callSinglton;
    BaseAppContext CoxAppContext;

    public static FragmentManager fragmentManager;
    /**
     * One details fragment is created per attach, and row taps in non-video mode reuse this same
     * instance, resetting its arguments before each transaction.
     */
    public static Fragment detailsFragment;
    public static int listItem = 0;
    Context mContext;
    private ListView mMenuList;
    private String[] mNavMenuTitles;
    private TypedArray mNavMenuIcons;

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        mContext = getActivity().getApplicationContext();

        CoxAppContext = (BaseAppContext) getActivity()
                .getApplicationContext();
        callSinglton = new Singleton(CoxAppContext);

        fragmentManager = getActivity().getSupportFragmentManager();
        detailsFragment =  new QueAndAnsDetails();

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResume() {
        super.onResume();

        // Parsing runs on every resume, not once, so coming back from the back stack rebuilds the
        // adapter from a fresh parse. mMenuList is set in onCreateView, which runs before
        // onResume.
        try {
            SAXParserFactory saxPF = SAXParserFactory.newInstance();
            SAXParser saxP = saxPF.newSAXParser();
            XMLReader xmlR = saxP.getXMLReader();
            OrderXMLHandler orderXMLHandler = new OrderXMLHandler();
            xmlR.setContentHandler(orderXMLHandler);
            xmlR.parse(new InputSource(callSinglton.getCat()));

            ArrayList<ProductInfo> detail = orderXMLHandler.getCartList();

            SubTopicListAdapter adapter = new SubTopicListAdapter(getActivity(),
                    R.layout.sub_cat_list, detail);
            mMenuList.setAdapter(adapter);
            mMenuList.setVisibility(View.VISIBLE);

            callSinglton.getMode().close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Rebuilt from the context captured in onAttach, which runs before onCreateView, so
        // CoxAppContext is already set here.
        callSinglton = new Singleton(CoxAppContext);

        View rootView = inflater.inflate(R.layout.more_app_layout, container, false);

        mMenuList = (ListView) rootView.findViewById(R.id.list_view_more_app);

        return rootView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
