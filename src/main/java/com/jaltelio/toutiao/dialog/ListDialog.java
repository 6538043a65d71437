/*
 * Shows a titled, single-choice list with one confirm button. The adapter renders radio rows;
 * ItemClickListener keeps the adapter's check mark and selectedIndex in step as rows are tapped.
 * ConfirmClickListener reports selectedIndex to the callback and dismisses. Callers set the
 * adapter, title, confirm button and initial index before buildDialog().show(), because
 * onDialogShown styles the views and redraws the adapter.
 */
package com.jaltelio.toutiao.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelio.toutiao.R;

public class ListDialog extends BaseDialog {

    protected View headerView;
    protected View listContainer;
    protected View footerView;
    private TextView titleView;

    private TextView confirmView;
    private ListView listView;
    private View.OnClickListener confirmListener;
    private AdapterView.OnItemClickListener itemListener;
    /**
     * Read and updated by ItemClickListener; it must be set through setAdapter before the dialog
     * is shown, since onDialogShown refreshes it.
     */
    RadioListAdapter adapter;
    ItemSelectListener itemSelectListener;

    /**
     * Index passed to onSelected when confirm is pressed; seeded by setSelectedIndex and
     * overwritten by each row tap.
     */
    int selectedIndex;

    public ListDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(int title) {
        // Writes into the layout's own title view instead of the window title that the platform
        // Dialog would set.
        titleView.setText(title);
    }

    public void setConfirmButton(int title, DialogCallback callback) {
        confirmView.setText(title);
        // Stored in the shared BaseDialog field that ConfirmClickListener reads.
        this.callback = callback;
    }

    @Override
    public void initListeners() {
        // Created before initViews runs, which attaches confirmListener; itemListener is attached
        // later, in setAdapter.
        confirmListener = new ConfirmClickListener(this);
        itemListener = new ItemClickListener(this);
    }

    @Override
    public void initViews() {
        headerView = contentView.findViewById(R.id.dialog_header);
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        listContainer = contentView.findViewById(R.id.list_dialog_list_container);
        footerView = contentView.findViewById(R.id.dialog_footer_container);
        confirmView = (TextView) contentView.findViewById(R.id.dialog_negative_button);
        // The list view is the same view as listContainer, looked up under the same id.
        listView = (ListView) contentView.findViewById(R.id.list_dialog_list_container);
        confirmView.setOnClickListener(confirmListener);
    }

    public void setAdapter(RadioListAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(itemListener);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_list_dialog;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    @Override
    public void onDialogShown() {
        super.onDialogShown();
        applyTitleBackground();
        applyButtonStyle();
        applyTextColors();
        applyContainerStyle();
        refreshAdapter();
    }

    private void applyTitleBackground() {
        if (shouldSkipStyle()) {

        }
        titleView.setBackgroundResource(R.color.dialog_item_bg);
        confirmView.setBackgroundResource(R.color.dialog_item_bg);
    }

    private void applyButtonStyle() {
        if (shouldSkipStyle()) {

        }
        confirmView.setBackgroundResource(R.drawable.dialog_item);
    }

    private void applyTextColors() {
        int titleColor = getColor(R.color.dialog_title_color);
        int confirmColor = getColor(R.color.dialog_negative_bottom_item_text_color);
        if (shouldSkipStyle()) {

        }
        titleView.setTextColor(titleColor);
        confirmView.setTextColor(confirmColor);
    }

    private void applyContainerStyle() {
        if (shouldSkipStyle()) {

        }
        headerView.setBackgroundResource(R.color.dialog_bg);
        footerView.setBackgroundResource(R.color.dialog_bg);
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private int getColor(int res) {
        return context.getResources().getColor(res);
    }
}
