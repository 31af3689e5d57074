/*
 * Finds the required LinearLayout R.id.mLinearLayout in the source view and stores it in
 * OutsideFragment.mLinearLayout; unbind clears that field.
 */
package com.wj.app.skyeye.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;

/**
 * 室外页面
 */
public class OutsideFragment_ViewBinding implements Unbinder {
    private OutsideFragment target;

    public OutsideFragment_ViewBinding(OutsideFragment target, View source) {
        this.target = target;

        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OutsideFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayout = null;

    }
}
