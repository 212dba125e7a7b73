// Stand-in for Umeng's analytics SDK: onKillProcess, which the app calls before it exits, records that it was asked.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static int killProcessCalls;

    public static void onKillProcess(Context context) {
        // Only counts the call, unlike Umeng's own method, which saves the pending analytics data
        // before the process ends.
        killProcessCalls++;
    }

    public static int getKillProcessCalls() {
        return killProcessCalls;
    }
}
