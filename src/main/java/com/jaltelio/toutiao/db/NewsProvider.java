/*
 * Exposes the channel and search-history tables through a ContentProvider and routes each request
 * by URI with a static UriMatcher. Each operation maps the matched code to a table name and runs
 * the matching SQLiteDatabase call through DbHelper, which onCreate sets up. Errors are logged and
 * turned into a null URI, a null cursor or a zero count instead of being thrown. Only insert and
 * delete notify content observers.
 */
package com.jaltelio.toutiao.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.jaltelio.toutiao.util.Logger2;

public class NewsProvider extends ContentProvider {

    private static final String TAG = "NewsProvider";
    /**
     * Matches only the exact paths tb_channel_list and tb_search_history under the provider
     * authority; a URI with a row id appended does not match.
     */
    private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Created in onCreate; every request gets its database from it.
     */
    private DbHelper dbHelper = null;

    static {
        URI_MATCHER.addURI(DbContract.AUTHORITY, DbContract.TABLE_CHANNEL_LIST, DbContract.MATCH_CHANNEL_LIST);
        URI_MATCHER.addURI(DbContract.AUTHORITY, DbContract.TABLE_SEARCH_HISTORY, DbContract.MATCH_SEARCH_HISTORY);
    }

    public NewsProvider() {
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DbHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri result = null;
        int match = URI_MATCHER.match(uri);
        // An unmatched URI falls through with result still null and nothing written.
        switch (match) {
            case DbContract.MATCH_CHANNEL_LIST: {
                result = insertRow(uri, values, DbContract.TABLE_CHANNEL_LIST);
                break;
            }
            case DbContract.MATCH_SEARCH_HISTORY: {
                result = insertRow(uri, values, DbContract.TABLE_SEARCH_HISTORY);
                break;
            }
        }

        return result;
    }

    private Uri insertRow(Uri uri, ContentValues values, String tableName) {
        Uri newUri = null;
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            long rowId = database.insert(tableName, null, values);
            // SQLiteDatabase.insert returns -1 on failure, so observers are notified only for a
            // real row. The notification uses a URI ending in the new row id, such as
            // .../tb_channel_list/12.
            if (rowId > 0) {
                newUri = ContentUris.withAppendedId(uri, rowId);
                getContext().getContentResolver().notifyChange(newUri, null);
            }
        } catch (Exception e) {
            Logger2.debug(TAG, "insert e = " + e);
        }
        return newUri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        int match = URI_MATCHER.match(uri);
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        switch (match) {
            case DbContract.MATCH_CHANNEL_LIST: {
                queryBuilder.setTables(DbContract.TABLE_CHANNEL_LIST);
                break;
            }
            case DbContract.MATCH_SEARCH_HISTORY: {
                queryBuilder.setTables(DbContract.TABLE_SEARCH_HISTORY);
                break;
            }
            default: {
                Logger2.debug(TAG, "query default case ");
                // This case is only logged; the query below still runs with no table set.
                break;
            }
        }

        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
            if (cursor != null) {
                // Registering the request URI lets changes reported by insert and delete on this
                // table reach the cursor's observers.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
            }
        } catch (Exception e) {
            Logger2.debug(TAG, "query e = " + e);
        }

        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        // A null selection deletes every row of the matched table, which ChannelDao.clearChannels
        // relies on.
        int match = URI_MATCHER.match(uri);
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            switch (match) {
                case DbContract.MATCH_CHANNEL_LIST: {
                    count = database.delete(DbContract.TABLE_CHANNEL_LIST, selection, selectionArgs);
                    break;
                }
                case DbContract.MATCH_SEARCH_HISTORY: {
                    count = database.delete(DbContract.TABLE_SEARCH_HISTORY, selection, selectionArgs);
                    break;
                }
                default: {
                    Logger2.debug(TAG, "delete default case ");
                    break;
                }
            }
            // Observers hear about the table URI only when rows were actually removed.
            if (count > 0) {
                getContext().getContentResolver().notifyChange(uri, null);
            }
        } catch (Exception e) {
            Logger2.debug(TAG, "delete e = " + e);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of affected rows, which is 0 for an unmatched URI or an exception; no
        // change notification is sent here.
        int count = 0;
        int match = URI_MATCHER.match(uri);
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            switch (match) {
                case DbContract.MATCH_CHANNEL_LIST: {
                    count = database.update(DbContract.TABLE_CHANNEL_LIST, values, selection, selectionArgs);
                    break;
                }
                case DbContract.MATCH_SEARCH_HISTORY: {
                    count = database.update(DbContract.TABLE_SEARCH_HISTORY, values, selection, selectionArgs);
                    break;
                }
                default: {
                    Logger2.debug(TAG, "update default case ");
                    break;
                }
            }
        } catch (Exception e) {
            Logger2.debug(TAG, "update e = " + e);
        }
        return count;
    }
}
