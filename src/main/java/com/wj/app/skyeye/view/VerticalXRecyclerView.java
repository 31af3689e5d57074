package com.wj.app.skyeye.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * A vertical list with pull-to-refresh and load-more.
 */
public class VerticalXRecyclerView extends XRecyclerView {

    public VerticalXRecyclerView(Context context) {
        this(context, null);
    }

    public VerticalXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
    }

    /** Ends both a refresh and a load-more, whichever was running. */
    public void hideProgress() {
        refreshComplete();
        loadMoreComplete();
    }
}
