/*
 * Shows a title, a message and two text buttons. initViews runs during construction, so the
 * setters can be called straight after the constructor. setPositiveButton stores its callback in
 * confirmCallback and setNegativeButton in callback. A single SimpleDialogClickListener routes
 * each button click to the matching callback and then dismisses. onDialogShown applies the colours
 * and backgrounds once the dialog is on screen.
 */
package com.jaltelio.toutiao.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jaltelio.toutiao.R;

public class SimpleDialog extends BaseDialog {

    protected View headerView;
    private TextView titleView;

    private TextView messageView;
    private TextView positiveButton;
    private TextView negativeButton;
    protected View dividerView;
    protected View buttonBarView;
    private View.OnClickListener buttonListener;

    public SimpleDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(int title) {
        // Overrides the platform title setter so the text lands in the layout's title view rather
        // than the window title.
        this.titleView.setText(title);
    }

    public void setTitleText(String text) {
        this.titleView.setText(text);
    }

    public void setMessageResource(int message) {
        this.messageView.setText(message);
    }

    public void alignMessageLeft(){
        // Replaces the message view's whole gravity, vertical part included, with left alignment.
        this.messageView.setGravity(Gravity.LEFT);
    }

    public void setMessageText(String text) {
        this.messageView.setText(text);
    }

    public void setPositiveButton(int title, DialogCallback callback) {
        this.positiveButton.setText(title);
        // A null callback is allowed; the click listener then only dismisses.
        this.confirmCallback = callback;
    }

    public void setNegativeButton(int title, DialogCallback callback) {
        this.negativeButton.setText(title);
        // Uses the shared BaseDialog callback field, the same one ListDialog uses for its confirm
        // button.
        this.callback = callback;
    }

    public void hideButtons() {
        this.positiveButton.setVisibility(View.GONE);
        // Hides the positive button and the view with the button bar id; the negative button's own
        // visibility is not changed here.
        contentView.findViewById(R.id.dialog_button_bar).setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        // Created before initViews, which attaches this one listener to both buttons.
        this.buttonListener = new SimpleDialogClickListener(this);
    }

    @Override
    public void initViews() {
        this.headerView = contentView.findViewById(R.id.dialog_header);
        this.titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        this.messageView = (TextView) contentView.findViewById(R.id.dialog_message_content);
        this.positiveButton = (TextView) contentView.findViewById(R.id.dialog_positive_button);
        this.negativeButton = (TextView) contentView.findViewById(R.id.dialog_negative_button);
        // The footer container serves as the divider view that applyContainerStyle colours.
        this.dividerView = contentView.findViewById(R.id.dialog_footer_container);
        this.buttonBarView = contentView.findViewById(R.id.dialog_button_bar);
        this.positiveButton.setOnClickListener(this.buttonListener);
        this.negativeButton.setOnClickListener(this.buttonListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_dialog;
    }

    @Override
    public void onDialogShown() {
        super.onDialogShown();
        applyTitleStyle();
        applyButtonStyle();
        applyContainerStyle();
        applyTextColors();
    }

    private void applyTitleStyle() {
        if (shouldSkipStyle()) {

        }
        titleView.setBackgroundResource(R.color.dialog_item_bg);
        messageView.setBackgroundResource(R.color.dialog_content_bg);
    }

    private void applyButtonStyle() {
        if (shouldSkipStyle()) {

        }
        positiveButton.setBackgroundResource(R.drawable.dialog_item);
        negativeButton.setBackgroundResource(R.drawable.dialog_item);
    }

    private void applyContainerStyle() {
        if (shouldSkipStyle()) {

        }
        headerView.setBackgroundResource(R.color.dialog_bg);
        dividerView.setBackgroundResource(R.color.dialog_bg);
        buttonBarView.setBackgroundResource(R.color.dialog_bg);
    }

    private void applyTextColors() {
        int titleColor = getColor(R.color.dialog_title_color);
        // The message text and the positive button use the title colour; only the negative button
        // takes its own colour.
        int contentColor = getColor(R.color.dialog_title_color);
        int negativeColor = getColor(R.color.dialog_negative_bottom_item_text_color);
        if (shouldSkipStyle()) {

        }
        titleView.setTextColor(titleColor);
        messageView.setTextColor(contentColor);
        positiveButton.setTextColor(titleColor);
        negativeButton.setTextColor(negativeColor);
    }

    private int getColor(int res) {
        return context.getResources().getColor(res);
    }

    private Drawable getDrawable(int res) {
        return context.getResources().getDrawable(res);
    }

}
