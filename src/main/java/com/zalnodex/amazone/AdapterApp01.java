/*
 * Feeds a ViewPager one padded image page per entry of Constants.APP_LIST_01 and makes each page
 * open a link when tapped. instantiateItem builds the ImageView, picks the page's link from string
 * resources by position, and returns the view itself as the page key, which isViewFromObject and
 * destroyItem both rely on. The link is fixed when a page is created and is carried by that page's
 * click listener.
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

public class AdapterApp01 extends PagerAdapter {
     /**
      * Used to build the views, read resources, show the toast and start the viewing activity.
      */
     Context context;

    /**
     * Shared scratch value that every instantiateItem call overwrites, so after several pages are
     * built it holds the link of the last one built.
     */
    String link;
    AdapterApp01(Context context) {
        this.context=context;

    }

    @Override
    public int getCount() {
        return Constants.APP_LIST_01.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the ImageView itself, so identity comparison is
        // enough to match a view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        ImageView imageView = new ImageView(context);
        int padding = context.getResources().getDimensionPixelSize(
                R.dimen.padding_medium);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Position indexes the image array directly, so it must stay below getCount().
        imageView.setImageResource(Constants.APP_LIST_01[position]);
        container.addView(imageView, 0);

        ((ViewPager) container).getCurrentItem();
         // Default link, built from the applink prefix plus a page string; it is the one kept for
         // position 0 and for any position above 5, since the chain below matches only 0 to 5.
         link=context.getResources().getString(R.string.applink)+context.getResources().getString(R.string.app_link_SN_S_01_ShopNow);


        System.out.println("#((ViewPager) container).getCurrentItem()"+((ViewPager) container).getCurrentItem());
        if (position==0){
            System.out.println("if");
            link=context.getResources().getString(R.string.applink)+context.getResources().getString(R.string.app_link_SN_S_01_ShopNow);
        }else if (position==1){

            // Positions 1 to 5 use a complete link string as it stands, with no applink prefix.
            link=context.getResources().getString(R.string.amz_phy_book_02);

        }else if (position==2){
            link=context.getResources().getString(R.string.amz_phy_errorless_link);

        }else if (position==3){

            link=context.getResources().getString(R.string.amz_phy_jee_link);

        }else if (position==4){

            link=context.getResources().getString(R.string.amz_phy_ncrt_link);
        }
        else if (position==5){

            link=context.getResources().getString(R.string.amz_bio_cbsc_01);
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


        // The view is both what is shown and the page key handed back to the pager.
        return imageView;
    }

    /**
     * Turns the link into a Uri and starts whatever activity handles ACTION_VIEW for it.
     */
    private void startAmazoneAct(String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Every key from instantiateItem is an ImageView, so the cast holds and the same view that
        // was added is removed.
        container.removeView((ImageView) object);
    }

    @Override
    public float getPageWidth(int position){
        // Each page fills 90% of the pager width, so part of the next page shows beside it.
        return 0.9f;
    }

}
