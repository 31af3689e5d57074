/*
 * Binds the home search screen's views into the fields of a HomeSearchActivity and routes clicks
 * on the cancel view to its onViewClicked method. The constructor looks up each view by id and
 * throws, naming the field, if a view is missing or has the wrong type. unbind nulls the same
 * fields and detaches the click listener, so each binding can be cleared only once.
 */
package com.wj.app.skyeye.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.view.VerticalXRecyclerView;

/**
 * 首页搜索页面
 */

public class HomeSearchActivity_ViewBinding implements Unbinder {
    private HomeSearchActivity target;
    /**
     * Keeps the cancel view so that unbind can remove the click listener the constructor attached
     * to it.
     */
    private View view2131230876;

    public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
        this.target = target;

        View view;
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
        // A single lookup serves both the field and the click handler, and castView then checks
        // that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'textView' and method 'onViewClicked'");
        target.textView = Utils.castView(view, R.id.cancel, "field 'textView'", TextView.class);
        view2131230876 = view;
        // The debouncing listener filters rapid repeat clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mXRecyclerView=Utils.findRequiredViewAsType(source, R.id.homesearch_XRview, "field 'mXRecyclerView'", VerticalXRecyclerView.class);

    }

    @Override
    public void unbind() {
        HomeSearchActivity target = this.target;
        // A second call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.editText = null;
        target.textView = null;
        target.mXRecyclerView=null;

        view2131230876.setOnClickListener(null);
        view2131230876 = null;
    }
}
