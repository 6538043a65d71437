/*
 * Upgrade dialog built on BaseDialog: it binds views from dialog_page and routes the confirm
 * button, through ConfirmClickListener, to the callback held by BaseDialog. It switches between a
 * progress area and an action area, and restyles its views each time it is shown. initListeners
 * creates the click listener that initViews attaches. Every view field starts null, so the setters
 * below need initViews to have run.
 */
package com.jaltelio.toutiao.upgrade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelio.toutiao.R;
import com.jaltelio.toutiao.dialog.BaseDialog;
import com.jaltelio.toutiao.dialog.DialogCallback;

public class UpgradeDialog extends BaseDialog {
    private TextView titleView;
    private View headerView;
    private View footerView;
    private View bodyView;
    private ImageView iconView;
    private TextView confirmButton;

    private TextView subtitleView;
    private TextView detailView;
    private View progressLayout;
    private View actionLayout;

    /**
     * Created in initListeners and attached to the confirm button in initViews; if initViews ran
     * first, the button would receive null.
     */
    private View.OnClickListener clickListener;

    /**
     * Icon alpha: full when styling applies, half when shouldSkipStyle is true.
     */
    public static final float ALPHA_ENABLED = 1.0f;
    public static final float ALPHA_DISABLED = 0.50f;

    public UpgradeDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(int id) {
        titleView.setText(id);
    }

    /**
     * Sets the button label and stores the callback that ConfirmClickListener calls; a null
     * callback makes confirm only dismiss the dialog.
     */
    public void showMessage(int id, DialogCallback callback) {
        confirmButton.setText(id);
        this.callback = callback;
    }

    @Override
    public void initListeners() {
        clickListener = new ConfirmClickListener(this);
    }

    @Override
    public void initViews() {
        headerView = contentView.findViewById(R.id.header_view);
        bodyView = contentView.findViewById(R.id.dialog_body);

        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        progressLayout = contentView.findViewById(R.id.dialog_progress);

        actionLayout = contentView.findViewById(R.id.div_button);
        subtitleView = (TextView) contentView.findViewById(R.id.dialog_progress_message);
        detailView = (TextView) contentView.findViewById(R.id.textshow);
        iconView = (ImageView) contentView.findViewById(R.id.dialog_image);
        confirmButton = (TextView) contentView.findViewById(R.id.confirm);
        footerView = contentView.findViewById(R.id.footer_view);

        confirmButton.setOnClickListener(clickListener);
    }

    /**
     * Shows the progress area and hides the action buttons; showFailure reverses both.
     */
    public void applyWidth(){
        progressLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.GONE);
    }

    public void showFailure(){
        progressLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.VISIBLE);

        // Passing null clears any earlier callback, so the refresh button only dismisses the
        // dialog.
        showMessage(R.string.refresh, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_page;
    }

    /**
     * Applies the theme to the views when the dialog is shown.
     */
    @Override
    public void onDialogShown() {
        // Base behaviour runs first, then each view is recoloured; these calls touch view fields,
        // so initViews must already have run.
        super.onDialogShown();
        applyTitleTheme();
        applyActionTheme();
        applyFooterTheme();
        applyTextTheme();
        applyIconAlpha();
    }

    private void applyTitleTheme() {
        if (shouldSkipStyle()) {

        }
        titleView.setBackgroundResource(R.color.dialog_title_bg);

        bodyView.setBackgroundResource(R.color.dialog_bg);
    }

    private void applyActionTheme() {
        if (shouldSkipStyle()) {

        }
        confirmButton.setBackgroundResource(R.drawable.selector_video_dialog_button_confirm);
    }

    private void applyFooterTheme() {
        if (shouldSkipStyle()) {

        }
        headerView.setBackgroundResource(R.color.dialog_body_bg);
        footerView.setBackgroundResource(R.color.dialog_body_bg);
    }

    private void applyTextTheme() {
        int titleColor = resolveColor(R.color.color_dlg_text);
        // Title and body text share the same colour resource.
        int textColor = resolveColor(R.color.color_dlg_text);
        int actionColor = resolveColor(R.color.color_dlg_button_text_yellow);

        if (shouldSkipStyle()) {

        }
        titleView.setTextColor(titleColor);
        subtitleView.setTextColor(textColor);
        detailView.setTextColor(textColor);
        confirmButton.setTextColor(actionColor);
    }

    private void applyIconAlpha() {

        // shouldSkipStyle returns false here, so the icon stays at 1.0 unless a subclass overrides
        // it.
        float alpha = shouldSkipStyle() ? ALPHA_DISABLED : ALPHA_ENABLED;
        iconView.setAlpha(alpha);
    }

    private int resolveColor(int id) {
        return context.getResources().getColor(id);
    }

    @Override
    public boolean shouldSkipStyle() {
        return false;
    }
}
