package com.qihoo.livecloud.tools;

/**
 * Stand-in for the live-cloud SDK's stream scheduler (com.qihoo.livecloud.tools.Schedule). There
 * is no scheduling service here, so every request ends with event 5 (no server found), reported on
 * a worker thread as the SDK does.
 */
public class Schedule {

    public static final int EVENT_FAILED = 5;

    public static int scheduleDoscheduling(final String sid, String url, int a, int b, int c,
            int proto, String sign, final ScheduleCallBack callBack) {
        if (callBack != null) {
            new Thread() {
                @Override
                public void run() {
                    callBack.scheduleState(EVENT_FAILED, sid, null);
                }
            }.start();
        }
        return 0;
    }

    public static void scheduleDestroy(String sid) {
    }
}
