package com.jaltelio.toutiao.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索框文本监听：有文字时显示删除按钮，并按输入内容筛选搜索历史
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
        activity.deleteButton.setVisibility(activity.isBlank(text) ? View.GONE : View.VISIBLE);
        activity.loadSuggestions(text);
    }
}
