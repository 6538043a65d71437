package com.bralefen.views.listview.footer;

/**
 * A list footer with the states normal, refresh (loading more) and no more; each change of state
 * runs one action_x_to_y callback.
 */
public interface Footer {

    void setFooterNormalHeight(int height);

    int getFooterNormalHeight();

    /**
     * Height of the footer as it is now shown. It can differ from the normal height.
     */
    int getVisiableHeight();

    void setStateNormal();

    boolean isStateNormal();

    void setStateRefresh();

    boolean isStateRefresh();

    void setStateNoMore();

    boolean isStateNoMore();

    void setFootText(String noMoreTips);

    String getFooterNoMoreTips();

    void setFootLoadingText(String loadingText);

    String getFooterLoadingText();

    /**
     * One callback for each ordered pair of the three states, six in all.
     */
    void action_normal_to_refresh();

    void action_normal_to_nomore();

    void action_refresh_to_normal();

    void action_refresh_to_nomore();

    void action_nomore_to_normal();

    void action_nomore_to_refresh();
}
