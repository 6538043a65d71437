/*
 * Registry of the supported feed view kinds, each pairing a list index and a template type id with
 * a view class name and a page class name. Static blocks index these by type id for lookups.
 */
package com.qihoo360.videosdk.view;

import android.util.SparseArray;

/**
 * 全站Container管理类
 */
public enum ContainerType {
    CT9(0, 1209, "com.qihoo360.videosdk.view.impl.ContainerNews9", "com.qihoo360.videosdk.page.NewsVideoPage"),
    CT21(1, 1221, "com.qihoo360.videosdk.view.impl.ContainerNews21", "com.qihoo360.videosdk.page.NewsVideoPage");

    public static final SparseArray<String> containerClasses = new SparseArray<>();

    public static final SparseArray<String> pageClasses;

    static {
        // Enum constants are built before these static blocks run, so values() is complete here.
        // Each table is keyed by typeId, so two constants with the same typeId would keep only the
        // later one.
        for (ContainerType containerType : ContainerType.values()) {
            containerClasses.put(containerType.typeId, containerType.containerClass);
        }

    }

    static {
        pageClasses = new SparseArray<>();
        for (ContainerType containerType : ContainerType.values()) {
            pageClasses.put(containerType.typeId, containerType.pageClass);
        }
    }

    public final int index;
    public final int typeId;
    public final String containerClass;
    public final String pageClass;

    ContainerType(int index, int typeId, String containerClass, String pageClass) {
        this.index = index;
        this.typeId = typeId;
        this.containerClass = containerClass;
        this.pageClass = pageClass;
    }

    public static final SparseArray<Integer> indexes;
    static {
        indexes = new SparseArray<>();
        for (ContainerType containerType : ContainerType.values()) {
            indexes.put(containerType.typeId, containerType.index);
        }
    }
}
