/*
 * Shows a full-width popup offering four viewer levels and forwards the tapped level to an
 * OnLevelSelectedListener. The constructor inflates the layout, finds the views and registers the
 * dialog as their click handler; setListener must be called before a tap for the choice to be
 * delivered. Every tap, including one on the root or cancel view, dismisses the dialog.
 */
package com.bralefen.sdk.liveinteract.secretlive;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralefen.sdk.base.R;

public class LevelChooseDialog extends BaseDialog implements View.OnClickListener{

    private RelativeLayout levelRoot;
    private TextView levelFiveView;
    private TextView levelTenView;
    private TextView levelFifteenView;
    private TextView levelTwentyView;
    private TextView cancelView;

    /**
     * Stays null until setListener is called; until then taps only dismiss.
     */
    private OnLevelSelectedListener listener = null;

    public LevelChooseDialog(Context context) {
        super(context, R.style.hj_ui_dialog_popup_style);
        setContentView(R.layout.hj_ui_live_interact_popup_secret_level_choose);
        levelRoot = findViewById(R.id.layout_root);
        levelFiveView = findViewById(R.id.tv_level_five);
        levelTenView = findViewById(R.id.tv_level_ten);
        levelFifteenView = findViewById(R.id.tv_level_fifteen);
        levelTwentyView = findViewById(R.id.tv_level_twenty);
        cancelView = findViewById(R.id.tv_cancel);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sets the window width to the screen's pixel width so the popup spans the display.
        layoutParams.width = getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);

        // The root view is clickable too, so a tap on it dismisses without a selection.
        levelRoot.setOnClickListener(this);
        levelFiveView.setOnClickListener(this);
        levelTenView.setOnClickListener(this);
        levelFifteenView.setOnClickListener(this);
        levelTwentyView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each level view maps to a fixed number, e.g. tv_level_ten yields 10; the cancel and root
        // views call nothing.
        if (this.listener != null) {
            int viewId = v.getId();
            if (viewId == R.id.tv_level_five) {
                this.listener.onLevelSelected(5);
            } else if (viewId == R.id.tv_level_ten) {
                this.listener.onLevelSelected(10);
            } else if (viewId == R.id.tv_level_fifteen) {
                this.listener.onLevelSelected(15);
            } else if (viewId == R.id.tv_level_twenty) {
                this.listener.onLevelSelected(20);
            } else if (viewId == R.id.tv_cancel) {

            }
        }
        dismiss();
    }

    public void setListener(OnLevelSelectedListener listener) {
        this.listener = listener;
    }
}
