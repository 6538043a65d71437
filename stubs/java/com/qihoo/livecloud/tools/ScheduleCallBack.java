package com.qihoo.livecloud.tools;

/**
 * Stand-in for the live-cloud SDK's scheduler callback (com.qihoo.livecloud.tools.ScheduleCallBack).
 */
public interface ScheduleCallBack {

    void scheduleState(int event, String sid, ServerAddrs info);
}
