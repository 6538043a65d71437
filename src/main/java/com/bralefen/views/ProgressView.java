/*
 * Draws recording progress as a fraction of totalTime, with filled width = width × progress /
 * totalTime. Segment ends from putProgressList and the optional minimum mark are drawn as 2-pixel
 * white bars. While the state is START, onDraw extends the fill from the last segment end by the
 * uptime since setCurrentState(START). It then requests another frame, so the bar animates without
 * outside calls.
 */
package com.bralefen.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Segmented recording progress bar: each paused take ends a segment (putProgressList, in ms of
 * the whole recording), the running take grows from the last segment while the state is START,
 * and a mark shows the minimum length.
 */
public class ProgressView extends View {

	public enum State {
		START, PAUSE
	}

	/**
	 * Static, so one value holds for every ProgressView; at 0 or below the mark is not drawn.
	 */
	private static int minLimitBreakPoint;

	private final Paint progressPaint = new Paint();
	private final Paint breakPaint = new Paint();
	private final List<Integer> progressList = new ArrayList<Integer>();
	/**
	 * Kept at 1 or more (see setTotalTime) so the divisions in onDraw never divide by zero.
	 */
	private int totalTime = 1;
	private boolean drawMinLimitBreakPoint;
	private State currentState = State.PAUSE;
	private long startMillis;

	public ProgressView(Context context) {
		this(context, null);
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressPaint.setColor(Color.parseColor("#FFFF5A5A"));
		breakPaint.setColor(Color.WHITE);
	}

	public static void setMinLimitBreakPoint(int minTime) {
		minLimitBreakPoint = minTime;
	}

	public void setTotalTime(int totalTime) {
		this.totalTime = Math.max(1, totalTime);
	}

	public void setIsDrawMinLimitBreakPoint(boolean draw) {
		drawMinLimitBreakPoint = draw;
	}

	public void setCurrentState(State state) {
		currentState = state;
		if (state == State.START) {
			// Uptime does not jump when the wall clock is changed; onDraw measures the running
			// take from this moment.
			startMillis = SystemClock.uptimeMillis();
		}
		invalidate();
	}

	public void putProgressList(int progress) {
		// Entries are positions from the start of the recording, not take lengths: with totalTime
		// 10000, entries 2000 and 5000 mark 20% and 50% of the width.
		progressList.add(progress);
		invalidate();
	}

	public void reset() {
		progressList.clear();
		currentState = State.PAUSE;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		int last = progressList.isEmpty() ? 0 : progressList.get(progressList.size() - 1);
		int progress = last;
		if (currentState == State.START) {
			// Example: last 2000 and 1500 ms since START give 3500, which fills 35% of a 10000
			// total. The min keeps the fill from passing the full width.
			progress = (int) Math.min(totalTime, last + SystemClock.uptimeMillis() - startMillis);
		}
		canvas.drawRect(0, 0, width * (float) progress / totalTime, height, progressPaint);
		for (int end : progressList) {
			float x = width * (float) end / totalTime;
			canvas.drawRect(x - 1, 0, x + 1, height, breakPaint);
		}
		if (drawMinLimitBreakPoint && minLimitBreakPoint > 0) {
			float x = width * (float) minLimitBreakPoint / totalTime;
			canvas.drawRect(x - 1, 0, x + 1, height, breakPaint);
		}
		if (currentState == State.START) {
			// Redraws are chained only in START, so setting PAUSE stops the loop after one more
			// frame.
			postInvalidateOnAnimation();
		}
	}
}
