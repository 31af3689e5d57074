/*
 * Orders city-sort entries by their citySort key. "@" sorts before everything, "#" after
 * everything, and any other pair falls back to String.compareTo.
 */
package com.wj.app.skyeye.view;

import com.wj.app.skyeye.bean.CompanyDateBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CompanyDateBean.ResultBean.SortValueBean> {
    @Override
    public int compare(CompanyDateBean.ResultBean.SortValueBean o1, CompanyDateBean.ResultBean.SortValueBean o2) {
        // A null citySort on o1 throws here. Equal keys, "@" and "#" among them, compare equal.
        if (o1.getCitySort().equals(o2.getCitySort())) {
            return 0;
        }
        // Example: o1 "B" and o2 "#" return -1 here, so B precedes #; "A" against "B" falls
        // through to compareTo and gives a negative value.
        if (o1.getCitySort().equals("@")
                || o2.getCitySort().equals("#")){
            return  -1;
        }else if (o1.getCitySort().equals("#")
                || o2.getCitySort().equals("@")){
            return  1;
        }else{
            return o1.getCitySort().compareTo(o2.getCitySort());
        }
    }
}
