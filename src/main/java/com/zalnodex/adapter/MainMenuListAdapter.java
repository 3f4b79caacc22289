/*
 * Feeds a list of NavDrawerItem entries to a list view, one row each, showing an optional icon and
 * the upper-cased title. getView reuses the recycled row when given one and otherwise inflates the
 * mainmenuadapter layout, then sets every field it uses so no state leaks from the row's previous
 * item. Item ids are simply positions.
 */
package com.zalnodex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnodex.R;
import com.zalnodex.base.NavDrawerItem;

import java.util.ArrayList;

public class MainMenuListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<NavDrawerItem> navDrawerItems;

    public MainMenuListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
        this.context = context;
        // Stores the caller's list itself, so changes to it appear after the list view is told to
        // refresh.
        this.navDrawerItems = navDrawerItems;
    }

    @Override
    public int getCount() {
        return this.navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return this.navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the layout's own root layout_ attributes are not
            // applied.
            convertView = mInflater.inflate(R.layout.mainmenuadapter, null);
        }
        RelativeLayout listItem = (RelativeLayout) convertView.findViewById(R.id.list_item);
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
        // An icon id of -1 marks an entry without an icon.
        if (this.navDrawerItems.get(position).getIcon() != -1) {
            imgIcon.setImageResource(this.navDrawerItems.get(position).getIcon());
            imgIcon.setVisibility(View.VISIBLE);
            listItem.setBackgroundResource(R.drawable.list_selector);
            txtTitle.setTextColor(this.context.getResources().getColor(R.color.list_item_title));
        } else {
            // INVISIBLE, not GONE, so the icon keeps its space and titles stay aligned.
            imgIcon.setVisibility(View.INVISIBLE);
            listItem.setBackgroundResource(R.drawable.list_selector);
            txtTitle.setTextColor(this.context.getResources().getColor(R.color.list_item_title));
        }
        // toUpperCase uses the device's default locale.
        txtTitle.setText(this.navDrawerItems.get(position).getTitle().toUpperCase());
        return convertView;
    }
}
