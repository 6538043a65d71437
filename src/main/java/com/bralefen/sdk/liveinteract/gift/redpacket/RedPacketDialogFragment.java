/*
 * Shows the send-red-packet popup as a dialog whose title indicator sits over a ViewPager of
 * red-packet pages. The factory stores type, live id, anchor and watcher count in the arguments,
 * onCreate reads them back, and onViewCreated builds the pages and tabs from them. Tapping a title
 * moves the pager, and the close button hides the keyboard and then dismisses. A send listener
 * supplied by the host is kept here for the pages to fetch when a packet is sent.
 */
package com.bralefen.sdk.liveinteract.gift.redpacket;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.hjdata.bean.AuthorBean;
import com.bralefen.sdk.liveinteract.gift.callback.GiftMessageCallback;
import com.bralefen.sdk.liveinteract.gift.view.GiftFragmentAdapter;
import com.bralefen.sdk.liveinteract.gift.view.ViewPagerTitleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 发红包对话框
 */
public class RedPacketDialogFragment extends DialogFragment implements View.OnClickListener, ViewPagerTitleIndicator.PageSelectListener {
    public static final String TAG = RedPacketDialogFragment.class.getSimpleName();
    private String liveId;
    private AuthorBean anchor;
    private int watcherCount;//直播间观众数量
    /**
     * Page layout selector read from the arguments: 2 shows only the group page, and any other
     * value shows both pages.
     */
    private int type = 0;
    ViewPagerTitleIndicator titleIndicator = null;
    private ViewPager viewPager = null;
    /**
     * A plain field that is not saved in the arguments, so a recreated dialog holds null until it
     * is set again. SingleRedPacketFragment reads it through getSendListener after a successful
     * send.
     */
    private GiftMessageCallback sendListener = null;


    /**
     * The argument keys written here must match the ones read in onCreate, spelling of the anchor
     * key included.
     */
    public static RedPacketDialogFragment newInstance(int type, String liveId, AuthorBean anchor, int watcherCount) {
        RedPacketDialogFragment dialog = new RedPacketDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("liveid", liveId);
        args.putParcelable("auchor", anchor);
        args.putInt("watchers", watcherCount);
        dialog.setArguments(args);
        return dialog;
    }

    public void setSendListener(GiftMessageCallback listener) {
        this.sendListener = listener;
    }

    public GiftMessageCallback getSendListener() {
        return this.sendListener;
    }

    @Override
    public
    @NonNull
    Dialog onCreateDialog(final Bundle savedState) {
        return super.onCreateDialog(savedState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme is replaced by the popup
        // style.
        setStyle(0, R.style.hj_ui_dialog_popup_style);
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: type 0, a null live id and a null
        // anchor.
        if (args != null) {
            type = args.getInt("type");
            liveId = args.getString("liveid");
            anchor = args.getParcelable("auchor");
            watcherCount = args.getInt("watchers");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hj_ui_live_interact_popup_send_red_packet, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleIndicator = (ViewPagerTitleIndicator) view.findViewById(R.id.hs_title);
        titleIndicator.setIndicatorColorResId(R.color.hj_ui_red_packet_tab_selected);
        ColorStateList colorStateList = view.getResources().getColorStateList(R.color.hj_ui_red_packet_tab_selector);
        titleIndicator.setTextColorStateList(colorStateList);
        titleIndicator.setTextViewSize(14);
        titleIndicator.setViewPagerTitle(this);

        viewPager = (ViewPager) view.findViewById(R.id.vp_stars);

        List<String> mList = new ArrayList<String>(2);
        List<Fragment> fragments = new ArrayList<Fragment>(2);

        mList.add("送主播");
        mList.add("群红包");
        // Each tab gets an equal share of the screen width. For example, 1080 px over two titles
        // gives 540 px per tab.
        titleIndicator.setColumnWidth(getResources().getDisplayMetrics().widthPixels / mList.size());
        titleIndicator.setTitles(mList, 0);

        // The fragment list order must match the title order, because onTitleClick passes the
        // title index straight to the pager.
        if (type == 2) {
            fragments.add(GroupRedPacketFragment.newInstance(anchor, liveId, watcherCount, type));
            titleIndicator.setTitleSelected(1);
            // MATCH_PARENT width and zero height collapse the title bar, so the single group page
            // shows without visible tabs.
            titleIndicator.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
        } else {
            fragments.add(SingleRedPacketFragment.newInstance(anchor, liveId));
            fragments.add(GroupRedPacketFragment.newInstance(anchor, liveId, watcherCount, type));
            titleIndicator.setTitleSelected(0);
        }

        // The child fragment manager nests the pages under this dialog. SingleRedPacketFragment
        // finds the dialog again with getParentFragment, both to reach the send listener and to
        // dismiss it.
        GiftFragmentAdapter adapter = new GiftFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(pageChangeListener);
        View closeView = view.findViewById(R.id.tv_close);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            // The keyboard is hidden before dismiss, while the close view is still attached and
            // has a window token.
            hideKeyboard(v);
            dismiss();
        }
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onTitleClick(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Created at construction with this dialog as its argument, then registered on the pager in
     * onViewCreated.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

}
