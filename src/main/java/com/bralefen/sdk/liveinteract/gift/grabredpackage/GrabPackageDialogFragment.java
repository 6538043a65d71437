package com.bralefen.sdk.liveinteract.gift.grabredpackage;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.imchat.push.bean.ChatBean;

import java.util.ArrayList;

/**
 * Result of a red packet: the sender, comment and what the user got (DialogHeadView), then a title
 * row with how much of the packet is taken, one row per grab and an end row once none is left.
 * Arguments: "packageinfo" the chat message, "packagedetail" the detail, "type" the packet type.
 */
public class GrabPackageDialogFragment extends DialogFragment implements View.OnClickListener {
	ChatBean chatBean;
	DialogPackageInfoBean detail;
	int type;
	DialogHeadView headView;
	DialogListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the dialog is made, which is why it is set in onCreate.
		setStyle(STYLE_NO_TITLE, R.style.hj_ui_dialog_popup_style);
		Bundle args = getArguments();
		// Without arguments the fields stay null and 0; the head binds nulls and the list shows
		// only the header.
		if (args != null) {
			chatBean = args.getParcelable("packageinfo");
			detail = args.getParcelable("packagedetail");
			type = args.getInt("type");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hj_ui_live_interact_dialog_grab_package, container, false);
		ListView listView = (ListView) view.findViewById(R.id.lv_grab_result);
		headView = new DialogHeadView(getActivity());
		headView.bind(chatBean, detail);
		// The false flag makes the head row unselectable.
		listView.addHeaderView(headView, null, false);

		ArrayList<GrabRow> items = new ArrayList<GrabRow>();
		// The adapter holds items, so rows added below still show once it is set on the list.
		adapter = new DialogListAdapter(items, getActivity());
		if (detail != null) {
			// Example: 10 shares, 3 left, and grabs of 5, 8 and 2 out of 50 give
			// 已领取7/10个，共15/50金币.
			int taken = 0;
			for (DialogPackageInfoBean.GrabInfo info : detail.list) {
				taken += info.amount;
			}
			adapter.setTitle("已领取" + (detail.shares - detail.left) + "/" + detail.shares + "个，共"
					+ taken + "/" + detail.amount + "金币");
			// Row order: the title (3), one row per grab (1), then the end row (2) only when no
			// share is left.
			items.add(new GrabRow(3, null));
			for (DialogPackageInfoBean.GrabInfo info : detail.list) {
				items.add(new GrabRow(1, info));
			}
			if (detail.left <= 0) {
				items.add(new GrabRow(2, null));
			}
		}
		listView.setAdapter(adapter);
		view.findViewById(R.id.tv_close).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
