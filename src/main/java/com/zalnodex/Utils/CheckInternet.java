/*
 * Only stores the Context given to the constructor in the package-visible field mContext; nothing
 * here reads it.
 */
package com.zalnodex.Utils;

import android.content.Context;

/**
 * Kept by the menus for network checks; it holds the context it was made with.
 */
public class CheckInternet {
    Context mContext;

    public CheckInternet(Context context) {
        this.mContext = context;
    }
}
