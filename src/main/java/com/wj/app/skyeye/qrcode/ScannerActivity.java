/*
 * Camera screen that scans barcodes and hands one decoded value back to the screen that started
 * it. The base scan activity inflates getLayoutId and calls initUI, which binds the back button,
 * and initCameraScan, which turns on beep and vibration. Each analysed frame reaches
 * onScanResultCallback. There analysis is paused while the frame is handled. Then either the one
 * code's display text goes back under CameraScan.SCAN_RESULT with RESULT_OK, or analysis starts
 * again.
 */
package com.wj.app.skyeye.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.mlkit.vision.barcode.QRCodeCameraScanActivity;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.CameraScan;
import com.wj.app.skyeye.R;

import java.util.List;

/**
 * Description: 二维码扫描入口界面
 */
public class ScannerActivity extends QRCodeCameraScanActivity  {



    private ImageView ivResult;
    private LinearLayout mBack;

    List<Barcode> results = null;

    @Override
    public int getLayoutId() {
        return R.layout.qrcode_scan_activity;
    }


    @Override
    public void onScanResultCallback(AnalyzeResult<List<Barcode>> result) {
        results=result.getResult();

        // Paused before deciding, so no further frame is analysed while this one is handled or the
        // screen finishes.
        getCameraScan().setAnalyzeImage(false);
        //这里只处理一个条码的情况
        if (results.size()==1){
            Intent intent = new Intent();
            intent.putExtra(CameraScan.SCAN_RESULT, results.get(0).getDisplayValue());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // Several codes in one frame: keep scanning until only one is seen.
            getCameraScan().setAnalyzeImage(true);
        }
    }

    @Override
    public void initUI() {
        super.initUI();
        ivResult = findViewById(R.id.ivResult);
        mBack = findViewById(R.id.mBack);
        setOnClick();

    }


    @Override
    public void initCameraScan() {
        super.initCameraScan();
        //根据需要设置CameraScan相关配置
        getCameraScan().setPlayBeep(true).setVibrate(true);
    }

    private void setOnClick (){
        // Back finishes without setResult, so the caller gets RESULT_CANCELED and no scan value.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
