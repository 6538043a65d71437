/*
 * Stores news channels in the provider's channel table and seeds that table with built-in
 * defaults. Reads go through queryWhere, which sorts by orderId ascending and turns each row into
 * a ChannelItem through readChannel. Writes go through toChannelValues and match rows by data_id:
 * insertChannel first tries updateChannel and inserts only when no row changed. When no selected
 * channel is stored, getSelectedChannels wipes the table and writes both default lists, and
 * saveSelected and saveUnselected renumber positions and set the selected flag before saving.
 */
package com.jaltelio.toutiao.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.jaltelio.toutiao.bean.ChannelItem;

import java.util.ArrayList;
import java.util.List;

public class ChannelDao extends BaseDao<ChannelItem> {

    /**
     * Built once at class load and shared by every instance. resetDefaults saves these same item
     * objects, so their position and selected values are overwritten in place.
     */
    private static ArrayList defaultSelectedChannels = new ArrayList();
    private static ArrayList defaultUnselectedChannels;

    static {
        defaultSelectedChannels.add(new ChannelItem(1, "推荐", 1, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(2, "社会", 2, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(3, "娱乐", 3, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(6, "科技", 4, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(7, "体育", 5, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(8, "汽车", 6, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(9, "旅游", 7, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(24, "搞笑", 8, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(28, "美女", 9, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(5, "军事", 10, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(13, "游戏", 11, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(19, "育儿", 12, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(25, "互联", 13, 1, 0, 1));
        defaultSelectedChannels.add(new ChannelItem(31, "萌宠", 14, 1, 0, 1));

        defaultUnselectedChannels = new ArrayList();
        defaultUnselectedChannels.add(new ChannelItem(4, "财经", 1, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(10, "生活", 2, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(11, "时尚", 3, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(12, "健康", 4, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(14, "国内", 5, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(15, "国际", 6, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(16, "历史", 7, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(17, "探索", 8, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(18, "美食", 9, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(20, "养生", 10, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(21, "故事", 11, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(22, "美文", 12, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(23, "股票", 13, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(26, "趣图", 14, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(27, "科学", 15, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(29, "影视", 16, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(30, "奇闻", 17, 0, 0, 1));
        defaultUnselectedChannels.add(new ChannelItem(32, "帅哥", 18, 0, 0, 1));
    }

    @Override
    public ContentValues toValues(ChannelItem data) {
        return toChannelValues(data);
    }

    @Override
    public int update(ChannelItem item) {
        return updateChannel(item);
    }

    @Override
    public ChannelItem fromCursor(Cursor cursor) {
        return readChannel(cursor);
    }

    @Override
    public Uri insert(ChannelItem data) {
        return insertChannel(data);
    }

    private static ChannelDao instance = null;

    private ChannelDao(Context context) {
        super(context);
    }

    /**
     * The first call creates the single instance, and the context passed on that call decides the
     * resolver; contexts passed on later calls are ignored.
     */
    public static ChannelDao getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelDao(context);
        }
        return instance;
    }

    // Inserts only when no existing row with the same data_id could be updated.
    public Uri insertChannel(ChannelItem channelItem) {
        Uri newUri = null;
        ContentValues newValues = toChannelValues(channelItem);
        // updateChannel runs first. A count of 0 (no row with that data_id) lets the insert go
        // ahead, and so does the 0 the provider returns after an error. A positive count means the
        // existing row was refreshed, and null is returned.
        if (newValues != null && updateChannel(channelItem) <= 0) {
            newUri = contentResolver.insert(DbContract.CHANNEL_LIST_URI, newValues);
        }
        return newUri;
    }

    public int updateChannel(ChannelItem item) {
        int rows = -1;
        ContentValues contentValues = toChannelValues(item);
        // A null item yields null values, and the method returns -1 without calling the provider.
        if (contentValues != null) {
            String selection = dataIdSelection(item.getChannelId());
            rows = contentResolver.update(DbContract.CHANNEL_LIST_URI, contentValues, selection, null);
        }
        return rows;
    }

    public ContentValues toChannelValues(ChannelItem item) {
        ContentValues contentValues = null;
        if (item != null) {
            int id = item.getChannelId();
            String name = item.getChannelName();
            int orderId = item.getPosition();
            int select = item.getSelected();
            int isTop = item.getFixedPosition();
            int isNew = item.getVisibility();


            contentValues = new ContentValues();
            // Only meaningful fields are written: ids and positions above 0, non-empty names, and
            // flags of 0 or more, so an update leaves every skipped column as it is stored.
            // Example: id 7, an empty name, position 0 and flags 1, 0, 1 give only data_id,
            // selected, istop and isnew.
            if (id > 0) {
                contentValues.put(DbContract.COLUMN_DATA_ID, id);
            }
            if (!TextUtils.isEmpty(name)) {
                contentValues.put(DbContract.COLUMN_NAME, name);
            }
            if (orderId > 0) {
                contentValues.put(DbContract.COLUMN_ORDER_ID, orderId);
            }
            if (select >= 0) {
                contentValues.put(DbContract.COLUMN_SELECTED, select);
            }
            if (isTop >= 0) {
                contentValues.put(DbContract.COLUMN_ISTOP, isTop);
            }
            if (isNew >= 0) {
                contentValues.put(DbContract.COLUMN_ISNEW, isNew);
            }
        }
        return contentValues;
    }

    @Override
    public List<ChannelItem> queryAll() {
        return queryWhere(null);
    }

    // Falls back to the built-in defaults (and stores them) when nothing is selected yet.
    public List<ChannelItem> getSelectedChannels() {
        // selected holds integers and is compared with the text '1'. SQLite applies the column's
        // INTEGER affinity to the literal, so the comparison matches rows holding 1.
        List<ChannelItem> datas = queryWhere(DbContract.COLUMN_SELECTED + "='1'");
        if (datas.size() == 0) {
            // A copy of the shared static list, so callers that change their list leave the
            // defaults as they are.
            datas = new ArrayList<ChannelItem>(defaultSelectedChannels);
            // Runs after the copy is taken. It clears the table and saves both default lists, so
            // the next call finds stored rows instead of falling back again.
            resetDefaults();
        }
        return datas;
    }

    public List<ChannelItem> getUnselectedChannels() {
        return queryWhere(DbContract.COLUMN_SELECTED + "='0'");
    }


    @Override
    public List<ChannelItem> queryWhere(String where) {
        List<ChannelItem> rows = new ArrayList<ChannelItem>();
        String orderBy = DbContract.COLUMN_ORDER_ID + DbContract.SORT_ASC;
        Cursor cursor = contentResolver.query(DbContract.CHANNEL_LIST_URI,
                null, where, null, orderBy);
        // A null cursor gives an empty list, never null, so callers can call size() without a null
        // check.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                rows.add(readChannel(cursor));
            }
            closeCursor(cursor);
        }
        return rows;
    }

    public ChannelItem readChannel(Cursor cursor) {
        // Reads only the current row and does not move the cursor. Each field is set only when its
        // column is present, so a missing column leaves that field as a new ChannelItem has it.
        // The variable id holds each column index in turn.
        ChannelItem item = new ChannelItem();
        int id = -1;
        id = cursor.getColumnIndex(DbContract.COLUMN_DATA_ID);
        if (isValidId(id)) {
            item.setChannelId(cursor.getInt(id));
        }
        id = cursor.getColumnIndex(DbContract.COLUMN_NAME);
        if (isValidId(id)) {
            item.setChannelName(cursor.getString(id));
        }
        id = cursor.getColumnIndex(DbContract.COLUMN_SELECTED);
        if (isValidId(id)) {
            item.setSelected(cursor.getInt(id));
        }
        id = cursor.getColumnIndex(DbContract.COLUMN_ORDER_ID);
        if (isValidId(id)) {
            item.setPosition(cursor.getInt(id));
        }
        id = cursor.getColumnIndex(DbContract.COLUMN_ISNEW);
        if (isValidId(id)) {
            item.setVisibility(cursor.getInt(id));
        }
        id = cursor.getColumnIndex(DbContract.COLUMN_ISTOP);
        if (isValidId(id)) {
            item.setFixedPosition(cursor.getInt(id));
        }
        return item;
    }

    public boolean clearChannels() {
        // Deletes every channel row; returns false when the table was already empty.
        return deleteByUri(DbContract.CHANNEL_LIST_URI);
    }

    @Override
    public void insertList(List<ChannelItem> datas) {
        // Unlike the base loop, this ignores a null list. Each item goes through insertChannel, so
        // a row that already has the same data_id is updated rather than duplicated.
        if (datas != null) {
            for (ChannelItem item : datas) {
                insertChannel(item);
            }
        }
    }

    public void saveSelected(List<ChannelItem> datas) {
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            ChannelItem item = datas.get(i);
            // Position becomes the list index starting at 0, so the list order becomes the stored
            // order; the caller's items themselves are modified.
            item.setPosition(i);
            item.setSelected(1);
        }
        insertList(datas);
    }

    public void saveUnselected(List<ChannelItem> datas) {
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            ChannelItem item = datas.get(i);
            item.setPosition(i);
            item.setSelected(0);
        }
        insertList(datas);
    }


    private void resetDefaults() {
        // Clearing first means rows for channels that are not in the default lists do not survive
        // the reset.
        clearChannels();

        // Selected defaults are saved before unselected ones. Both lists number positions from 0,
        // so orderId alone does not separate the two groups.
        saveSelected(defaultSelectedChannels);
        saveUnselected(defaultUnselectedChannels);
    }
}
