/*
 * Static logging helpers that prefix each message with the method name: i("AdManager", "md5", "x")
 * logs "md5: x" at info level under the tag AdManager. Callers pass CALLED to mark entry to a
 * method, and STARTS and ENDS to bracket a method body.
 */
package com.meltevex.apps.spellwords;

import android.util.Log;

/**
 * This is used for logging the trace
 */
public class Trace {
    public static final String CTOR = "ctor";
    public static final String CALLED = "called";
    public static final String STARTS = "starts";
    public static final String ENDS = "ends";

    public static void i(String classtag, String methodName, String msg) {
        Log.i(classtag, methodName + ": " + msg);
    }

    public static void e(String classtag, String methodName, String msg) {
        Log.e(classtag, methodName + ": " + msg);
    }

    public static void d(String classtag, String methodName, String msg) {
        Log.d(classtag, methodName + ": " + msg);
    }

    public static void v(String classtag, String methodName, String msg) {
        Log.v(classtag, methodName + ": " + msg);
    }

    public static void w(String classtag, String methodName, String msg) {
        Log.w(classtag, methodName + ": " + msg);
    }
}
