package com.bralefen.views.listview.header;

/**
 * A pull-to-refresh header with the states normal, ready (released it refreshes), refresh,
 * success and failed; each change of state runs one action_x_to_y callback.
 */
public interface RefreshHeaderInterface {

    void setHeaderNormalHeight(int height);

    int getHeaderNormalHeight();

    boolean isStateNormal();

    boolean isStateReady();

    boolean isStateRefresh();

    void setStateNormal();

    void setStateReady();

    void setStateRefresh();

    /**
     * Success and failed have no isState query. They only lead back to normal.
     */
    void setStateSuccess();

    void setStateFailed();

    /**
     * From normal the header can go to ready or straight to refresh. Ready can still drop back to
     * normal.
     */
    void action_normal_to_ready();

    void action_normal_to_refresh();

    void action_ready_to_refresh();

    void action_ready_to_normal();

    void action_refresh_to_success();

    void action_refresh_to_failed();

    void action_refresh_to_normal();

    void action_success_to_normal();

    void action_failed_to_normal();
}
