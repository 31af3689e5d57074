/*
 * Static helpers for forms and display: they check and trim numeric strings, colour part of a
 * text, limit EditText input, hash strings to hex MD5, check connectivity and format a past time.
 * Each method stands alone, and validators report through return values.
 */
package com.wj.app.skyeye.util;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {


    //从第5位字符起到末尾标色
    public static SpannableString getLastSpannableString(String phone) {
        SpannableString finishCodes = new SpannableString(phone);
        // The string must have at least 5 characters; for "abcdefgh" only "fgh" is coloured.
        finishCodes.setSpan(new ForegroundColorSpan(Color.parseColor("#d86a41")), 5, (finishCodes).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//指定部分颜色

        return finishCodes;
    }

    /**
     * Returns s only when splitting on commas gives one piece: "A1" stays, "A1,B2" gives "", and
     * "A1," also stays because split drops trailing empty pieces.
     */
    public static String goodAllocationTwo(String s){
        if (TextUtils.isEmpty(s)){
            return "";
        }
        try {
            String[] split = s.split(",");
            if(split.length != 1){
                return "";
            }

        } catch (Exception e) {
            return "";
        }

        return s;
    }
    //不包含负数  最多四位小数
    public static String isFourNumber(String array,String msg){
        // An empty result means valid; otherwise the message of the first failing check comes
        // back, in the order empty, unparsable, negative, too many decimals.
        String result="";
        if(TextUtils.isEmpty(array)){
            result=msg+"不能为空";
            return result;
        }

        try{
            Float.parseFloat(array);
        }catch (Exception e){
            //不为空，则包含非法字符
            result="不能包含非法数字";
            return result;
        }

        if(Float.parseFloat(array)<0){
            result=msg+"不能小于0";
            return result;
        }
        // The whole string must be digits, optionally with 1 to 4 decimals: "2.5" passes, while
        // "3.14159" and "1e3" fail here though parseFloat accepted them.
        if(!array.matches("^([0-9]*)|([0-9]+\\.[0-9]{1,4})$")){
            result="仅支持四位小数";
            return result;
        }


        return result;
    }

    //限制只能输入1-9数字
    public static void limitInteger(EditText editText){
        // Only 1 to 9 can be typed, so zero, signs and dots are rejected.
        editText.setKeyListener(DigitsKeyListener
                .getInstance("123456789"));
    }



    public static String subZeroAndDot(String s){
        if (TextUtils.isEmpty(s)){
            return "";
        }
        // Only strings with a dot after the first character are trimmed: "12.500" becomes "12.5",
        // "12.000" becomes "12" via "12.", while "100" and ".50" come back unchanged.
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    public static void setVisibility(View view, int viewStatus) {
        if (view != null && view.getVisibility() != viewStatus) {
            view.setVisibility(viewStatus);
        }
    }

    /**
     * Returns 32 lowercase hex characters of the MD5 of s's bytes in the platform default charset;
     * a null s also yields null, since the exception is caught.
     */
    public static final String MD5Format(String s) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f' };
        try {
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // >>> 为逻辑右移
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 判断字符串是否是数字
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Only ASCII digits count: "007" is true, "-1" and "1.5" false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public static boolean isNumber(String str) {
        /**
         * 判断字符串是否为数字，可带小数部分
         */
        Pattern p = Pattern.compile("^[0-9]+(\\.[0-9]*)?$");
        // "12" and "12." match, ".5" does not; str must not be null.
        Matcher m = p.matcher(str);
        return m.matches();

    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }


    /**
     * 倒退 days 天时间
     *
     * @param days
     * @return
     */
    public static String getData(float days) {
        // Days become milliseconds before subtracting: 1.5 days is 129,600,000 ms back, and
        // negative days give a future time in the default time zone.
        Date data = new Date(new Date().getTime()-(long)(days * (24 * 60 * 60 * 1000)));
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(data);
    }

    public static int getRow(String text){
        int i = 0;
        try {
            // Unparsable or null text leaves 0.
            i=Integer.parseInt(text);
        }catch (Exception e){
            e.printStackTrace();
        }
        return i;
    }

}
