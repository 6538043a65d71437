package com.bralefen.views.listview.test;

import android.widget.TextView;

/**
 * View holder stored as the tag of a section header view.
 */
class PinnedActivityExample$HeaderHolder
{
    final PinnedActivityExample example;
    TextView text;

    PinnedActivityExample$HeaderHolder(PinnedActivityExample activity)
    {
        super();
        example = activity;
    }
}
