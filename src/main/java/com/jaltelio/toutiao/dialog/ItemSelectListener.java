/*
 * Receives the tapped row of a ListDialog, with the list view's click arguments.
 */
package com.jaltelio.toutiao.dialog;

import android.view.View;
import android.widget.AdapterView;

public interface ItemSelectListener {

    void onItemSelected(AdapterView<?> parent, View view, int position, long id);

}
