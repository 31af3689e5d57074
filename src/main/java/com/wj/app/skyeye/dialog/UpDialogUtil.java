package com.wj.app.skyeye.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.util.UpDateInterface;

/**
 * Offers a new version: its number and what changed. A forced update can't be put off; an optional one can.
 */
public class UpDialogUtil {

    public static void setPopWd(Activity activity, boolean isForce, String content, String version,
                                       final UpDateInterface<String> upDateInterface) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        ((TextView) view.findViewById(R.id.mTitle)).setText("发现新版本 " + version);
        ((TextView) view.findViewById(R.id.mText1)).setText(content);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(!isForce).create();
        View later = view.findViewById(R.id.cancel);
        later.setVisibility(isForce ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.mButton).setOnClickListener(v -> {
            dialog.dismiss();
            upDateInterface.OnCallback(version);
        });
        dialog.show();
    }
}
