/*
 * Binds the back button, title and container views of PrivacyAgreementActivity and routes
 * back-button clicks to its onViewClicked. The back button is also kept in mLiftView so unbind can
 * remove its click listener. unbind clears every bound field and may run only once.
 */
package com.wj.app.skyeye.home.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
    private PrivacyAgreementActivity target;

    /**
     * Held only so unbind can detach the click listener it sets.
     */
    private View mLiftView;

    @UiThread
    public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyAgreementActivity_ViewBinding(final PrivacyAgreementActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once as a plain View. The same reference is then cast into the field
        // and given the click listener.
        view = Utils.findRequiredView(source, R.id.mLift, "field 'mLift' and method 'onViewClicked'");
        target.mLift = Utils.castView(view, R.id.mLift, "field 'mLift'", ImageView.class);
        mLiftView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so one tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PrivacyAgreementActivity target = this.target;
        // target is set to null below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLift = null;
        target.mTitle = null;
        target.container = null;

        // Removing the listener ends the view's hold on the activity through the click callback.
        mLiftView.setOnClickListener(null);
        mLiftView = null;
    }
}
