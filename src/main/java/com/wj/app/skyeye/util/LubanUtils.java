/*
 * Compresses images with the Luban library through one shared instance. Every entry point skips
 * compression for images below the ignoreBy(100) threshold and starts work with launch(), so
 * results come back later through listener callbacks. The list overload that takes LubanInterface
 * waits for every input and hands back one list of output paths. The other three call
 * LubanAbnormalInterface once per successfully compressed file and drop failures.
 */
package com.wj.app.skyeye.util;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LubanUtils {
    //单例模式
    private volatile static LubanUtils instance = null;

    private LubanUtils() {
    }

    /**
     * Double-checked locking: the volatile field makes the second null check inside the lock see a
     * finished instance, so only one is created even when threads race.
     */
    public static LubanUtils getInstance() {
        if (instance == null) {
            synchronized (LubanUtils.class) {
                if (instance == null) {
                    instance = new LubanUtils();
                }
            }
        }
        return instance;
    }

    //压缩全部图片，全部完成后一起返回
    public void setSignLuban(Activity mActivity, ArrayList<String> photos, LubanInterface mLubanInterface) {
        // Both lists are created per call and captured by the listener, so separate calls never
        // share counts; errors is kept only to count failures.
        ArrayList<String> imagephotos = new ArrayList<>();
        ArrayList<Throwable> errors = new ArrayList<>();
        Luban.with(mActivity)
                .load(photos)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        imagephotos.add(file.getAbsolutePath());
                        // The callback fires once every input has succeeded or failed, with the
                        // paths of those that succeeded; an empty list never fires it. Paths are
                        // listed in the order onSuccess reports them.
                        if (imagephotos.size() + errors.size() == photos.size()) {
                            mLubanInterface.onClick(imagephotos);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        errors.add(e);
                        // Failures count toward completion too: with 3 inputs where 2 succeed and
                        // 1 fails, the callback fires once, with 2 paths, when the count reaches
                        // 3.
                        if (imagephotos.size() + errors.size() == photos.size()) {
                            mLubanInterface.onClick(imagephotos);
                        }
                    }
                }).launch();
    }
    //多张添加图片，每张压缩完成后返回
    public void setSignLuban(Activity mActivity, ArrayList<String> mArrayList, LubanAbnormalInterface mLubanInterface) {
        // Each success fires onClick separately and failures are ignored, so the caller cannot
        // tell when all inputs are done or how many paths to expect.
        Luban.with(mActivity)
                .load(mArrayList)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        mLubanInterface.onClick(file.getAbsolutePath());
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
    //压缩完成后返回出去的图片路径列表
    public interface LubanInterface {
        /**
         * Receives the successful output paths; the list is empty when every input failed.
         */
        void onClick(ArrayList<String> uri_image);
    }
    //添加图片
    public void setSignLuban(Activity mActivity, String path, LubanAbnormalInterface mLubanInterface) {
        // Single-path version; if compression fails, onClick is never called.
        Luban.with(mActivity)
                .load(path)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        mLubanInterface.onClick(file.getAbsolutePath());
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
    //添加异常描述图片
    public void setAbnormalLuban(Activity mActivity, ArrayList<String> mArrayList, LubanAbnormalInterface mLubanInterface) {
        // Behaves exactly like the list overload of setSignLuban that takes
        // LubanAbnormalInterface.
        Luban.with(mActivity)
                .load(mArrayList)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        mLubanInterface.onClick(file.getAbsolutePath());
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
    //压缩完成后返回出去的图片路径
    public interface LubanAbnormalInterface {
        void onClick(String uri_image);
    }
}
