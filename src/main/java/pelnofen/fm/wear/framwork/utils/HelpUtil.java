package pelnofen.fm.wear.framwork.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

public class HelpUtil {
    public static int DOUBLECLICKTIME = 400;
    public static long[] DoubleClick = new long[2];
    private static Handler mClickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            clickCount = 0;
        }
    };
    private static int clickCount = 0;

    /**
     * Shifts the time window left by one; it is a double click when the oldest recorded time lies
     * within the interval. With the 2-slot array and 400 ms, a click 300 ms after the last
     * recorded one returns true.
     */
    public static synchronized boolean isOnDoubleLongClick(long[] times, long DOUBLECLICKTIME) {
        System.arraycopy(times, 1, times, 0, times.length - 1);
        boolean isDouble = times[0] >= System.currentTimeMillis() - DOUBLECLICKTIME;
        // Only record the click time when it does not complete a double click
        if (!isDouble) {
            // Not recording a completing click keeps the window at the first click, so every click
            // within the interval of it counts as a double, which callers ignore as a repeat tap.
            times[times.length - 1] = System.currentTimeMillis();
        }
        return isDouble;
    }

    public static synchronized boolean isOnDoubleLongClick(long[] times) {
        return isOnDoubleLongClick(times, DOUBLECLICKTIME);
    }

    public static synchronized boolean isOnDoubleLongClick() {
        return isOnDoubleLongClick(DoubleClick);
    }

    /**
     * Unlike isOnDoubleLongClick, every click is recorded, so three quick clicks yield two
     * doubles.
     */
    public static synchronized boolean isOnDoubleClick(int TIME) {
        System.arraycopy(DoubleClick, 1, DoubleClick, 0, DoubleClick.length - 1);
        DoubleClick[DoubleClick.length - 1] = System.currentTimeMillis();
        if (DoubleClick[0] >= System.currentTimeMillis() - TIME)
            return true;
        return false;
    }

    /**
     * Counts clicks; each click schedules a reset of the count after 2 s, and only the fifth click
     * returns true. Earlier pending resets are not cancelled, so one may clear the count partway
     * through a burst.
     */
    public static synchronized boolean isFiveClick() {
        clickCount++;
        mClickHandler.sendEmptyMessageDelayed(0x110, 2000);
        if (clickCount == 5) {
            return true;
        }
        return false;
    }

    /**
     * Runtime exceptions from the permission check count as not granted.
     */
    public static boolean hasSelfPermission(Context context, String permission) {
        boolean has = false;
        try {
            has = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
        }
        return has;
    }
}
