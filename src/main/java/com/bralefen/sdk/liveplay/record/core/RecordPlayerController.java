/*
 * Wraps a MediaPlayerWrapper that plays video while recording. Callers first call initPlayer,
 * which stores the video size and attaches a PlayerListenerAdapter that forwards player events to
 * the RecordControl given by setRecordListener. They then call prepare, which creates the native
 * player with that size, applies encoding settings and the data source, and prepares it. release
 * drops the player and the adapter, after which start, stop, pause, resume and seek do nothing.
 */
package com.bralefen.sdk.liveplay.record.core;

import android.view.Surface;

import com.bralefen.sdk.base.utils.LogUtils;
import com.interf.PlayerCallback;
import com.evsano.MediaPlayerWrapper;

import java.nio.ByteBuffer;

/**
 * 播放器控制，负责录制过程中播放视频
 */
public class RecordPlayerController {

    private static final boolean DEBUG    = false;
    static final String TAG               = RecordPlayerController.class.getSimpleName();
    private MediaPlayerWrapper   player   = null;

    private PlayerListenerAdapter playerListener = null;

    private int height = 0;
    private int width = 0;

    /**
     * 录制控制接口
     */
    RecordControl          recordListener = null;
    /**
     * Created along with the controller and passed to player.create in prepare.
     */
    PlayerCallback         playerCallback = new LoggingPlayerCallback(this);

    /**
     * 获取播放器视频分辨率宽度
     */
    public int getWidth(){
        return width;
    }

    /**
     * 获取播放器视频分辨率高度
     */
    public int getHeight(){
        return height;
    }

    /**
     * 设置录制控制接口，用于控制录制
     * @param value the listener
     */
    public void setRecordListener(RecordControl value){
        this.recordListener = value;
    }

    /**
     * 播放器启动播放
     * @return 0
     */
    public int start(){
        if (player != null){
            player.start();
        }

        return 0;
    }

    /**
     * 播放器停止播放
     */
    public void stop(){
        if (player != null){
            player.stop();
        }
    }

    /**
     * 播放器完成播放，释放播放资源
     * @return 0
     */
    public int release(){
        if (player != null){
            player.release();
            player = null;
        }
        player = null;
        playerListener = null;
        return 0;
    }

    /**
     * 基于视频高宽创建播放器，播放器暂不进行播放
     * @param width the width of video to play
     * @param height the height of video to play
     * @return less than 0 if error
     */
    public int initPlayer(int width,int height){
        // Width and height are kept for prepare, which passes them to player.create, and for
        // getWidth and getHeight.
        this.width = width;
        this.height = height;
        ///1. 创建播放器
        player = new MediaPlayerWrapper();
        if(player == null){
            return -1;
        }
        ///2.创建播放器事件监听器
        playerListener = new PlayerListenerAdapter(this,this,player);
        if(playerListener == null){
            return -1;
        }
        ///3.设置播放器事件监听器
        player.setListener(playerListener);
        return 0;
    }

    /**
     * 发送音频帧至播放器
     */
    public int sendAudioFrame(byte[] ptr,int width,int height,int extra,long offset){
        // The frame and surface methods, like prepare, call the player without a null check, so
        // they are valid only between initPlayer and release.
        return player.sendAudioFrame(ptr,width,height,extra,offset);
    }

    /**
     * 发送视频帧至播放器
     */
    public int sendVideoFrame(ByteBuffer bb,int width,int height,long timestamp,int size){
        return player.sendVideoFrame(bb,width,height,timestamp,size);
    }

    /**
     * 设置播放器初始化视频分辨率高度宽度，设置本地录制视频编码参数
     * @param config the encode config
     */
    public void prepare(EncodeConfig config){
        ///根据事先创建的回调接口，创建并且初始化播放器
        int i_err = player.create(playerCallback,width,height);
        if(i_err != 0){
            LogUtils.e(TAG,"player create i_err: " + i_err);
            return;
        }
        ///设置播放器本地录制视频编码参数
        player.setEncodeParams(config.getBitrate(),config.getFrameRate(),config.getGop());
        player.setDataSource(config.getSource(),config.getFormat(),config.getOptions());
        ///prepare播放器
        player.prepare();
    }

    public void setSurface(int videoIndex, Surface surface, int arg2, int width, int height) {
        player.setSurface(videoIndex,surface,arg2,width,height);
    }

    public void pause() {
        if (player != null){
            player.pause();
        }
    }

    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    public void seek(int position) {
        if (player != null){
            player.seekTo(position);
        }
    }

    public int getCurrentPosition() {
        // Position and duration read as 0 when no player exists, e.g. after release.
        return player!=null?player.getCurrentPosition():0;
    }

    public int getDuration() {
        return player!=null?player.getDuration():0;
    }
}
