/*
 * Binds OutsideWebViewActivity's container field to the view with id container and clears it on
 * unbind. The one-argument constructor looks the view up in the activity's decor view.
 */
package com.wj.app.skyeye.home.webview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;

public class OutsideWebViewActivity_ViewBinding implements Unbinder {
    private OutsideWebViewActivity target;

    public OutsideWebViewActivity_ViewBinding(OutsideWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OutsideWebViewActivity_ViewBinding(OutsideWebViewActivity target, View source) {
        this.target = target;

        // A missing view, or one that is not a LinearLayout, fails here, and the message names the
        // field.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OutsideWebViewActivity target = this.target;
        // target is set to null below, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
    }
}
