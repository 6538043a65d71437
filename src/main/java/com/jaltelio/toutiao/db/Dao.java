/*
 * Declares the persistence operations shared by the DAO classes; BaseDao supplies defaults and
 * ChannelDao supplies channel-table versions.
 */
package com.jaltelio.toutiao.db;

import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public interface Dao<T> {

    public Uri insert(T t);

    public int deleteWhere(String where);

    public int delete(T data);

    public int update(T data);

    public List<T> queryAll();

    public void closeCursor(Cursor cursor);
    public boolean deleteByUri(Uri uri);
}
