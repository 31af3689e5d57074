/*
 * Pages a ViewPager through a fixed list of ImageViews, one page per image. Each page's key object
 * is the ImageView itself, which is why isViewFromObject compares by identity.
 */
package com.wj.app.skyeye.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * 新手引导页面的适配器
 */

public class GuideAdapter extends PagerAdapter {
    private ArrayList<ImageView> mImageList;

    public GuideAdapter(ArrayList<ImageView> mImageList) {
        this.mImageList = mImageList;

    }

    @Override
    public int getCount() {
        return mImageList.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes the view that instantiateItem added for this position; it must be detached
        // before the pager can add it again.
        container.removeView(mImageList.get(position));

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView(mImageList.get(position));

        return mImageList.get(position);
    }

}
