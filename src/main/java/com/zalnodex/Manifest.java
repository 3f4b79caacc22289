/*
 * Holds the app's custom messaging permission name as one string constant.
 */
package com.zalnodex;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.zalnodex.permission.C2D_MESSAGE";
    }
}
