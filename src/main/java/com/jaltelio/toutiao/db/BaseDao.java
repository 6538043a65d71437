/*
 * Gives each DAO a ContentResolver, do-nothing defaults for the Dao operations, and helpers that
 * build SQL selection text and read cursors. Subclasses override the single-item methods. The list
 * methods loop over their input and call those methods, so any override also applies inside the
 * loops, and the per-item results are dropped.
 */
package com.jaltelio.toutiao.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.jaltelio.toutiao.NewsApplication;

import java.util.List;
import java.util.regex.Pattern;

public abstract class BaseDao<T> implements Dao<T> {

    protected ContentResolver contentResolver = null;

    public BaseDao(Context context) {
        // A null context falls back to the resolver of the NewsApplication instance.
        contentResolver = context == null ? NewsApplication.getInstance().getContentResolver()
                : context.getContentResolver();
    }

    @Override
    public Uri insert(T data) {
        return null;
    }

    @Override
    public int deleteWhere(String where) {
        return -1;
    }

    @Override
    public int delete(T data) {
        return -1;
    }

    public void deleteList(List<T> datas) {
        for (T data : datas) {
            delete(data);
        }
    }

    public void insertList(List<T> datas) {
        for (T data : datas) {
            insert(data);
        }
    }

    @Override
    public int update(T data) {
        return -1;
    }

    public void updateList(List<T> datas) {
        for (T data : datas) {
            update(data);
        }
    }

    @Override
    public List<T> queryAll() {
        return null;
    }

    public List<T> queryWhere(String where) {
        return null;
    }


    public boolean hasMatch(String col) {
        return false;
    }

    public ContentValues toValues(T data) {
        return null;
    }

    public T fromCursor(Cursor c) {
        return null;
    }

    // Returns the _id of the last row in the cursor, or -1 if none.
    protected int readId(Cursor c) {
        // An empty cursor, or one without an _id column, yields -1; the loop consumes every row
        // and leaves closing the cursor to the caller.
        int id = -1;
        while (c.moveToNext()) {
            int columnIndex = c.getColumnIndex(DbContract.COLUMN_ID);
            if (isValidId(columnIndex)) {
                id = c.getInt(columnIndex);
            }
        }
        return id;
    }

    public String idSelection(int id) {
        // The number is quoted as text, so id 5 gives _id='5'.
        return DbContract.COLUMN_ID + "='" + id + "'";
    }

    public String dataIdSelection(int id) {
        return DbContract.COLUMN_DATA_ID + "='" + id + "'";
    }

    public String titleSelection(String title) {
        // Example: Tom's becomes title='Tom''s'.
        return DbContract.COLUMN_TITLE + "='" + escapeQuotes(title) + "'";
    }

    // Doubles single quotes so the text can be embedded in an SQL string literal.
    protected String escapeQuotes(String title) {
        String result = title;
        if (!TextUtils.isEmpty(result)) {
            String quoteReg = "'+";
            result = Pattern.compile(quoteReg).matcher(result).replaceAll("''");
        }
        return result;
    }

    public String searchSelection(String text) {
        String selection;
        // A null selection means no filter, so empty search text matches every row when it is
        // passed to a query.
        if (TextUtils.isEmpty(text)) {
            selection = null;
        } else {
            // For the text ab the result is (title LIKE '%ab%') OR (selected LIKE '%ab%').
            selection = "(" + titleLikeSelection(text) + ") OR ("
                    + selectedLikeSelection(text) + ")";
        }
        return selection;
    }

    public String titleLikeSelection(String text) {
        return TextUtils.isEmpty(text) ? null : DbContract.COLUMN_TITLE
                + " LIKE '%" + escapeQuotes(text) + "%'";
    }

    public String selectedLikeSelection(String text) {
        return TextUtils.isEmpty(text) ? null : DbContract.COLUMN_SELECTED
                + " LIKE '%" + escapeQuotes(text) + "%'";
    }

    @Override
    public boolean deleteByUri(Uri uri) {
        boolean success = false;
        try {
            // A null selection deletes every row the URI addresses. Success needs at least one
            // deleted row, so an already empty table gives false, and so does any exception, which
            // is swallowed.
            int result = contentResolver.delete(uri, null, null);
            if (result > 0) {
                success = true;
            }
        } catch (Exception e) {
        }
        return success;
    }

    public boolean isValidId(int id) {
        return id != DbContract.NO_ID;
    }

    @Override
    public void closeCursor(Cursor cursor) {
        // Accepts null, so a query result can be passed straight in without a check.
        if (cursor != null) {
            cursor.close();
        }
    }
}
