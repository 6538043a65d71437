/*
 * Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity (library not served
 * on Maven Central): the data of one CommonTabLayout tab.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
