/*
 * Wires MainActivity's view fields and tab click handlers to the inflated layout and releases them
 * again. The constructor looks up every id in the given root view and requires each to exist with
 * the right type. For the five tab containers it also installs a debouncing click listener that
 * forwards to onViewClicked, and it keeps those views so unbind can detach the listeners. unbind
 * clears every field on the activity and may run only once.
 */
package com.wj.app.skyeye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.app.skyeye.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MainActivity target;

    /**
     * Kept only so unbind can remove the click listeners these tab views were given.
     */
    private View homeTabView;
    private View orderTabView;
    private View temperatureControlTabView;
    private View personalTabView;
    private View outsideTabView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or, for typed lookups, if
        // the view has another class; the message names the field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.tView = Utils.findRequiredView(source, R.id.t_view, "field 'tView'");
        View view;
        // Each tab container is found once, cast to LinearLayout for its field, and reused as the
        // click target.
        view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onViewClicked'");
        target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", LinearLayout.class);
        homeTabView = view;
        // The debouncing listener drops further clicks until the first one has been handled, so a
        // rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_order, "field 'tabOrder' and method 'onViewClicked'");
        target.tabOrder = Utils.castView(view, R.id.tab_order, "field 'tabOrder'", LinearLayout.class);
        orderTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_temperature_control, "field 'tabTemperatureControl' and method 'onViewClicked'");
        target.tabTemperatureControl = Utils.castView(view, R.id.tab_temperature_control, "field 'tabTemperatureControl'", LinearLayout.class);
        temperatureControlTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_personal, "field 'tabPersonal' and method 'onViewClicked'");
        target.tabPersonal = Utils.castView(view, R.id.tab_personal, "field 'tabPersonal'", LinearLayout.class);
        personalTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_Outside, "field 'mImageOutside' and method 'onViewClicked'");
        target.mImageOutside = Utils.castView(view, R.id.tab_Outside, "field 'mImageOutside'", LinearLayout.class);
        outsideTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImage1 = Utils.findRequiredViewAsType(source, R.id.mImage_1, "field 'mImage1'", ImageView.class);
        target.mText1 = Utils.findRequiredViewAsType(source, R.id.mText1, "field 'mText1'", TextView.class);
        target.mImage2 = Utils.findRequiredViewAsType(source, R.id.mImage_2, "field 'mImage2'", ImageView.class);
        target.mText2 = Utils.findRequiredViewAsType(source, R.id.mText2, "field 'mText2'", TextView.class);
        target.mImage3 = Utils.findRequiredViewAsType(source, R.id.mImage_3, "field 'mImage3'", ImageView.class);
        target.mText3 = Utils.findRequiredViewAsType(source, R.id.mText3, "field 'mText3'", TextView.class);
        target.mImage4 = Utils.findRequiredViewAsType(source, R.id.mImage_4, "field 'mImage4'", ImageView.class);
        target.mText4 = Utils.findRequiredViewAsType(source, R.id.mText4, "field 'mText4'", TextView.class);
        target.mImage5 = Utils.findRequiredViewAsType(source, R.id.mImage_5, "field 'mImage5'", ImageView.class);
        target.mText5 = Utils.findRequiredViewAsType(source, R.id.mText5, "field 'mText5'", TextView.class);
        target.mTabNumber = Utils.findRequiredViewAsType(source, R.id.mTabNumber, "field 'mTabNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes any later unbind call fail here instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tView = null;
        target.tabHome = null;
        target.tabOrder = null;
        target.tabTemperatureControl = null;
        target.tabPersonal = null;
        target.mImageOutside = null;
        target.mImage1 = null;
        target.mText1 = null;
        target.mImage2 = null;
        target.mText2 = null;
        target.mImage3 = null;
        target.mText3 = null;
        target.mImage4 = null;
        target.mText4 = null;
        target.mImage5 = null;
        target.mText5 = null;
        target.mTabNumber = null;

        // Listeners are removed from the kept tab views so they no longer reference the activity.
        homeTabView.setOnClickListener(null);
        homeTabView = null;
        orderTabView.setOnClickListener(null);
        orderTabView = null;
        temperatureControlTabView.setOnClickListener(null);
        temperatureControlTabView = null;
        personalTabView.setOnClickListener(null);
        personalTabView = null;
        outsideTabView.setOnClickListener(null);
        outsideTabView = null;
    }
}
