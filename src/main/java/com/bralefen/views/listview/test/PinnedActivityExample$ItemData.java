package com.bralefen.views.listview.test;

import java.util.ArrayList;

/**
 * One section: title is its header text and data holds its child labels.
 */
public class PinnedActivityExample$ItemData
{
    public ArrayList<String> data;
    public String title;
}
