package com.zalnodex.base;

import android.support.v4.app.Fragment;

/**
 * The support fragment every screen of the app extends.
 */
public class BaseFragment extends Fragment {
}
