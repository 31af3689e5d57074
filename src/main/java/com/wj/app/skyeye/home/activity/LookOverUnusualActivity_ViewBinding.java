/*
 * Binds the views of the abnormal-records screen into the fields of a LookOverUnusualActivity.
 * Clicks on the back image go to onViewClicked. unbind nulls the fields and removes the listener,
 * and it may run only once per binding.
 */
package com.wj.app.skyeye.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;

/**
 * 查看异常界面
 */

public class LookOverUnusualActivity_ViewBinding implements Unbinder {
    private LookOverUnusualActivity target;
    /**
     * Kept so that unbind can detach the click listener from the back image.
     */
    private View view2131231173;

    public LookOverUnusualActivity_ViewBinding(LookOverUnusualActivity target) {
        // Uses the decor view as the search root, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public LookOverUnusualActivity_ViewBinding(final LookOverUnusualActivity target, View source) {
        this.target = target;

        View view;
        // The back image is looked up once and serves both the mLift field and the click handler.
        view = Utils.findRequiredView(source, R.id.mLift, "field 'mLift' and method 'onViewClicked'");
        target.mLift = Utils.castView(view, R.id.mLift, "field 'mLift'", ImageView.class);
        view2131231173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LookOverUnusualActivity target = this.target;
        // Calling unbind twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLift = null;
        target.mTitle = null;
        target.mRecyclerView = null;

        view2131231173.setOnClickListener(null);
        view2131231173 = null;
    }
}
