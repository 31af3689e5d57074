/*
 * Connects ActiveRankingActivity's annotated fields to views in its layout and forwards clicks on
 * mLift to onViewClicked. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root. unbind nulls the fields and detaches the listener, and
 * it can succeed only once.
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

public class ActiveRankingActivity_ViewBinding implements Unbinder {
    private ActiveRankingActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on it.
     */
    private View mLiftView;

    public ActiveRankingActivity_ViewBinding(ActiveRankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActiveRankingActivity_ViewBinding(final ActiveRankingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mLift, "field 'mLift' and method 'onViewClicked'");
        target.mLift = Utils.castView(view, R.id.mLift, "field 'mLift'", ImageView.class);
        mLiftView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double
        // tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActiveRankingActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLift = null;
        target.mTitle = null;
        target.mRecyclerView = null;

        mLiftView.setOnClickListener(null);
        mLiftView = null;
    }
}
