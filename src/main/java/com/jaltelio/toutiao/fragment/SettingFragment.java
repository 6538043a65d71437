/*
 * Settings screen. It reads the push switch state from SettingsHelper, then binds the rows for
 * cache, font size, feedback, about, update and logout, plus the push checkbox, all to one shared
 * click listener that decides what each tap does. Binding also fills in the current font size
 * label and the version name. toggleSwitch flips the push setting, saves it and keeps the checkbox
 * and the hint in step. The hint shows only while push is off.
 */
package com.jaltelio.toutiao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.device.DeviceInfo;
import com.jaltelio.toutiao.dialog.DialogCallback;
import com.jaltelio.toutiao.dialog.SettingsHelper;

public class SettingFragment extends BaseFragment {
    private View clearCacheItem;
    private View fontSizeItem;
    private View feedbackItem;
    private View aboutItem;
    private View updateItem;
    private View logoutItem;

    TextView fontSizeText;
    TextView versionText;
    private TextView hintView;

    private CheckBox switchBox;
    private boolean switchOn;

    private View.OnClickListener clickListener = new SettingClickListener(this);


    DialogCallback fontSizeListener = new FontSizeOptionListener(this);

    private DialogCallback settingListener = new SettingOptionListener(this);

    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, null);
        return view;
    }

    /**
     * Because onViewCreated() is called immediately after onCreateView(View, Bundle) with the view returned from onCreateView.we can initial something.
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The switch state must be loaded first, because bindViews sets the checkbox and the hint
        // from switchOn.
        loadSwitchState();//初始化var参数
        bindViews(view);//绑定xml View
    }

    private void loadSwitchState() {
        switchOn = SettingsHelper.isPushEnabled();
    }

    private void bindViews(View view) {
        clearCacheItem = view.findViewById(R.id.fl_clear_cache);
        fontSizeItem = view.findViewById(R.id.fl_font_size);
        feedbackItem = view.findViewById(R.id.fl_feedback);
        aboutItem = view.findViewById(R.id.fl_about);
        updateItem = view.findViewById(R.id.cv_update);
        logoutItem = view.findViewById(R.id.fl_logout);
        fontSizeText = (TextView) view.findViewById(R.id.tv_current_size);
        hintView = (TextView) view.findViewById(R.id.tv_hint);
        switchBox = (CheckBox) view.findViewById(R.id.cb_push);
        versionText = (TextView) view.findViewById(R.id.tv_version);

        clearCacheItem.setOnClickListener(clickListener);
        fontSizeItem.setOnClickListener(clickListener);
        feedbackItem.setOnClickListener(clickListener);
        aboutItem.setOnClickListener(clickListener);
        updateItem.setOnClickListener(clickListener);
        logoutItem.setOnClickListener(clickListener);
        // The checkbox shares the row listener, so a tap on it goes through the same dispatch as
        // the rows rather than through a checked-change listener.
        switchBox.setOnClickListener(clickListener);

        //设置字体大小label
        fontSizeText.setText(SettingsHelper.getFontSizeLabel(getActivity()));
        //推送switchbox状态
        switchBox.setChecked(switchOn);

        //版本号label
        versionText.setText(DeviceInfo.getVersionName());
        updateHint();
        onSetup();
    }

    /**
     * Empty hook run last in bindViews; because it is final, subclasses cannot replace it.
     */
    final void onSetup() {
    }

    /**
     * The field flips and is saved before the views are updated, so the checkbox shows the value
     * just stored; two calls restore the original setting.
     */
    void toggleSwitch() {
        switchOn = !switchOn;
        SettingsHelper.setPushEnabled(switchOn);
        switchBox.setChecked(switchOn);
        updateHint();
    }

    private void updateHint() {
        if (switchOn) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
        }
    }

}
