/*
 * Feeds a ViewPager one padded image page per entry of Constants.APP_LIST_02, each opening its own
 * link on tap. instantiateItem creates the ImageView, adds it to the pager, chooses a link by
 * position from string resources and binds it into a click listener; the returned view doubles as
 * the page key checked by isViewFromObject and removed by destroyItem. Pages are 90% of the pager
 * width.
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

public class AdapterApp02 extends PagerAdapter {
     /**
      * Source of views, resources, the toast and the activity launch.
      */
     Context context;

    /**
     * Overwritten by each instantiateItem call, so it reflects only the most recently built page.
     */
    String link;
    AdapterApp02(Context context) {
        this.context=context;

    }

    @Override
    public int getCount() {
        return Constants.APP_LIST_02.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so matching is by reference.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        ImageView imageView = new ImageView(context);
        int padding = context.getResources().getDimensionPixelSize(
                R.dimen.padding_medium);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Position must be a valid index into the image array, which getCount() guarantees for
        // positions the pager asks for.
        imageView.setImageResource(Constants.APP_LIST_02[position]);
        container.addView(imageView, 0);

        ((ViewPager) container).getCurrentItem();
         // Starting value, kept for position 0 and for any position past 5; it joins the applink
         // prefix with a page string.
         link=context.getResources().getString(R.string.applink)+context.getResources().getString(R.string.app_link_HA_H_01_Chest);


        System.out.println("#((ViewPager) container).getCurrentItem()"+((ViewPager) container).getCurrentItem());
        if (position==0){
            System.out.println("if");
            link=context.getResources().getString(R.string.applink)+context.getResources().getString(R.string.app_link_HA_H_01_Chest);
        }else if (position==1){

            // Positions 0 and 1 both join the applink prefix with a page string, while positions 2
            // to 5 use a full link string directly.
            link=context.getResources().getString(R.string.applink)+context.getResources().getString(R.string.app_link_SN_S_03_AllSocialMedia);

        }else if (position==2){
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


        // Returned as the page key that isViewFromObject and destroyItem receive.
        return imageView;
    }

    /**
     * Parses the link and asks the system to view it through an ACTION_VIEW intent started from
     * the stored context.
     */
    private void startAmazoneAct(String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that instantiateItem added, since that view is the key.
        container.removeView((ImageView) object);
    }

    @Override
    public float getPageWidth(int position){
        // 0.9 leaves a tenth of the width for a glimpse of the neighbouring page.
        return 0.9f;
    }

}
