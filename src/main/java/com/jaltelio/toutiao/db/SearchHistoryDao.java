/*
 * Stores and reads search history entries through the content resolver, each row holding an id, a
 * title and an insert time. Reads go through queryWhere, which turns the caller's text into a
 * title selection and returns entries newest first, each row built by fromCursor. Writes pass
 * through toValues. insert first tries update on rows with the same title and inserts only when
 * nothing was changed, so repeating a search refreshes its time instead of adding a second row.
 * getInstance keeps one shared instance.
 */
package com.jaltelio.toutiao.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.jaltelio.toutiao.bean.TimedEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for search history rows, read and written through the content resolver at
 * DbContract.SEARCH_HISTORY_URI.
 */
public class SearchHistoryDao extends BaseDao<TimedEntry> {

    private static final int SUCCESS = 0;
    private static final int INVALID = -1;

    /**
     * Created by the first getInstance call with the Context passed then; later calls return it
     * and ignore their argument.
     */
    private static SearchHistoryDao instance;

    public SearchHistoryDao(Context context) {
        super(context);
    }

    public static SearchHistoryDao getInstance(Context context) {
        if (null == instance) {
            instance = new SearchHistoryDao(context);
        }
        return instance;
    }

    @Override
    public List<TimedEntry> queryAll() {
        return queryWhere(null);
    }

    /**
     * Results are sorted by insert_time descending, so the latest search comes first. A null
     * cursor gives an empty list rather than null, and queryAll passes null as the text.
     */
    @Override
    public List<TimedEntry> queryWhere(String where) {
        where = titleLikeSelection(where);
        List<TimedEntry> list = new ArrayList<TimedEntry>();
        Cursor cursor = contentResolver.query(DbContract.SEARCH_HISTORY_URI, null, where, null,
                "insert_time DESC");
        if (null != cursor) {
            while (cursor.moveToNext()) {
                TimedEntry item = fromCursor(cursor);
                list.add(item);
            }
            closeCursor(cursor);
        }
        return list;
    }

    /**
     * Each column is looked up by name and copied only when isValidId accepts its index, so a
     * column missing from the cursor leaves that field at its default.
     */
    @Override
    public TimedEntry fromCursor(Cursor cursor) {
        TimedEntry item = new TimedEntry();
        int index = cursor.getColumnIndex("_id");
        if (isValidId(index)) {
            item.setIndex(cursor.getInt(index));
        }
        int title = cursor.getColumnIndex("title");
        if (isValidId(title)) {
            item.setContent(cursor.getString(title));
        }
        int time = cursor.getColumnIndex("insert_time");
        if (isValidId(time)) {
            item.setTimestamp(cursor.getLong(time));
        }
        return item;
    }

    /**
     * Returns null both for a null item and when update matched at least one row; only a fresh
     * insert yields the new row's Uri. For example, searching "news" twice updates the first row's
     * insert_time, and the second call returns null.
     */
    @Override
    public Uri insert(TimedEntry value) {
        Uri result = null;
        ContentValues values = toValues(value);
        if (null != values) {
            int count = update(value);
            if (count <= 0) {
                result = contentResolver.insert(DbContract.SEARCH_HISTORY_URI, values);
            }
        }
        return result;
    }

    /**
     * Rows are matched on title with each single quote doubled, so "it's" becomes "it''s" inside
     * the selection. Returns INVALID for a null item, otherwise the number of rows changed.
     */
    @Override
    public int update(TimedEntry value) {
        int count;
        ContentValues values = toValues(value);
        if (null == values) {
            count = INVALID;
        } else {
            String content = value.getContent();
            String where = titleSelection(null == content ? null : content.replace("'", "''"));
            count = contentResolver.update(DbContract.SEARCH_HISTORY_URI, values, where, null);
        }
        return count;
    }

    @Override
    public ContentValues toValues(TimedEntry item) {
        ContentValues values;
        if (null == item) {
            values = null;
        } else {
            int index = item.getIndex();
            String content = item.getContent();
            long time = item.getTimestamp();
            values = new ContentValues();
            // An index of zero or less counts as unassigned, so no _id is written and the provider
            // chooses the row id.
            if (index > 0) {
                values.put("_id", index);
            }
            // An empty title is left out of the values entirely rather than stored as an empty
            // string. ContentValues are bound as parameters, so quotes are stored as typed.
            if (!TextUtils.isEmpty(content)) {
                values.put("title", content);
            }
            values.put("insert_time", time);
        }
        return values;
    }

    @Override
    public int delete(TimedEntry value) {
        // Deletes rows by exact title, escaping quotes the same way update does; a null item gives
        // INVALID.
        int count;
        if (null == value) {
            count = INVALID;
        } else {
            String where = titleSelection(value.getContent().replace("'", "''"));
            count = contentResolver.delete(DbContract.SEARCH_HISTORY_URI, where, null);
        }
        return count;
    }

    @Override
    public void deleteList(List list) {
        contentResolver.delete(DbContract.SEARCH_HISTORY_URI, null, null);
    }

    public boolean clearHistory() {
        return deleteByUri(DbContract.SEARCH_HISTORY_URI);
    }
}
