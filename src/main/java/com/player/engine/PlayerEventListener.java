/*
 * Translates play-state, surface, subtitle and edit callbacks into Messages posted on the player's
 * handler, so the player reacts on the handler's thread. The ready, success and complete codes
 * fire once each, guarded by flags in player.playState; loop completion has no guard. Code 7, and
 * code 13 with a nonzero extra, call player.handleError directly on the calling thread.
 */
package com.player.engine;

import android.os.Message;

import com.interf.PlayListener;
import com.nativecore.log.NativeLogger;

class PlayerEventListener implements PlayListener {
	final SoftwarePlayer player;

	PlayerEventListener(final SoftwarePlayer player) {
		this.player = player;
	}

	@Override
	public void NotifyPlayState(int what, int extra) {
		switch (what) {
		// The first code 2 marks the player ready and posts what 1 carrying extra. Later code 2
		// events are dropped.
		case 2:
			if (player.playState.isReady() == false) {
				player.logState("play ready");
				player.playState.setReady(true);
				Message msg = player.handler.obtainMessage();
				msg.what = 1;
				msg.arg1 = extra;
				player.handler.sendMessage(msg);
			}
			break;
		// Posts what 200 with arg1 3, only the first time.
		case 3:
			if (player.playState.isSuccess() == false) {
				Message cbmsg = player.handler.obtainMessage();
				cbmsg.what = 200;
				cbmsg.arg1 = 3;
				player.handler.sendMessage(cbmsg);
				player.logState("play success");
				player.playState.setSuccess(true);
			}
			break;
		case 5:
			NativeLogger.info("Player", "COMPLETE");

			if (player.playState.isComplete() == false) {
				Message msg = player.handler.obtainMessage();
				msg.what = 2;
				player.handler.sendMessage(msg);
				player.playState.setComplete(true);
			}
			break;
		// Each loop completion posts what 2 without touching the complete flag, so it fires every
		// time.
		case 18:
			NativeLogger.info("Player", "LOOP COMPLETE");
			Message msg = player.handler.obtainMessage();
			msg.what = 2;
			player.handler.sendMessage(msg);
			break;
		case 7:
			player.handleError(extra);
			break;
		case 14:
		case 19:
		case 20:
		case 48:
		case 64:
		case 66:
		// These codes pass through as what 200, with the code in arg1 and extra in arg2.
		case 67: {
			final Message open = player.handler.obtainMessage();
			open.what = 200;
			open.arg1 = what;
			open.arg2 = extra;
			player.handler.sendMessage(open);
			break;
		}
		case 65: {
			Message opensuc = player.handler.obtainMessage();
			opensuc.what = 200;
			opensuc.arg1 = what;
			// An extra of 3 is sent as 0; any other extra is sent as is.
			opensuc.arg2 = extra == 3 ? 0 : extra;
			player.handler.sendMessage(opensuc);
			break;
		}
		case 10: {
			Message recon = player.handler.obtainMessage();
			recon.what = 200;
			// extra 0 becomes arg1 702 and extra 1 becomes 701. Any other extra leaves arg1 at 0.
			if (extra == 0) {
				recon.arg1 = 702;
			} else if (1 == extra) {
				recon.arg1 = 701;
			}
			player.handler.sendMessage(recon);
			break;
		}
		case 13:
			if (extra == 0) {
				Message rotate = player.handler.obtainMessage();
				rotate.what = 13;
				rotate.arg1 = extra;
				player.handler.sendMessage(rotate);
			} else
				player.handleError(extra);
			break;
		default:
			break;
		}
	}

	@Override
	public void NotifySurChange(int width, int height, int reserve) {
		Message sur = player.handler.obtainMessage();
		sur.what = 5;
		sur.arg1 = width;
		sur.arg2 = height;
		player.handler.sendMessage(sur);
		NativeLogger.info("Player", "notify change" + " width " + width + " height " + height);
	}

	@Override
	public void NotifySubtitle(int type, int idx, int msgType, int msgErr) {
		Message sub = player.handler.obtainMessage();
		sub.what = 15;
		// The subtitle fields travel in obj as a SubtitleMessage under what 15.
		SubtitleMessage subtitle = new SubtitleMessage(player);
		subtitle.type = type;
		subtitle.index = idx;
		subtitle.msgType = msgType;
		subtitle.msgErr = msgErr;
		sub.obj = subtitle;
		player.handler.sendMessage(sub);
		NativeLogger.info("Player", "notify subtitle" + " type " + type + " idx " + idx + " msgType " + msgType
				+ " msgErr " + msgErr);
	}

	@Override
	public void NotifyEditInfo(int type, int idx, long value1, long value2) {
		Message edt = player.handler.obtainMessage();
		edt.what = 16;
		EditInfoMessage editinfo = new EditInfoMessage(player);
		editinfo.type = type;
		editinfo.index = idx;
		editinfo.value1 = value1;
		editinfo.value2 = value2;
		edt.obj = editinfo;
		player.handler.sendMessage(edt);
	}

}
