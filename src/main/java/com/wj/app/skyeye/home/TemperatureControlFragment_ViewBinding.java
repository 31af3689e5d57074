/*
 * Connects TemperatureControlFragment's annotated fields to views in its layout and sends the
 * search icon's clicks to onViewClicked. The constructor looks up each required id and assigns the
 * typed view to the fragment. unbind reverses this once, clearing the fields and the listener.
 */
package com.wj.app.skyeye.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.view.VerticalXRecyclerView;

public class TemperatureControlFragment_ViewBinding implements Unbinder {
  private TemperatureControlFragment target;

  /**
   * Kept so that unbind can remove the click listener from the search icon.
   */
  private View mRightImageView;

  public TemperatureControlFragment_ViewBinding(final TemperatureControlFragment target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mRight_Image, "field 'mRightImage' and method 'onViewClicked'");
    target.mRightImage = Utils.castView(view, R.id.mRight_Image, "field 'mRightImage'", ImageView.class);
    mRightImageView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", VerticalXRecyclerView.class);
    target.mNoOrderLayout = Utils.findRequiredViewAsType(source, R.id.mNoOrderLayout, "field 'mNoOrderLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TemperatureControlFragment target = this.target;
    // The first call nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightImage = null;
    target.mRecyclerView = null;
    target.mNoOrderLayout = null;

    mRightImageView.setOnClickListener(null);
    mRightImageView = null;
  }
}
