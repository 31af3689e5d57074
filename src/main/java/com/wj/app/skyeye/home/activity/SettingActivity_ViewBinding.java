package com.wj.app.skyeye.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;

/**
 * Binds SettingActivity's three views under a root view and sends a click on any of them to
 * onViewClicked. With the one-argument constructor, the window's decor view is the root. unbind
 * clears the fields and the three listeners, and it throws if it has already run.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. After that, null signals that the bindings are gone.
   */
  private SettingActivity target;

  /**
   * This field and the two below hold the clickable views only so that unbind can detach their
   * listeners.
   */
  private View view2131231173;

  private View view2131231230;

  private View view2131231194;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window tree as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no mLift, so a layout mismatch shows up at
    // bind time.
    view = Utils.findRequiredView(source, R.id.mLift, "field 'mLift' and method 'onViewClicked'");
    target.mLift = Utils.castView(view, R.id.mLift, "field 'mLift'", ImageView.class);
    view2131231173 = view;
    // The debouncing listener holds back rapid repeat taps, so one quick double tap on a link does
    // not start the agreement screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUser, "field 'mUser' and method 'onViewClicked'");
    target.mUser = Utils.castView(view, R.id.mUser, "field 'mUser'", TextView.class);
    view2131231230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPrivacy, "field 'mPrivacy' and method 'onViewClicked'");
    target.mPrivacy = Utils.castView(view, R.id.mPrivacy, "field 'mPrivacy'", TextView.class);
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of calling setOnClickListener on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLift = null;
    target.mUser = null;
    target.mPrivacy = null;

    // Detaching listeners keeps the views from calling onViewClicked on an activity that has been
    // unbound.
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
  }
}
