/*
 * View helpers that read values saved through SPUtils: one shows or hides a layout by the stored
 * groupFlag, the other fills a TextView with a given or stored company name.
 */
package com.wj.app.skyeye.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

public class SkyeyeUtils {

    public static void setGroupFlagLayout(LinearLayout add_ll){

        String groupFlag = SPUtils.getInstance().getString("groupFlag");
        int isGpFlag = 0;
        // An empty flag counts as 0; a non-empty one must be an integer string.
        isGpFlag = !StringUtils.isEmpty(groupFlag)?Integer.parseInt(groupFlag):0;
        if(isGpFlag == 1){
            add_ll.setVisibility(View.VISIBLE);
        }else{
            add_ll.setVisibility(View.GONE);
        }


    }

    public static void setCompanyName( TextView companyName, String name){
        String company = name;
        if (StringUtils.isEmpty(name)) {
            company = SPUtils.getInstance().getString("companyName");
        }
        // "ABCDEFG" shows as "ABCD..."; four or fewer characters stay as they are.
        if (company.length() > 4) {
            company = company.substring(0, 4) + "...";
        }
        companyName.setText(company);

    }
}
