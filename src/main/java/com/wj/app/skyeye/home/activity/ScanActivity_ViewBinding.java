/*
 * Connects ScanActivity's fields to views found under a root view, and sends clicks on the mLift
 * image and the mScanningCode text to the activity's onViewClicked. The one-argument constructor
 * uses the window's decor view as that root, so the layout must already be set when it runs.
 * unbind nulls the activity's view fields and detaches both click listeners. It works once only,
 * since a second call finds target null and throws.
 */
package com.wj.app.skyeye.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;

public class ScanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as cleared.
   */
  private ScanActivity target;

  /**
   * Keeps the mLift view so unbind can remove the listener set on it.
   */
  private View view2131231173;

  private View view2131231207;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // The decor view is the top of the window's view tree, so any id in the activity's content can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the lookup reports if the id is not present under source, so
    // a missing view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.mLift, "field 'mLift' and method 'onViewClicked'");
    target.mLift = Utils.castView(view, R.id.mLift, "field 'mLift'", ImageView.class);
    view2131231173 = view;
    // The debouncing listener holds back rapid repeat clicks before they reach doClick. Both
    // clickable views share the one onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mScanningCode, "field 'mScanningCode' and method 'onViewClicked'");
    target.mScanningCode = Utils.castView(view, R.id.mScanningCode, "field 'mScanningCode'", TextView.class);
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTraceabilityCode = Utils.findRequiredViewAsType(source, R.id.mTraceabilityCode, "field 'mTraceabilityCode'", TextView.class);
    target.mTraceabilityCodeLayout = Utils.findRequiredViewAsType(source, R.id.mTraceabilityCodeLayout, "field 'mTraceabilityCodeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLift = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mScanningCode = null;
    target.mTraceabilityCode = null;
    target.mTraceabilityCodeLayout = null;

    // Removing the listener stops the view from calling back into an activity whose fields have
    // been cleared.
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
  }
}
