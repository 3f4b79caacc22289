/*
 * Stand-in for Google Mobile Ads' banner AdView (an ad service that is not rebuilt here): a plain
 * grey box that layouts can hold. loadAd fetches nothing; it marks the box as a loaded banner.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    /**
     * There is no check of ad size or unit id here; the real AdView throws if either is unset.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
