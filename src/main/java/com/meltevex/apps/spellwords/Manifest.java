/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.meltevex.apps.spellwords;

public final class Manifest {
    public static final class permission {
        /**
         * Custom permission for this app.
         */
        public static final String C2D_MESSAGE="com.meltevex.apps.spellwords.permission.C2D_MESSAGE";
    }
}
