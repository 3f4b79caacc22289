/*
 * Feeds a ViewPager one tappable image page per entry of Constants.APP_LIST_03. instantiateItem
 * makes a padded ImageView from the array, adds it to the pager, resolves a link for the position
 * from string resources and ties it to a click listener that shows a toast and opens the link. The
 * view is returned as the page key, so isViewFromObject compares by reference and destroyItem
 * removes that same view.
 */
package com.zalnodex.amazone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalnodex.R;
import com.zalnodex.config.Constants;

public class AdapterApp03 extends PagerAdapter {
     /**
      * Provides views, resources, the toast and the activity launch for every page.
      */
     Context context;

    /**
     * Written on each page creation, so at any moment it holds the link of the page built last.
     */
    String link;
    AdapterApp03(Context context) {
        this.context=context;

    }

    @Override
    public int getCount() {
        return Constants.APP_LIST_03.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Reference comparison works because the key is the page view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        ImageView imageView = new ImageView(context);
        int padding = context.getResources().getDimensionPixelSize(
                R.dimen.padding_medium);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Position indexes APP_LIST_03, whose length is the page count.
        imageView.setImageResource(Constants.APP_LIST_03[position]);
        container.addView(imageView, 0);

        ((ViewPager) container).getCurrentItem();
         // Fallback link for position 0 and for any position above 5, made of the applink prefix
         // and a page string.
         link=context.getResources().getString(R.string.applink)+context.getResources().getString(R.string.app_link_SN_M_01_MPSC);


        System.out.println("#((ViewPager) container).getCurrentItem()"+((ViewPager) container).getCurrentItem());
        if (position==0){
            System.out.println("if");
            link=context.getResources().getString(R.string.applink)+context.getResources().getString(R.string.app_link_SN_M_01_MPSC);
        }else if (position==1){

            // Positions 0 and 1 resolve to the same link, so both pages open the same target.
            link=context.getResources().getString(R.string.applink)+context.getResources().getString(R.string.app_link_SN_M_01_MPSC);

        }else if (position==2){
            // From position 2 on, the resource is already a complete link and gets no prefix.
            link=context.getResources().getString(R.string.amz_chem_errorless_link);

        }else if (position==3){

            link=context.getResources().getString(R.string.amz_chem_jee_link);

        }else if (position==4){

            link=context.getResources().getString(R.string.amz_chem_ncrt_link);
        }
        else if (position==5){

            link=context.getResources().getString(R.string.amz_bio_errorless_link);
        }

        // keep this page's own link; the field is overwritten when other pages are created
        final String pageLink = link;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context, "Wait...Opening Top Selling Best App", Toast.LENGTH_LONG).show();
                startAmazoneAct(pageLink);
            }
        });


        // This view is the page key passed back to isViewFromObject and destroyItem.
        return imageView;
    }

    /**
     * Wraps the link in an ACTION_VIEW intent and starts it from the stored context.
     */
    private void startAmazoneAct(String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes instantiateItem by removing the key view from the pager.
        container.removeView((ImageView) object);
    }

    @Override
    public float getPageWidth(int position){
        // Each page is 90% of the pager width, exposing the edge of the next one.
        return 0.9f;
    }

}
