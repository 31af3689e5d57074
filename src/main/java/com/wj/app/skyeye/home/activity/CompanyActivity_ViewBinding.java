/*
 * Fills CompanyActivity's annotated fields from views in its layout, and sends clicks on the
 * company-name header and the back button to onViewClicked. The constructor finds each required
 * view by id and casts it to the field's type. unbind nulls the fields and detaches both
 * listeners, and it can succeed only once.
 */
package com.wj.app.skyeye.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.view.SideBar;

public class CompanyActivity_ViewBinding implements Unbinder {
  private CompanyActivity target;

  /**
   * Kept so unbind can remove the click listener from the company-name header.
   */
  private View view7f0801aa;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view7f080083;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
    this.target = target;

    View view;
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.mCompanyName, "field 'mCompanyName'", TextView.class);
    // findRequiredView fails with this description when the id is missing; the debouncing listener
    // ignores repeat clicks that come in quick succession.
    view = Utils.findRequiredView(source, R.id.mCompanyName_Layout, "field 'mCompanyNameLayout' and method 'onViewClicked'");
    target.mCompanyNameLayout = Utils.castView(view, R.id.mCompanyName_Layout, "field 'mCompanyNameLayout'", LinearLayout.class);
    view7f0801aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRView = Utils.findRequiredViewAsType(source, R.id.mXR, "field 'mRView'", RecyclerView.class);
    target.mImageOpen = Utils.findRequiredViewAsType(source, R.id.mImage_open, "field 'mImageOpen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f080083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.XRPop = Utils.findRequiredViewAsType(source, R.id.XR_Pop, "field 'XRPop'", RecyclerView.class);
    target.mCompanyPop = Utils.findRequiredViewAsType(source, R.id.com_pop, "field 'mCompanyPop'", LinearLayout.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.mNumber, "field 'mNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompanyName = null;
    target.mCompanyNameLayout = null;
    target.mRView = null;
    target.mImageOpen = null;
    target.back = null;
    target.dialog = null;
    target.sideBar = null;
    target.XRPop = null;
    target.mCompanyPop = null;
    target.mNumber = null;

    view7f0801aa.setOnClickListener(null);
    view7f0801aa = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
  }
}
