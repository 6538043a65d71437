/*
 * Coordinates two MediaPlayerWrapper instances, one for play mode and one for edit mode, over a
 * host display. createControllers() builds both wrappers with their ControllerListener,
 * setCallback() installs the host callback that listeners need, and configure() opens both sources
 * and sets state 1; the listeners then count prepared events and set state 2. setSurface() and the
 * mode switches start one wrapper and pause the other through activateCtrl() and deactivateCtrl()
 * when both share a style; with different styles the host is told through onStyleActive instead.
 * width, height, playTime, playOffset and editTime are shared with the listeners and reused on
 * each activation.
 */
package com.evsano;

import android.view.SurfaceHolder;

import com.interf.PlayerCallback;
import com.interf.PlayerEventListener;
import com.interf.TransformCallback;
import com.nativecore.log.NativeLogger;

public class TransformController {

	private final static String TAG = "transformctrl";
	private MediaPlayerWrapper playCtrl;
	private MediaPlayerWrapper editCtrl;

	private PlayerEventListener playListener;
	private PlayerEventListener editListener;

	private SurfaceHolder surfaceHolder;

	TransformCallback callback;

	/**
	 * Source callback handed to both wrappers by openSource(), built in the constructor around
	 * this controller.
	 */
	PlayerCallback listener;

	private int editTime;
	private int playTime;
	private int playOffset;
	// 0 为播放模式，1 为编辑模式
	private int mode;

	private int width;
	private int height;
	private int rotation;

	/**
	 * Counts counted onCtrlPrepared events since the last reset(); isReady() needs exactly 2.
	 */
	private int readyCount;
	private int playStyle;
	private int editStyle;

	/**
	 * Set to 0 by reset(), 1 by configure(), 2 by a listener once both wrappers are prepared, and
	 * 5 on any wrapper error.
	 */
	private int state;

	public TransformController() {
		playCtrl = null;
		editCtrl = null;
		playListener = null;
		editListener = null;

		surfaceHolder = null;

		callback = null;
		listener = null;

		editTime = 0;
		playTime = 0;
		playOffset = 0;
		mode = 0;
		this.width = 0;
		this.height = 0;
		this.rotation = 0;

		readyCount = 0;
		playStyle = 0;
		editStyle = 0;

		this.state = 0;

		listener = new TransformSourceListener(this);
	}

	private void setPlayTime(int time) {
		playTime = time;
	}

	final int getPlayTime() {
		return playTime;
	}

	private void setPlayOffset(int offset) {
		playOffset = offset;
	}

	final int getPlayOffset() {
		return playOffset;
	}

	private void setEditTime(int time) {
		editTime = time;
	}

	private int getEditTime() {
		return editTime;
	}

	private boolean isSameStyle() {
		return playStyle == editStyle;
	}

	public int getState() {
		return state;
	}

	final void setState(int state) {
		this.state = state;
	}

	/**
	 * Clears only size, ready count and state; styles, mode, stored times and the surface holder
	 * survive a prepare().
	 */
	private void reset() {
		width = 0;
		height = 0;
		readyCount = 0;

		setState(0);
	}

	private MediaPlayerWrapper getCurrentCtrl() {
		return getMode() == 0 ? playCtrl : editCtrl;
	}

	final void incrementReadyCount() {
		readyCount++;
	}

	// 播放源与编辑源都已准备好
	final boolean isReady() {
		return readyCount == 2;
	}

	final int getMode() {
		return mode;
	}

	private void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Index 0 selects the play style, and any other index selects the edit style. The listeners
	 * pass their creation index here, which is 0 for play and always nonzero for edit.
	 */
	final int getStyle(int index) {
		return index == 0 ? playStyle
				: editStyle;
	}

	private MediaPlayerWrapper getActiveCtrl() {
		MediaPlayerWrapper ctrl = null;
		if (getMode() == 0) {
			NativeLogger.info(TAG, "20160519 math active ctrl is play");
			ctrl = playCtrl;
		} else {
			NativeLogger.info(TAG, "20160519 math active ctrl is edit");
			ctrl = editCtrl;
		}

		return ctrl;
	}

	/**
	 * Returns the other wrapper of the pair: the edit wrapper in mode 0 and the play wrapper in
	 * mode 1.
	 */
	private MediaPlayerWrapper getInactiveCtrl() {
		MediaPlayerWrapper active = getActiveCtrl();

		return active == playCtrl ? editCtrl : playCtrl;
	}

	/**
	 * Only the play style selects the play wrapper; every other value, even one equal to neither
	 * style, selects the edit wrapper. With equal styles this would always pick play, and
	 * setSurface() calls it only when the styles differ.
	 */
	private MediaPlayerWrapper findCtrlByStyle(int style) {
		MediaPlayerWrapper ctrl = null;
		if (style == playStyle) {
			NativeLogger.info(TAG, "20160519 unmath active ctrl is play");
			ctrl = playCtrl;
		} else {
			NativeLogger.info(TAG, "20160519 unmath active ctrl is edit");
			ctrl = editCtrl;
		}

		return ctrl;
	}

	private MediaPlayerWrapper findInactiveCtrlByStyle(int style) {
		MediaPlayerWrapper active = findCtrlByStyle(style);

		return active == playCtrl ? editCtrl : playCtrl;
	}

	/**
	 * The holder is stored before any activation because activateCtrl() reads it. Example with
	 * play style 0 and edit style 1: a holder for style 1 pauses play and starts edit on it, and a
	 * null holder for style 1 pauses only edit. With equal styles the style argument is ignored
	 * and the mode picks the wrapper. audio_mode, speed and volume are not used.
	 */
	public void setSurface(int style, SurfaceHolder holder, int audio_mode,
			int speed, int volume) {
		surfaceHolder = holder;

		if (isSameStyle()) {
			if (holder == null) {
				MediaPlayerWrapper active = getActiveCtrl();
				deactivateCtrl(active);
			} else {
				MediaPlayerWrapper active = getActiveCtrl();
				MediaPlayerWrapper inactive = getInactiveCtrl();

				deactivateCtrl(inactive);
				activateCtrl(active);
			}
		} else {
			if (holder == null) {
				MediaPlayerWrapper inactive = findCtrlByStyle(style);
				deactivateCtrl(inactive);
			} else {
				MediaPlayerWrapper active = findCtrlByStyle(style);
				MediaPlayerWrapper inactive = findInactiveCtrlByStyle(style);

				deactivateCtrl(inactive);
				activateCtrl(active);
			}
		}
	}

	/**
	 * The edit listener gets the style as its index, or 1 when the style is 0, so the index is
	 * never taken for the play index. onPrepared() and onQueryDisplay() map that index back to a
	 * style through getStyle().
	 */
	private int createEditCtrl(int style) {
		int res = -1;
		editCtrl = new MediaPlayerWrapper();
		if (editCtrl != null) {
			editListener = new ControllerListener(this, this, editCtrl,
					style != 0 ? style : 1);
			if (editListener != null) {
				editCtrl.setListener(editListener);
				res = 0;
			}
		}

		return res;
	}

	private int createPlayCtrl(int style) {
		int res = -1;
		playCtrl = new MediaPlayerWrapper();
		if (playCtrl != null) {
			playListener = new ControllerListener(this, this, playCtrl,
					style);
			if (playListener != null) {
				playCtrl.setListener(playListener);
				res = 0;
			}
		}

		return res;
	}

	/**
	 * Example: for URL u, style 2 passes u unchanged and style 0 gives {"PLAYURL":"u"}.
	 */
	private String buildPlayUrl(int style, TransformParams params) {
		// 除类型 2 以外，playurl 封装成 json 格式，json 的 key 值为 PLAYURL
		return style == 2 ? params.getPlayUrl()
				: "{\"PLAYURL\":" + "\"" + params.getPlayUrl() + "\"}";
	}

	/**
	 * All values are quoted strings, and the closing quote of the TRSHEIGHT value is written by
	 * whichever step follows. Example with index 0 and default params: the JSON ends
	 * "TRSHEIGHT":"90","LOOPPLAYER":"1"}; any other index ends at "TRSHEIGHT":"90"}.
	 */
	private String buildTransJson(int index, TransformParams params) {
		String json = "{" + "\"MEDIASTYLE\"" + ":" + "\"" + index + "\""
				+ "," + "\"TRSSRCURL\"" + ":" + "\"" + params.getSrcUrl() + "\""
				+ "," + "\"TRSPICPATH\"" + ":" + "\"" + params.getPicPath() + "\""
				+ "," + "\"STARTTIME\"" + ":" + "\"" + params.getStartTime() + "\""
				+ "," + "\"ENDTIME\"" + ":" + "\"" + params.getEndTime() + "\""
				+ "," + "\"IMGGAP\"" + ":" + "\"" + params.getImgGap() + "\""
				+ "," + "\"CACHELEVEL\"" + ":" + "\"" + params.getCacheLevel() + "\""
				+ "," + "\"TRSWIDTH\"" + ":" + "\"" + params.getWidth() + "\""
				+ "," + "\"TRSHEIGHT\"" + ":" + "\"" + params.getHeight();
		if (index == 0) {
			json += "\"" + "," + "\"LOOPPLAYER\"" + ":" + "\"" + 1;
		}
		json += "\"}";

		return json;
	}

	/**
	 * The index serves both as the source-callback index and as the MEDIASTYLE value. The callback
	 * is registered first, then the data source is set and opened; the method always returns 0.
	 */
	private int openSource(MediaPlayerWrapper ctrl, int style,
			TransformParams params, int index) {
		ctrl.setSourceCallback(listener, index, style);

		String url = buildPlayUrl(style, params);
		String trans_json = buildTransJson(index, params);

		ctrl.setDataSource(url, trans_json, 0);

		ctrl.open();

		return 0;
	}

	/**
	 * createControllers() must have run, since both wrappers are used without null checks. The
	 * play source uses index 0 and so gets LOOPPLAYER. The edit source uses editOffset as its
	 * index (2 by default) and also gets LOOPPLAYER if that is 0.
	 */
	public int configure(TransformParams params) {
		mode = params.getMode();
		playStyle = params.getPlayStyle();
		editStyle = params.getEditStyle();

		openSource(playCtrl, playStyle, params, 0);

		openSource(editCtrl, editStyle, params, params.getEditOffset());

		setState(1);

		return 0;
	}

	/**
	 * The edit wrapper is built first; if that fails, the play wrapper is not built and -1 is
	 * returned. The play listener gets index 0 whatever style is passed.
	 */
	public int createControllers(int style) {
		int res = createEditCtrl(style);
		if (res >= 0) {
			res = createPlayCtrl(0);
		}

		return res;
	}

	public int setCallback(TransformCallback transformCallback) {
		int res = -1;
		if (transformCallback != null) {
			this.callback = transformCallback;
			res = 0;
		}

		return res;
	}

	/**
	 * Starts the wrapper of the current mode in either mode, unlike resume() and pause(), which
	 * act only in play mode.
	 */
	public int start() {
		MediaPlayerWrapper ctrl = null;
		int res = 0;

		ctrl = getCurrentCtrl();

		if (ctrl != null) {
			ctrl.start();
		}

		return res;
	}

	public int resume() {
		MediaPlayerWrapper ctrl = null;
		int res = 0;

		if (getMode() == 0) {
			ctrl = getCurrentCtrl();

			if (ctrl != null) {
				ctrl.start();
			}
		}

		return res;
	}

	public int pause() {
		MediaPlayerWrapper ctrl = null;

		int res = 0;

		if (getMode() == 0) {
			ctrl = getCurrentCtrl();

			if (ctrl != null) {
				ctrl.pause();
			}
		}

		return res;

	}

	public int getCurrentPosition() {
		MediaPlayerWrapper ctrl = null;
		int res = 0;

		ctrl = getCurrentCtrl();

		if (ctrl == null) {
			res = 0;
		} else {
			res = ctrl.getCurrentPosition();
		}

		return res;
	}

	public int getDuration() {
		MediaPlayerWrapper ctrl = null;
		int res = 0;

		ctrl = getCurrentCtrl();

		if (ctrl == null) {
			res = 0;
		} else {
			res = ctrl.getDuration();
		}

		return res;
	}

	/**
	 * Zeroes size, ready count and state before resetting the wrappers, so the next two counted
	 * prepared events trigger onReady again.
	 */
	public int prepare() {
		int res = 0;
		reset();

		if (playCtrl != null) {
			playCtrl.reset();
		}

		if (editCtrl != null) {
			editCtrl.reset();
		}

		return res;
	}

	/**
	 * Drops both references; afterwards start, pause and the position and duration queries find
	 * null and do nothing or return 0.
	 */
	public int release() {
		int res = 0;

		if (playCtrl != null) {
			playCtrl.release();
			playCtrl = null;
		}

		if (editCtrl != null) {
			editCtrl.release();
			editCtrl = null;
		}

		return res;
	}

	/**
	 * Any wrapper other than the play one, including null, maps to the edit style.
	 */
	private int getCtrlStyle(MediaPlayerWrapper ctrl) {
		return ctrl == playCtrl ? playStyle : editStyle;
	}

	/**
	 * Starts the wrapper, marks it active and attaches the stored surface at the last reported
	 * width and height. Then it seeks: the play wrapper to playTime and playOffset, the edit
	 * wrapper to editTime.
	 */
	private void activateCtrl(MediaPlayerWrapper ctrl) {
		ctrl.start();
		ctrl.setActive(1);
		ctrl.setDisplay(getCtrlStyle(ctrl), surfaceHolder, 0, getWidth(),
				getHeight());

		if (ctrl == playCtrl) {
			ctrl.seekTo(getPlayTime(), getPlayOffset());
		} else {
			ctrl.seek(getEditTime());
		}
	}

	/**
	 * Pauses the wrapper, marks it inactive and detaches its display with a zero size.
	 */
	private void deactivateCtrl(MediaPlayerWrapper ctrl) {
		ctrl.pause();
		ctrl.setActive(0);
		ctrl.setDisplay(getCtrlStyle(ctrl), null, 0, 0, 0);
	}

	/**
	 * Stores time and offset first, because activateCtrl() and the play listener's completion loop
	 * seek to them. With different styles no wrapper is started or paused here, and a host
	 * callback must already be set.
	 */
	private int transEditToPlay(int time, int offset) {
		NativeLogger.info(TAG, "20160519 trans edit--->play bengin");
		setPlayTime(time);
		setPlayOffset(offset);

		if (isSameStyle()) {
			deactivateCtrl(editCtrl);
			activateCtrl(playCtrl);
		} else {
			callback.onStyleActive(playStyle);
		}

		setMode(0);

		NativeLogger.info(TAG, "20160519 trans edit--->play end");
		return 0;
	}

	/**
	 * Only the time is stored, and offset is not used. Mode becomes 1 after the switch, so from
	 * then on getCurrentCtrl() returns the edit wrapper.
	 */
	private int transPlayToEdit(int time, int offset) {
		NativeLogger.info(TAG, "20160519 trans play--->edit begin======");
		setEditTime(time);

		if (isSameStyle()) {
			deactivateCtrl(playCtrl);
			activateCtrl(editCtrl);
		} else {
			callback.onStyleActive(editStyle);
		}

		setMode(1);

		NativeLogger.info(TAG, "20160519 trans play--->edit end==========");

		return 0;
	}

	/**
	 * 切换至播放模式
	 * 
	 * @param time
	 *            要播放的时间
	 * @param offset
	 *            要播放的时间偏移量
	 */

	public int switchToPlay(int time, int offset) {
		int res = 0;
		res = 1 == getMode() ? transEditToPlay(time,
				offset) : 0;
		return res;
	}

	/**
	 * 切换到编辑模式，如果目前是编辑模式，就切到指定的时间
	 * 
	 * @param time
	 *            要跳转的时间
	 * @param offset
	 *            未用
	 */

	public int switchToEdit(int time, int offset) {
		int res = 0;

		if (1 == getMode()) {
			// When already editing, the edit wrapper is sought directly without updating editTime,
			// so a later reactivation through setSurface() seeks to the time stored by the last
			// mode switch.
			editCtrl.seek(time);
		} else {
			res = transPlayToEdit(time, offset);
		}

		return res;
	}

	final void setWidth(int width) {
		this.width = width;
	}

	final void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	final void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public int getRotation() {
		return rotation;
	}
}
