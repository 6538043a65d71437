package com.bralefen.sdk.liveinteract.gift.grabredpackage;

/**
 * One row of the red packet result list: viewType 1 a grab (info), 2 the end row, 3 the title row.
 */
public class GrabRow {
	/**
	 * Only 1 (a grab) carries info; the end and title rows need none.
	 */
	public int viewType;
	public DialogPackageInfoBean.GrabInfo info;

	public GrabRow(int viewType, DialogPackageInfoBean.GrabInfo info) {
		this.viewType = viewType;
		this.info = info;
	}
}
