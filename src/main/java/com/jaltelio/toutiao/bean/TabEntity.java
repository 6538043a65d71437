/*
 * Keeps a tab's title and two icon values, which are never changed after construction. The
 * CustomTabEntity getters return them: the selected icon from getTabSelectedIcon and the
 * unselected one from getTabUnselectedIcon.
 */
package com.jaltelio.toutiao.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 底部标签：标题与未选中、选中时的图标
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int unselectedIcon;
    private int selectedIcon;

    public TabEntity(String title, int unselectedIcon, int selectedIcon) {
        this.title = title;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
