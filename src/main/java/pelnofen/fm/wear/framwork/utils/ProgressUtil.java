/*
 * Finds this process's name by matching its pid in ActivityManager's running-process list, then
 * compares that name with a given one. An empty string stands for unknown.
 */
package pelnofen.fm.wear.framwork.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 描述：当前进程判断工具类
 */
public class ProgressUtil {
    public static String getCurrentProcessName(Context context) {
        // Returns empty for a null context, for no matching pid, or for any exception, including a
        // null process list.
        if (context == null) {
            return "";
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isCurrentProcess(Context context, String name) {
        // The current name is never null, so a null argument always returns false.
        String currentProcessName = getCurrentProcessName(context);
        if (TextUtils.equals(currentProcessName, name)) {
            return true;
        }
        return false;
    }
}
