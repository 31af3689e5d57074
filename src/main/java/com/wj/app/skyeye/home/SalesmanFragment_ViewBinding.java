/*
 * Connects SalesmanFragment to its layout. The constructor finds mBanner and the three buttons in
 * the given root view and casts each to its field type. It also routes each button's click to
 * onViewClicked. unbind clears those fields and listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package com.wj.app.skyeye.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;
import com.youth.banner.Banner;

public class SalesmanFragment_ViewBinding implements Unbinder {
  private SalesmanFragment target;

  /**
   * The button views are kept here so unbind can detach their listeners after the fragment's
   * fields have been nulled.
   */
  private View mCodeView;

  private View mRankingView;

  private View mUnusualView;

  public SalesmanFragment_ViewBinding(final SalesmanFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with a message naming the field if the id is missing from the
    // layout or the view has another type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.mCode, "field 'mCode' and method 'onViewClicked'");
    target.mCode = Utils.castView(view, R.id.mCode, "field 'mCode'", TextView.class);
    mCodeView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable, posted after the first
    // click, has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRanking, "field 'mRanking' and method 'onViewClicked'");
    target.mRanking = Utils.castView(view, R.id.mRanking, "field 'mRanking'", TextView.class);
    mRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUnusual, "field 'mUnusual' and method 'onViewClicked'");
    target.mUnusual = Utils.castView(view, R.id.mUnusual, "field 'mUnusual'", TextView.class);
    mUnusualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalesmanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any repeated call fails the null
    // check above.
    this.target = null;

    target.mBanner = null;
    target.mCode = null;
    target.mRanking = null;
    target.mUnusual = null;

    mCodeView.setOnClickListener(null);
    mCodeView = null;
    mRankingView.setOnClickListener(null);
    mRankingView = null;
    mUnusualView.setOnClickListener(null);
    mUnusualView = null;
  }
}
