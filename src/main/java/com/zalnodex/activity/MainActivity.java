/*
 * Main screen; passes true to BaseActivity's constructor and adds nothing else.
 */
package com.zalnodex.activity;

import com.zalnodex.base.BaseActivity;

public class MainActivity extends BaseActivity {
    public MainActivity() {
        super(true);
    }
}
