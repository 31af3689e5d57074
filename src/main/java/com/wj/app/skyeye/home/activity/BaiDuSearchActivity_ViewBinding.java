/*
 * Connects BaiDuSearchActivity's five annotated fields to views in its layout. It routes clicks on
 * both mLift and mComplete to the single onViewClicked method, which switches on the view id. The
 * one-argument constructor searches the activity's decor view. unbind nulls the fields and
 * detaches both listeners, and it can succeed only once.
 */
package com.wj.app.skyeye.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.util.MaxHeightRecyclerView;

public class BaiDuSearchActivity_ViewBinding implements Unbinder {
    private BaiDuSearchActivity target;

    /**
     * Only the two clickable views are kept, so that unbind can detach their listeners.
     */
    private View mLiftView;
    private View mCompleteView;

    public BaiDuSearchActivity_ViewBinding(BaiDuSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaiDuSearchActivity_ViewBinding(final BaiDuSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so the layout must contain
        // every bound id, and the description string names the field in that error.
        view = Utils.findRequiredView(source, R.id.mLift, "field 'mLift' and method 'onViewClicked'");
        target.mLift = Utils.castView(view, R.id.mLift, "field 'mLift'", ImageView.class);
        mLiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mComplete, "field 'mComplete' and method 'onViewClicked'");
        target.mComplete = Utils.castView(view, R.id.mComplete, "field 'mComplete'", TextView.class);
        mCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view is cast to MaxHeightRecyclerView, so the layout element with this id must be of
        // that class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", MaxHeightRecyclerView.class);
    }

    @Override
    public void unbind() {
        BaiDuSearchActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling fields on an
        // activity that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLift = null;
        target.mMapView = null;
        target.mEditText = null;
        target.mComplete = null;
        target.mRecyclerView = null;

        mLiftView.setOnClickListener(null);
        mLiftView = null;
        mCompleteView.setOnClickListener(null);
        mCompleteView = null;
    }
}
