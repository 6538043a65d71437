package com.bralefen.views.listview.test;

import android.widget.TextView;

/**
 * View holder stored as the tag of a child row view.
 */
class PinnedActivityExample$ItemHolder
{
    final PinnedActivityExample example;
    TextView text;

    PinnedActivityExample$ItemHolder(PinnedActivityExample activity)
    {
        super();
        example = activity;
    }
}
