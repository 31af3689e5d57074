/*
 * Binds TemperatureControlExhibitionActivity's title-bar views and its list under a root view.
 * Clicks on mLift and mRight_Image go to the activity's onViewClicked. The one-argument
 * constructor searches the window's decor view, so the layout must be set first. unbind nulls all
 * six view fields, detaches the two listeners, and throws if it is called again.
 */
package com.wj.app.skyeye.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.view.VerticalXRecyclerView;

public class TemperatureControlExhibitionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings have been
   * released.
   */
  private TemperatureControlExhibitionActivity target;

  /**
   * Holds the mLift view so its listener can be removed in unbind.
   */
  private View view2131231173;

  /**
   * Holds the right-hand image view for the same reason.
   */
  private View view2131231201;

  @UiThread
  public TemperatureControlExhibitionActivity_ViewBinding(
      TemperatureControlExhibitionActivity target) {
    // Delegates to the two-argument constructor with the whole window tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperatureControlExhibitionActivity_ViewBinding(
      final TemperatureControlExhibitionActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if mLift is missing from the layout.
    view = Utils.findRequiredView(source, R.id.mLift, "field 'mLift' and method 'onViewClicked'");
    target.mLift = Utils.castView(view, R.id.mLift, "field 'mLift'", ImageView.class);
    view2131231173 = view;
    // The debouncing listener holds back rapid repeat taps, so a fast double tap does not call
    // finish or open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.mRight_Text, "field 'mRightText'", TextView.class);
    // The Java field name mRightImage differs from the layout id mRight_Image. The description
    // names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.mRight_Image, "field 'mRightImage' and method 'onViewClicked'");
    target.mRightImage = Utils.castView(view, R.id.mRight_Image, "field 'mRightImage'", ImageView.class);
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.mRight_Layout, "field 'mRightLayout'", RelativeLayout.class);
    // The lookup is checked against VerticalXRecyclerView, so the layout must use that view type
    // for this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", VerticalXRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureControlExhibitionActivity target = this.target;
    // Stops a second unbind before it dereferences the view fields that the first call set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLift = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRightImage = null;
    target.mRightLayout = null;
    target.mRecyclerView = null;

    // After this, taps on the two views no longer reach the unbound activity.
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
  }
}
