/*
 * Shows a list of strings in a vertical RecyclerView inside an AlertDialog, using DialogAdapter.
 * The dialog's height is half the screen when the list has more than five entries and wraps its
 * content otherwise. The dialog is shown first, its view is set and its height applied, and the
 * adapter is attached last.
 */
package com.wj.app.skyeye.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.home.adapter.DialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class TemperatureControlDialog {

    /**
     * The list must be non-null, because setDialogHeight calls size() on it before the adapter
     * receives the list.
     */
    public static void setDialog(Activity context, ArrayList<String> list) {
        LayoutInflater factory = LayoutInflater.from(context);//提示框
        View view = factory.inflate(R.layout.item_dialog, null, false);
        final RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // 设置RecyclerView管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.create();
        // The view is set after show() for the same reason as in the other dialogs: AlertDialog
        // installs its own layout on first show.
        alertDialog.show();
        alertDialog.setContentView(view);

        // Only the height is changed here, and the width stays at the window's default.
        setDialogHeight(context, list, alertDialog);
        DialogAdapter dialogAdapter = new DialogAdapter(context);
        dialogAdapter.setList(list);
        mRecyclerView.setAdapter(dialogAdapter);
        dialogAdapter.notifyDataSetChanged();
    }

    /**
     * Display.getHeight gives the screen height in pixels, so on a 1920-pixel-high display a list
     * of six or more entries gets a height of 960.
     */
    private static void setDialogHeight(Activity context, List list, AlertDialog alertDialog) {
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        if (list.size() > 5) {
            p.height = (int) (d.getHeight() * 0.5);   //高度设置为屏幕的0.5
        }
        // This condition is the exact complement of the one above, so exactly one height is
        // applied. With five or fewer entries, the dialog wraps its content.
        if (list.size() <= 5) {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度随内容
        }
        alertDialog.getWindow().setAttributes(p);     //设置生效
    }
}
