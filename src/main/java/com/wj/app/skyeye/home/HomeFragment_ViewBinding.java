package com.wj.app.skyeye.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.view.VerticalXRecyclerView;

/**
 * Connects the fragment's bound fields to views inside source.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearch'", ImageView.class);
    target.mPop = Utils.findRequiredViewAsType(source, R.id.name_pop, "field 'mPop'", TextView.class);
    target.mOpen = Utils.findRequiredViewAsType(source, R.id.mImage_open, "field 'mOpen'", ImageView.class);
    target.mVerticalXRecyclerView = Utils.findRequiredViewAsType(source, R.id.verXRview, "field 'mVerticalXRecyclerView'", VerticalXRecyclerView.class);
    target.mLayput = Utils.findRequiredViewAsType(source, R.id.pop_layput, "field 'mLayput'", LinearLayout.class);
    target.abnormal_number = Utils.findRequiredViewAsType(source, R.id.abnormal_Number, "field 'abnormal_number'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSearch = null;
    target.mPop = null;
    target.mOpen = null;
    target.mVerticalXRecyclerView = null;
    target.mLayput = null;
    target.abnormal_number = null;
    target.backLayout = null;
  }
}
