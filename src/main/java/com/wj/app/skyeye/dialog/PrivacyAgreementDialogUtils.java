/*
 * Shows a consent dialog that cannot be dismissed by touching outside it or by back. Its text
 * contains two clickable titles, each opening PrivacyAgreementActivity with a different extra.
 * setDialog must run first, because it stores the context and inflated view that initView,
 * initData and both span classes use. initView must come before initData, because initData writes
 * into the TextView that initView finds. Each button dismisses the dialog and reports to the
 * caller's UpDateInterface callback.
 */
package com.wj.app.skyeye.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.home.webview.PrivacyAgreementActivity;
import com.wj.app.skyeye.util.UpDateInterface;

public class PrivacyAgreementDialogUtils {


    private TextView PrivacyAgreementText;
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    private View view;
    /**
     * The activity used for resources and for starting PrivacyAgreementActivity, set only by
     * setDialog.
     */
    private Activity context;

    /**
     * Each call builds a new dialog and overwrites the stored fields, so an instance tracks only
     * the most recently shown dialog.
     */
    public void setDialog(Activity context, UpDateInterface<String> mInterface) {
        this.context = context;

        LayoutInflater factory = LayoutInflater.from(context);//提示框
        view = factory.inflate(R.layout.dialog_privacy, null, false);
        builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        // setContentView comes after show() because AlertDialog installs its own layout when first
        // shown, which would replace a view set beforehand.
        alertDialog.show();
        alertDialog.setContentView(view);

        // Turning off both cancel paths means the dialog can close only through the two buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        //宽度为屏幕宽度的0.8
        DialogUtils.setDialogWindow((int) (DialogUtils.getScreenWidth(context) * 0.8), alertDialog);
        //初始化控件
        initView(mInterface);
        //数据
        initData(mInterface);
    }

    /**
     * Both buttons dismiss the dialog first and then invoke the callback, so the callback runs
     * after the dialog has closed.
     */
    private void initView(UpDateInterface mInterface) {
        PrivacyAgreementText = view.findViewById(R.id.pa_text);
        TextView cancelTv = view.findViewById(R.id.pa_bt);
        TextView determineTv = view.findViewById(R.id.pa_bt1);

        // pa_bt reports the string "1" to the callback.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mInterface.OnCallback("1");
            }
        });
        // pa_bt1 reports an empty string, and the callback tells the two buttons apart by this
        // value.
        determineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mInterface.OnCallback("");
            }
        });
    }

    /**
     * The displayed text is the two strings joined together, and all span offsets are measured
     * from the end of the first one.
     */
    private void initData(UpDateInterface udi) {
        String appName = context.getResources().getString(R.string.app_name);

        String PrivacyAgreementStr = "欢迎使用" + appName + "，" + appName + "非常重视保护您的隐私及个人权益。您在使用" + appName + "平台提供的服务时，请认真阅读并同意";

        // The span offsets depend on this exact prefix: the first title is 6 characters including
        // its brackets, then 1 joining character, then the second title of 6 characters.
        String PrivacyAgreementStr1 = "《用户协议》和《隐私协议》，" + appName + "将按照协议内容收集、使用、共享、保护您的个人信息。";


        SpannableString spannableString = new SpannableString(PrivacyAgreementStr + PrivacyAgreementStr1);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.app_style));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.app_style));

        // With L = PrivacyAgreementStr.length(), the first range [L, L+6) covers the first
        // bracketed title, and the second range [L+7, L+13) skips the joining character and covers
        // the second title. Rewording PrivacyAgreementStr1 requires updating these offsets, while
        // rewording PrivacyAgreementStr does not.
        spannableString.setSpan(foregroundColorSpan, PrivacyAgreementStr.length(), PrivacyAgreementStr.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, PrivacyAgreementStr.length() + 7, PrivacyAgreementStr.length() + 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The click spans use the same two ranges as the color spans, so each colored title is
        // also the one that responds to taps.
        spannableString.setSpan(new UserAgreementSpan(), PrivacyAgreementStr.length(), PrivacyAgreementStr.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new PrivacyAgreementSpan(), PrivacyAgreementStr.length() + 7, PrivacyAgreementStr.length() + 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        PrivacyAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        PrivacyAgreementText.setText(spannableString);

    }

    /**
     * Inner, not static, so it can reach the enclosing instance's context for colors and for
     * starting the activity.
     */
    public class UserAgreementSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint tp) {
            // The superclass applies the default link color and underline, and the next two lines
            // override both.
            super.updateDrawState(tp);
            tp.setColor(context.getResources().getColor(R.color.app_style));
            tp.setUnderlineText(false); //去掉下划线
        }

        @Override
        public void onClick(View widget) {
            Intent il = new Intent(context, PrivacyAgreementActivity.class);
            // Only this extra value differs between the two spans: t_userAgmt here, t_privacyAgmt
            // in PrivacyAgreementSpan.
            il.putExtra("privacyAgreement", "t_userAgmt");
            context.startActivity(il);
        }
    }


    /**
     * Same as UserAgreementSpan except for the extra value it passes.
     */
    public class PrivacyAgreementSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint tp) {
            super.updateDrawState(tp);
            tp.setColor(context.getResources().getColor(R.color.app_style));
            tp.setUnderlineText(false); //去掉下划线
        }

        @Override
        public void onClick(View widget) {
            Intent il = new Intent(context, PrivacyAgreementActivity.class);
            il.putExtra("privacyAgreement", "t_privacyAgmt");
            context.startActivity(il);
        }
    }


}
