/*
 * Holds player tuning values as plain fields with a getter and setter each, plus a toString that
 * prints them all. Most fields start at NO_USE_CLOUDCONTROL, which is -1000, while skipDetectFull,
 * bufferingType and sound_speed_1 start at zero. Nothing here validates, clamps or interprets a
 * value; setters store exactly what they are given, and only the code that reads these settings
 * gives them meaning.
 */
package com.qihoo.livecloud.tools;

public class PlayerSettings {

    /**
     * Default for most fields; a setter given -1000 leaves that field indistinguishable from one
     * never set.
     */
    private static final int NO_USE_CLOUDCONTROL = -1000;

    /**
     * Fields are package-private, so other code in this package can also write them without the
     * setters.
     */
    int skipDetectFull = 0;
    /**
     * Starts at 0 rather than -1000, as does skipDetectFull above.
     */
    int bufferingType = 0;
    int bufferingFirst = NO_USE_CLOUDCONTROL;      // 第一个缓冲的值
    int bufferingMaxTime = NO_USE_CLOUDCONTROL;    // 缓冲的最大值
    int use_sound_speed = NO_USE_CLOUDCONTROL;     // 是否使用声音加速
    int duration_sound_speed_1 = NO_USE_CLOUDCONTROL; // 声音加速的缓冲间隔
    /**
     * The only float field; its default is 0.0f, not the -1000 marker.
     */
    float sound_speed_1 = 0.0f;                    // 声音加速度
    int use_rtmp_delay_reconnection = NO_USE_CLOUDCONTROL; // 使用rtmp延时重连
    int duration_delay_reconnection = NO_USE_CLOUDCONTROL; // 到达重连的缓冲间隔
    int use_framedrop_first = NO_USE_CLOUDCONTROL; // 是否优先丢帧
    int max_buffering_delay = NO_USE_CLOUDCONTROL; // 缓冲的最大延迟
    int max_rtmp_reconnection_waittime = NO_USE_CLOUDCONTROL; // rtmp重连的最大等待时间
    /**
     * Unlike skipDetectFull, which starts at 0, this skip field starts at -1000.
     */
    int huikan_skip_detect_fullstreaminfo = NO_USE_CLOUDCONTROL; // 回看是否跳过完整流信息检测
    int huikan_buffering_first = NO_USE_CLOUDCONTROL; // 回看第一个缓冲的值
    int huikan_buffering_max_time = NO_USE_CLOUDCONTROL; // 回看的最大缓冲值
    int gp_play_state_upload = NO_USE_CLOUDCONTROL; // 是否上传GP播放状态信息
    /**
     * The int constant widens to -1000L for this long field.
     */
    long gp_play_state_upload_size = NO_USE_CLOUDCONTROL;
    /**
     * 是否跳过完整流信息检测
     */
    public int getSkipDetectFull() {
        return skipDetectFull;
    }

    /**
     * Any int is accepted, including negatives and the -1000 marker.
     */
    public void setSkipDetectFull(int skipDetectFull) {
        this.skipDetectFull = skipDetectFull;
    }

    /**
     * 缓冲类型
     */
    public int getBufferingType() {
        return bufferingType;
    }

    public void setBufferingType(int bufferingType) {
        this.bufferingType = bufferingType;
    }

    public int getBufferingFirst() {
        return bufferingFirst;
    }

    public void setBufferingFirst(int bufferingFirst) {
        this.bufferingFirst = bufferingFirst;
    }

    public int getBufferingMaxTime() {
        return bufferingMaxTime;
    }

    public void setBufferingMaxTime(int bufferingMaxTime) {
        this.bufferingMaxTime = bufferingMaxTime;
    }

    public int getUse_sound_speed() {
        return use_sound_speed;
    }

    public void setUse_sound_speed(int use_sound_speed) {
        this.use_sound_speed = use_sound_speed;
    }

    public int getDuration_sound_speed_1() {
        return duration_sound_speed_1;
    }

    public void setDuration_sound_speed_1(int duration_sound_speed_1) {
        this.duration_sound_speed_1 = duration_sound_speed_1;
    }

    public float getSound_speed_1() {
        return sound_speed_1;
    }

    /**
     * Stores the float as given; no range applies.
     */
    public void setSound_speed_1(float sound_speed_1) {
        this.sound_speed_1 = sound_speed_1;
    }

    public int getUse_rtmp_delay_reconnection() {
        return use_rtmp_delay_reconnection;
    }

    public void setUse_rtmp_delay_reconnection(int use_rtmp_delay_reconnection) {
        this.use_rtmp_delay_reconnection = use_rtmp_delay_reconnection;
    }

    public int getDuration_delay_reconnection() {
        return duration_delay_reconnection;
    }

    public void setDuration_delay_reconnection(int duration_delay_reconnection) {
        this.duration_delay_reconnection = duration_delay_reconnection;
    }

    public int getUse_framedrop_first() {
        return use_framedrop_first;
    }

    public void setUse_framedrop_first(int use_framedrop_first) {
        this.use_framedrop_first = use_framedrop_first;
    }

    public int getMax_buffering_delay() {
        return max_buffering_delay;
    }

    public void setMax_buffering_delay(int max_buffering_delay) {
        this.max_buffering_delay = max_buffering_delay;
    }

    public int getHuikan_skip_detect_fullstreaminfo() {
        return huikan_skip_detect_fullstreaminfo;
    }

    public void setHuikan_skip_detect_fullstreaminfo(int huikan_skip_detect_fullstreaminfo) {
        this.huikan_skip_detect_fullstreaminfo = huikan_skip_detect_fullstreaminfo;
    }

    public int getHuikan_buffering_first() {
        return huikan_buffering_first;
    }

    public void setHuikan_buffering_first(int huikan_buffering_first) {
        this.huikan_buffering_first = huikan_buffering_first;
    }

    public int getHuikan_buffering_max_time() {
        return huikan_buffering_max_time;
    }

    public void setHuikan_buffering_max_time(int huikan_buffering_max_time) {
        this.huikan_buffering_max_time = huikan_buffering_max_time;
    }

    public void setGp_play_state_upload(int gp_play_state_upload) {
        this.gp_play_state_upload = gp_play_state_upload;
    }
    public int getGp_play_state_upload() {
        return gp_play_state_upload;
    }

    /**
     * Takes a long, so this is the one field that can hold values beyond the int range.
     */
    public void setGp_play_state_upload_size(long gp_play_state_upload_size) {
        this.gp_play_state_upload_size = gp_play_state_upload_size;
    }

    public long getGp_play_state_upload_size() {
        return gp_play_state_upload_size;
    }

    public int getMax_rtmp_reconnection_waittime() {
        return max_rtmp_reconnection_waittime;
    }

    public void setMax_rtmp_reconnection_waittime(int max_rtmp_reconnection_waittime) {
        this.max_rtmp_reconnection_waittime = max_rtmp_reconnection_waittime;
    }

    @Override
    public String toString() {
        // Prints all 17 fields in declaration order; fields still at their default show as -1000,
        // 0 or 0.0.
        return "PlayerSettings{" +
                "skipDetectFull=" + skipDetectFull +
                ", bufferingType=" + bufferingType +
                ", bufferingFirst=" + bufferingFirst +
                ", bufferingMaxTime=" + bufferingMaxTime +
                ", use_sound_speed=" + use_sound_speed +
                ", duration_sound_speed_1=" + duration_sound_speed_1 +
                ", sound_speed_1=" + sound_speed_1 +
                ", use_rtmp_delay_reconnection=" + use_rtmp_delay_reconnection +
                ", duration_delay_reconnection=" + duration_delay_reconnection +
                ", use_framedrop_first=" + use_framedrop_first +
                ", max_buffering_delay=" + max_buffering_delay +
                ", max_rtmp_reconnection_waittime=" + max_rtmp_reconnection_waittime +
                ", huikan_skip_detect_fullstreaminfo=" + huikan_skip_detect_fullstreaminfo +
                ", huikan_buffering_first=" + huikan_buffering_first +
                ", huikan_buffering_max_time=" + huikan_buffering_max_time +
                ", gp_play_state_upload=" + gp_play_state_upload +
                ", gp_play_state_upload_size=" + gp_play_state_upload_size +
                '}';
    }
}
