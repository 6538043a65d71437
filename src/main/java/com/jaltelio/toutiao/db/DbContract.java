/*
 * Holds the constants that name the database file, its two tables and their columns, along with
 * the content URIs and match codes shared by the provider and the DAOs.
 */
package com.jaltelio.toutiao.db;

import android.net.Uri;

public class DbContract {

    public static final String DB_NAME = "qidiannews.db";

    public static final String TABLE_CHANNEL_LIST = "tb_channel_list";
    public static final String TABLE_SEARCH_HISTORY = "tb_search_history";

    public static final String AUTHORITY = "com.jaltelio.toutiao.provider";

    /**
     * NewsProvider's UriMatcher returns these codes for each table URI; any other URI gets
     * UriMatcher.NO_MATCH.
     */
    public static final int MATCH_CHANNEL_LIST = 1000;
    public static final int MATCH_SEARCH_HISTORY = 1001;

    private static final String SCHEME = "content://";

    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_DATA_ID = "data_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_ORDER_ID = "orderId";
    public static final String COLUMN_SELECTED = "selected";
    public static final String COLUMN_ISTOP = "istop";
    public static final String COLUMN_ISNEW = "isnew";

    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_INSERT_TIME = "insert_time";

    /**
     * The leading space lets a column name be concatenated directly, as in orderId ASC.
     */
    public static final String SORT_ASC = " ASC";
    public static final String SORT_DESC = " DESC";
    /**
     * Equals the value getColumnIndex returns for a missing column, so isValidId works for both
     * row ids and column indexes.
     */
    public static final int NO_ID = -1;
    public static final int FLAG_OFF = 0;

    public static final int FLAG_ON = 1;

    public static final Uri CHANNEL_LIST_URI = Uri.parse(SCHEME + AUTHORITY
            + "/" + TABLE_CHANNEL_LIST);

    public static final Uri SEARCH_HISTORY_URI = Uri.parse(SCHEME + AUTHORITY
            + "/" + TABLE_SEARCH_HISTORY);

}
