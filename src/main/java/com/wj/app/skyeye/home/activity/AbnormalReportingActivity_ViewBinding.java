/*
 * Links AbnormalReportingActivity's annotated fields to views found under a root view and sends
 * clicks on six of them to onViewClicked. The constructor with one argument uses the window's
 * decor view as that root. Each lookup goes through Utils, which fails with a message naming the
 * field when a required id is absent. unbind then clears the fields and listeners, and a second
 * call fails.
 */
package com.wj.app.skyeye.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.app.skyeye.R;

public class AbnormalReportingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private AbnormalReportingActivity target;

  /**
   * The six views that receive click listeners are kept so that unbind can remove the listeners
   * again.
   */
  private View mLiftView;

  private View mDoorheadPhotoView;

  private View mPileHeadPhotoView;

  private View mRealisticSceneView;

  private View mVideoScreenView;

  private View mCommitView;

  public AbnormalReportingActivity_ViewBinding(AbnormalReportingActivity target) {
    // The decor view only holds the layout's views after setContentView, so binding must happen
    // after initContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AbnormalReportingActivity_ViewBinding(final AbnormalReportingActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up, cast to its field type, kept, and given a listener. The
    // message names both the field and the method so a missing id is reported clearly.
    view = Utils.findRequiredView(source, R.id.mLift, "field 'mLift' and method 'onViewClicked'");
    target.mLift = Utils.castView(view, R.id.mLift, "field 'mLift'", ImageView.class);
    mLiftView = view;
    // The debouncing listener ignores a click that comes before an earlier debounced click has
    // been released, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views without a click handler are looked up and cast in one step, and no reference to
    // them is kept here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mTraceabilityCode = Utils.findRequiredViewAsType(source, R.id.mTraceabilityCode, "field 'mTraceabilityCode'", TextView.class);
    target.mAttributableCompany = Utils.findRequiredViewAsType(source, R.id.mAttributableCompany, "field 'mAttributableCompany'", TextView.class);
    target.mWarehouse = Utils.findRequiredViewAsType(source, R.id.mWarehouse, "field 'mWarehouse'", TextView.class);
    target.mStore = Utils.findRequiredViewAsType(source, R.id.mStore, "field 'mStore'", TextView.class);
    target.mCause = Utils.findRequiredViewAsType(source, R.id.mCause, "field 'mCause'", EditText.class);
    target.mStoreEditText = Utils.findRequiredViewAsType(source, R.id.mStoreEditText, "field 'mStoreEditText'", EditText.class);
    target.mEditNumber = Utils.findRequiredViewAsType(source, R.id.mEditNumber, "field 'mEditNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDoorheadPhoto, "field 'mDoorheadPhoto' and method 'onViewClicked'");
    target.mDoorheadPhoto = Utils.castView(view, R.id.mDoorheadPhoto, "field 'mDoorheadPhoto'", ImageView.class);
    mDoorheadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPileHeadPhoto, "field 'mPileHeadPhoto' and method 'onViewClicked'");
    target.mPileHeadPhoto = Utils.castView(view, R.id.mPileHeadPhoto, "field 'mPileHeadPhoto'", ImageView.class);
    mPileHeadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRealisticScene, "field 'mRealisticScene' and method 'onViewClicked'");
    target.mRealisticScene = Utils.castView(view, R.id.mRealisticScene, "field 'mRealisticScene'", ImageView.class);
    mRealisticSceneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVideoScreen, "field 'mVideoScreen' and method 'onViewClicked'");
    target.mVideoScreen = Utils.castView(view, R.id.mVideoScreen, "field 'mVideoScreen'", ImageView.class);
    mVideoScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", TextView.class);
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AbnormalReportingActivity target = this.target;
    // Calling unbind twice fails here rather than nulling fields on an activity that may already
    // be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.mLift = null;
    target.mTitle = null;
    target.mTraceabilityCode = null;
    target.mAttributableCompany = null;
    target.mWarehouse = null;
    target.mStore = null;
    target.mCause = null;
    target.mStoreEditText = null;
    target.mEditNumber = null;
    target.mDoorheadPhoto = null;
    target.mPileHeadPhoto = null;
    target.mRealisticScene = null;
    target.mVideoScreen = null;
    target.mCommit = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    mLiftView.setOnClickListener(null);
    mLiftView = null;
    mDoorheadPhotoView.setOnClickListener(null);
    mDoorheadPhotoView = null;
    mPileHeadPhotoView.setOnClickListener(null);
    mPileHeadPhotoView = null;
    mRealisticSceneView.setOnClickListener(null);
    mRealisticSceneView = null;
    mVideoScreenView.setOnClickListener(null);
    mVideoScreenView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
