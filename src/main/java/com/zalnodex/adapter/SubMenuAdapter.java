/*
 * Feeds NavDrawerItem entries to the drawer_list_item row layout, showing the icon and title as
 * given. Because rows are recycled, getView switches each row between two title layouts: the
 * original parameters, saved in the row's tag at inflation, for items with an icon, and fresh
 * parameters that pull the title left over the hidden icon for items without one.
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

public class SubMenuAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<NavDrawerItem> navDrawerItems;

    public SubMenuAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
        this.context = context;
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
            convertView = mInflater.inflate(R.layout.drawer_list_item, null);
            // The title's place beside the icon, kept for when a row without an icon is reused.
            convertView.setTag(convertView.findViewById(R.id.title).getLayoutParams());
        }
        RelativeLayout listItem = (RelativeLayout) convertView.findViewById(R.id.list_item);
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
        if (this.navDrawerItems.get(position).getIcon() != -1) {
            imgIcon.setImageResource(this.navDrawerItems.get(position).getIcon());
            imgIcon.setVisibility(View.VISIBLE);
            // Restores the saved parameters and clears the padding the no-icon branch may have
            // set, so a reused row looks like a fresh one; the cast assumes the title sits in a
            // RelativeLayout.
            txtTitle.setLayoutParams((RelativeLayout.LayoutParams) convertView.getTag());
            txtTitle.setPadding(0, 0, 0, 0);
            listItem.setBackgroundResource(R.drawable.list_selector);
            txtTitle.setTextColor(this.context.getResources().getColor(R.color.list_item_title));
        } else {
            // No icon: shift the title left into the icon's space, vertically centred
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Example: with a laid-out icon 48 px wide the margin is 5 - 48 = -43 px; before the
            // row's first layout getWidth returns 0, so the margin is 5.
            params.setMargins(5 - imgIcon.getWidth(), 0, 0, 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            txtTitle.setLayoutParams(params);
            txtTitle.setPadding(10, 0, 0, 0);
            // The icon is hidden, not removed, so its width stays available to the margin above
            // when the row is reused.
            imgIcon.setVisibility(View.INVISIBLE);
            listItem.setBackgroundResource(R.drawable.list_selector);
            txtTitle.setTextColor(this.context.getResources().getColor(R.color.list_item_title));
        }
        txtTitle.setText(this.navDrawerItems.get(position).getTitle());
        return convertView;
    }
}
