/*
 * Process-wide singleton for the blacklist of the current user. It keeps the list in two places: a
 * BlackBean table whose rows are tagged with hostUserId, and an in-memory set of uids that is
 * built from that table on first use. Network calls go through HttpClient, and their listeners
 * call back into deleteLocalBlack, syncBlackList and the blackUids field to keep both copies in
 * step. One lock object guards creating the instance and building or replacing the set.
 */
package com.bralefen.sdk.user.blacklist;

import com.bralefen.sdk.base.db.query.WhereBuilder;
import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.database.DbManager;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant.Login;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjbase.utils.UserUtils;
import com.bralefen.sdk.hjdata.bean.FollowInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BlackManager {

    DbManager database = null;
    /**
     * Null means "not loaded"; readers call getLocalBlackSetUid, which fills it from the table for
     * the current user.
     */
    HashSet<String> blackUids = null;

    private static BlackManager instance = null;

    private static final Object lock = "lock";

    /**
     * The BlackBean table is created once, when the singleton is first built.
     */
    private BlackManager() {
        database = DbManager.getInstance();
        database.createTable(BlackBean.class);
    }

    /**
     * Double-checked creation, so only the first caller pays for the lock.
     */
    public static BlackManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new BlackManager();
                }
            }
        }
        return instance;
    }

    /**
     * Dropping the set to null makes the next read reload it from the table, under whatever user
     * id is current then.
     */
    public void clear() {
        if (blackUids != null) {
            synchronized (lock) {
                if (blackUids != null) {
                    blackUids.clear();
                    blackUids = null;
                }
            }
        }
    }

    /**
     * Returns the live set, not a copy, so callers see later syncs and removals.
     */
    public HashSet<String> getLocalBlackSetUid() {
        if (blackUids == null) {
            synchronized (lock) {
                if (blackUids == null) {
                    blackUids = new HashSet<String>();
                    List<BlackBean> tmpList = queryLocalBlackList();

                    if (tmpList != null && tmpList.size() > 0) {
                        for (BlackBean bean : tmpList) {
                            blackUids.add(bean.uid);
                        }
                    }
                }
            }
        }
        return blackUids;
    }

    /**
     * Rows are filtered by the current user id, so each account on the device gets its own list.
     */
    private List<BlackBean> queryLocalBlackList() {
        return database.findAll(BlackBean.class,
                WhereBuilder.where(
                        "hostUserId", "=", UserUtils.getUserId()
                ));
    }

    /**
     * Answers from memory after loading the set once; isUserBlackedByMeFromLocal asks the table
     * instead.
     */
    public boolean isUserBlackedByMeFromSet(String uid) {
        if (blackUids == null) {
            getLocalBlackSetUid();
        }
        return blackUids.contains(uid);
    }

    public boolean isUserBlackedByMeFromLocal(String uid) {
        return database.count(
                BlackBean.class,
                WhereBuilder.where("uid", "=", uid).and("hostUserId", "=", UserUtils.getUserId())) > 0;
    }

    void deleteLocalBlack(String uid) {
        database.delete(
                BlackBean.class,
                WhereBuilder.where("uid", "=", uid).and("hostUserId", "=", UserUtils.getUserId()));
    }


    /**
     * Fetches the whole list without paging parameters; BlackListListener then syncs the table and
     * the set.
     */
    public void updateDatabaseBlackList() {
        final ModelRequest<BlackListBean> request = new ModelRequest(
                0, Login.blackList, new BlackListListener(this));
        HttpClient.addRequest(request);
    }

    /**
     * Paged fetch whose result goes straight to the caller's listener, leaving the table and the
     * set untouched.
     */
    public void getBlackList(int pageSize, String offset,
                             ModelRequestListener<FollowInfo> listener) {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("num", pageSize + "");
        parameters.put("offset", offset);

        String url = HttpUtils.formatUrlByMethod(Login.blackList, parameters);

        ModelRequest<FollowInfo> request = new ModelRequest(
                0, url, listener);

        HttpClient.addRequest(request);
    }

    /**
     * A uid already in the set sends no request; the user only gets the toast when asked for.
     */
    public void blackUser(String uid, boolean showToast) {
        if (isUserBlackedByMeFromSet(uid)) {
            if (showToast) {
                ToastUtils.showShort(AppConfig.getAppContext(), "已拉黑");
            }
            return;
        }

        BlackUserListener blackUserListener = new BlackUserListener(this, uid, showToast);
        ModelRequest request = new ModelRequest(
                1, Login.blackUser, blackUserListener);
        request.addPostParameter("uid", String.valueOf(uid));
        HttpClient.addRequest(request);
    }

    /**
     * Unlike blackUser, no local check is made first, so a uid not in the list still sends a
     * request.
     */
    public void blackCancelUser(String uid, boolean showToast) {
        BlackCancelListener blackCancelListener = new BlackCancelListener(this, uid, showToast);
        ModelRequest request = new ModelRequest(
                1, Login.blackCancelUser, blackCancelListener);
        request.addPostParameter("uid", String.valueOf(uid));
        HttpClient.addRequest(request);
    }

    /**
     * A null or empty list returns at once, leaving the set and the table as they were.
     */
    void syncBlackList(List<BlackBean> list) {
        if (list == null || list.size() == 0) return;

        Set<String> blackIds = new HashSet<String>(list.size());

        for (BlackBean beanTmp : list) {
            blackIds.add(beanTmp.uid);
            // Each incoming row is tagged with the current user so that queryLocalBlackList finds
            // it later.
            beanTmp.hostUserId = UserUtils.getUserId();
        }


        // The set is swapped for the server's uids while holding the lock, so a concurrent lazy
        // load cannot interleave.
        synchronized (lock) {
            if (blackUids == null) {
                blackUids = new HashSet<String>(list.size());
            } else {
                blackUids.clear();
            }
            blackUids.addAll(blackIds);
        }

        List<BlackBean> localList = queryLocalBlackList();
        if (localList != null && localList.size() != 0) {
            List<BlackBean> deleteList = new ArrayList<BlackBean>();

            for (BlackBean beanTmp : localList) {
                // Local rows missing from the server list are deleted, matched by BlackBean
                // equality.
                if (!list.contains(beanTmp)) {
                    deleteList.add(beanTmp);
                }
            }

            if (deleteList.size() > 0) {
                database.deleteAll(deleteList);
            }

            // Modifies the caller's list so it keeps only new rows; for example, server [a,b] and
            // local [b,c] delete c and save just a.
            list.removeAll(localList);

            if (list.size() > 0) {
                database.saveAll(list);
            }

        } else {
            // No local rows, so every server row is saved.
            database.saveAll(list);
        }
    }


}
