/*
 * Shows a loading dialog holding a message and a looping frame animation, which starts as soon as
 * the object is built. The dialog cannot be cancelled by an outside touch unless
 * setCanceledOnTouchOutside changes that. show only posts message 0 to a main-looper handler,
 * which shows the dialog if it is not already showing, so show may be called from any thread.
 * dismiss removes that pending message before closing the dialog.
 */
package com.wj.app.skyeye.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wj.app.skyeye.R;

/**
 * 网络加载中动画
 */

public class ProgressView {
    public Dialog mDialog;
    private AnimationDrawable animationDrawable = null;
    /**
     * Handles message 0 on the main thread, so the dialog is only ever shown from there.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mDialog != null) {
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        }
    };

    public ProgressView(Context context, String message) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.progress_view, null);
        TextView messageTv = contentView.findViewById(R.id.progress_message);
        messageTv.setText(message);
        ImageView loadingImage = contentView.findViewById(R.id.progress_view);
            loadingImage.setImageResource(R.drawable.loading_animation);
        // The cast holds only while loading_animation is a frame-animation drawable; any other
        // drawable type throws ClassCastException.
        animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
        // Not one-shot, so the frames repeat until dismiss stops them.
        animationDrawable.setOneShot(false);
        animationDrawable.start();

        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(false); //点击外部不可以取消
    }

    public void show() {
        // Deferred, so a dismiss issued before the handler runs cancels this show.
        mHandler.sendEmptyMessage(0);
    }

    public void setCanceledOnTouchOutside(boolean b) {
        mDialog.setCanceledOnTouchOutside(b);
    }

    public void dismiss() {
        // A show still waiting to be handled is dropped. Stops the animation only if the dialog
        // was still showing.
        mHandler.removeMessages(0);
        if (mDialog.isShowing()) {
            mDialog.dismiss();
            animationDrawable.stop();
        }
    }
}
