/*
 * Reads JSON files bundled in the app's assets and parses them with Gson into result beans for the
 * home, warning, temperature-control, number and normal modules. It also reads saved preferences
 * to decide login state and to fill the home title bar. Each getData method follows one path:
 * loadJsonDataFromAssets returns the whole file as one string, Gson maps it to the wrapper bean,
 * and only the bean's result part is returned. Preferences come from SPUtils's default instance,
 * so the values stored there under appToken, groupFlag and companyName decide what the title bar
 * shows.
 */
package com.wj.app.skyeye.home.viewmodel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.wj.app.skyeye.base.MyApplication;
import com.wj.app.skyeye.bean.TemperatureControlDataBean;
import com.wj.app.skyeye.homefragment.bean.HomeFragmentDataBean;
import com.wj.app.skyeye.homefragment.bean.WarningDateBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class HomeUtils {
    //获取首页数据
    public static HomeFragmentDataBean.ResultBean getData() {
        String json = loadJsonDataFromAssets("homedata.json");
        Gson gson = new Gson();
        HomeFragmentDataBean bean = gson.fromJson(json, HomeFragmentDataBean.class);
        return bean.getResult();
    }

    //获取预警模块的数据
    public static WarningDateBean.ResultBean getDataWarning() {
        String json = loadJsonDataFromAssets("warningdate.json");
        Gson gson = new Gson();
        WarningDateBean bean = gson.fromJson(json, WarningDateBean.class);
        return bean.getResult();
    }

    //获取温控模块的数据
    public static TemperatureControlDataBean.ResultBean getDataControl() {
        String json = loadJsonDataFromAssets("control.json");
        Gson gson = new Gson();
        TemperatureControlDataBean bean = gson.fromJson(json, TemperatureControlDataBean.class);
        return bean.getResult();
    }

    //数量模块的数据
    public static TemperatureControlDataBean.ResultBean getDataNumber() {
        // number.json is parsed with the same TemperatureControlDataBean type as control.json and
        // zhengc.json, so all three files must share that shape.
        String json = loadJsonDataFromAssets("number.json");
        Gson gson = new Gson();
        TemperatureControlDataBean bean = gson.fromJson(json, TemperatureControlDataBean.class);
        return bean.getResult();
    }

    //正常模块的数据
    public static TemperatureControlDataBean.ResultBean getDataZhengc() {
        String json = loadJsonDataFromAssets("zhengc.json");
        Gson gson = new Gson();
        TemperatureControlDataBean bean = gson.fromJson(json, TemperatureControlDataBean.class);
        return bean.getResult();
    }

    //读取本地json数据
    private static String loadJsonDataFromAssets(String jsonName) {
        // Lines are appended with no separator, so line breaks are dropped; in JSON a newline only
        // separates tokens, so parsing is unaffected. On an IOException the stack trace is printed
        // and whatever was read so far is returned.
        StringBuffer sb = new StringBuffer();
        try {
            InputStreamReader isr = new InputStreamReader(MyApplication.getInstance().getAssets().open(jsonName));
            BufferedReader br = new BufferedReader(isr);
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    //判断是否登录
    public static boolean isLogin() {
        // Login is judged only by a non-empty appToken in preferences; no other check is made.
        String mToken = SPUtils.getInstance().getString("appToken");
        if (!StringUtils.isEmpty(mToken)) {
            return true;
        } else {
            return false;
        }
    }

    public static void titleView(TextView mTitle, LinearLayout mGroupLayout, TextView mCompanyName) {
        mTitle.setText("首页");
        String s = SPUtils.getInstance().getString("groupFlag");
        // A missing or empty groupFlag counts as 0; a stored value that is not an integer makes
        // parseInt throw NumberFormatException.
        int groupFlag = StringUtils.isEmpty(s) ? 0 : Integer.parseInt(SPUtils.getInstance().getString("groupFlag"));

        // Only a flag of exactly 1 shows the group layout; any other value uses GONE, so the
        // layout also takes no space.
        if (groupFlag == 1) {
            mGroupLayout.setVisibility(View.VISIBLE);
        } else {
            mGroupLayout.setVisibility(View.GONE);
        }
        if (HomeUtils.isLogin()) {
            String name = SPUtils.getInstance().getString("companyName");

            // Names longer than four characters are cut to the first four plus "...", so a
            // six-character name shows four characters and the ellipsis. When not logged in, the
            // company name view keeps whatever text it had.
            if (name.length() > 4) {
                mCompanyName.setText(name.substring(0, 4) + "...");
            } else {
                mCompanyName.setText(name);
            }
        }
    }
}
