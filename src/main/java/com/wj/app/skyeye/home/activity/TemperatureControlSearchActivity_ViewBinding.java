/*
 * Connects TemperatureControlSearchActivity's annotated fields and click method to its views. The
 * constructor looks up each id in the source view, stores the views in the activity, and gives the
 * back and search icons debouncing listeners that call onViewClicked. unbind undoes all of this
 * and may run only once.
 */
package com.wj.app.skyeye.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.view.VerticalXRecyclerView;

public class TemperatureControlSearchActivity_ViewBinding implements Unbinder {
  private TemperatureControlSearchActivity target;

  /**
   * Kept so unbind can remove the click listener from the back icon.
   */
  private View view7f080081;

  /**
   * Kept for the same reason, for the search icon.
   */
  private View view7f0800d9;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public TemperatureControlSearchActivity_ViewBinding(TemperatureControlSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TemperatureControlSearchActivity_ViewBinding(final TemperatureControlSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.mSearchEdit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSearchImage, "field 'mSearchImage' and method 'onViewClicked'");
    target.mSearchImage = Utils.castView(view, R.id.mSearchImage, "field 'mSearchImage'", ImageView.class);
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", VerticalXRecyclerView.class);
  }

  @Override
  public void unbind() {
    TemperatureControlSearchActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSearchEdit = null;
    target.mSearchImage = null;
    target.mRecyclerView = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
  }
}
