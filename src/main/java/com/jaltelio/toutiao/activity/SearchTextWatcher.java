/*
 * After every change to the search box, shows the activity's delete button only while the box
 * holds text. It also passes the whole current text to the activity's loadSuggestions, including
 * when that text is empty.
 */
package com.jaltelio.toutiao.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框内容变化：有内容时显示删除按钮，并按输入的内容加载搜索历史
 */
class SearchTextWatcher implements TextWatcher {

    final SearchNewsActivity activity;

    SearchTextWatcher(SearchNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        activity.deleteButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        activity.loadSuggestions(text);
    }
}
