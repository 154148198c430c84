/*
 * Wraps android.util.Log under one fixed tag. The v, d, i and message-only w calls print only
 * while the static debug flag is true, and that flag defaults to false. Both w overloads taking a
 * Throwable and both e methods always log and return the result from Log.
 */
package pelnofen.fm.wear.framwork.utils;

import android.util.Log;

public class LogcatUtil {
    private static final String DEFAULT_TAG = "LogcatUtil";
    /**
     * This flag is public and mutable, so any caller can turn conditional output on or off for the
     * whole process.
     */
    public static boolean debug = false;

    /**
     * The private constructor keeps the class to static use only.
     */
    private LogcatUtil() {
    }

    public static void v(String msg) {
        if (debug) {
            Log.v(DEFAULT_TAG, msg);
        }
    }

    public static void v(String msg, Throwable tr) {
        if (debug) {
            Log.v(DEFAULT_TAG, msg, tr);
        }
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(DEFAULT_TAG, msg);
        }
    }

    public static void d(String msg, Throwable tr) {
        if (debug) {
            Log.d(DEFAULT_TAG, msg, tr);
        }
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(DEFAULT_TAG, msg);
        }
    }

    public static void i(String msg, Throwable tr) {
        if (debug) {
            Log.i(DEFAULT_TAG, msg, tr);
        }
    }

    public static void w(String msg) {
        if (debug) {
            Log.w(DEFAULT_TAG, msg);
        }
    }

    public static int w(String msg, Throwable tr) {
        return Log.w(DEFAULT_TAG, msg, tr);
    }

    public static int w(Throwable tr) {
        return Log.w(DEFAULT_TAG, tr);
    }

    public static int e(String msg) {
        return Log.e(DEFAULT_TAG, msg);
    }

    public static int e(String msg, Throwable tr) {
        return Log.e(DEFAULT_TAG, msg, tr);
    }
}
