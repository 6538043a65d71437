/*
 * Creates and opens the SQLite database at version 1 with the channel and search-history tables.
 * The database passed to onCreate or onUpgrade is kept, and later getWritableDatabase calls return
 * it instead of asking the base class; getReadableDatabase is not overridden. Both table builders
 * use CREATE TABLE IF NOT EXISTS, so running them against an existing database leaves stored rows
 * untouched.
 */
package com.jaltelio.toutiao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jaltelio.toutiao.util.Logger2;

public class DbHelper extends SQLiteOpenHelper {

    private static final String TAG = "DBHelper";
    private SQLiteDatabase cachedDatabase = null;

    public DbHelper(Context context) {
        // A null cursor factory means the default cursors are used, and the 1 here is the
        // newVersion that onUpgrade receives.
        super(context, DbContract.DB_NAME, null, 1);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return cachedDatabase != null ? cachedDatabase : super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        cachedDatabase = db;
        createChannelTable(db);
        createSearchHistoryTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        cachedDatabase = db;
        // An upgrade only reruns the creation statements, which add missing tables but do not
        // change the columns of existing ones.
        if (newVersion > oldVersion) {
            onCreate(db);
        }
    }

    private void createChannelTable(SQLiteDatabase database) {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("CREATE TABLE IF NOT EXISTS ");
        sBuilder.append(DbContract.TABLE_CHANNEL_LIST);
        sBuilder.append(" (");
        // The finished statement reads CREATE TABLE IF NOT EXISTS tb_channel_list (_id INTEGER
        // PRIMARY KEY AUTOINCREMENT, data_id INTEGER, ...).
        sBuilder.append(DbContract.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,");
        sBuilder.append(DbContract.COLUMN_DATA_ID + " INTEGER,");
        sBuilder.append(DbContract.COLUMN_NAME + " TEXT,");
        sBuilder.append(DbContract.COLUMN_ORDER_ID + " INTEGER,");
        sBuilder.append(DbContract.COLUMN_SELECTED + " INTEGER,");
        sBuilder.append(DbContract.COLUMN_ISTOP + " INTEGER,");
        sBuilder.append(DbContract.COLUMN_ISNEW + " INTEGER");
        sBuilder.append(");");
        database.execSQL(sBuilder.toString());
        Logger2.debug(TAG, "createTable channel_list succeed");
    }

    private void createSearchHistoryTable(SQLiteDatabase database) {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("CREATE TABLE IF NOT EXISTS ");
        sBuilder.append(DbContract.TABLE_SEARCH_HISTORY);
        sBuilder.append(" (");
        sBuilder.append(DbContract.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,");
        sBuilder.append(DbContract.COLUMN_TITLE + " TEXT,");
        sBuilder.append(DbContract.COLUMN_INSERT_TIME + " INTEGER");
        sBuilder.append(");");
        database.execSQL(sBuilder.toString());
        Logger2.debug(TAG, "createTable searchHistory succeed");
    }

}
