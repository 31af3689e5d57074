/*
 * Stand-in for the MLKit camera scan screen (README, "Stand-ins"): the library is not served and the camera is a
 * device. The code the camera "sees" is the setting skyeye.scan.code (a system property); once the screen is up it
 * is handed to onScanResultCallback as the served MLKit Barcode. With no setting nothing is seen.
 */
package com.king.mlkit.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.CameraScan;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public abstract class QRCodeCameraScanActivity extends AppCompatActivity {

    public static final String CODE_SETTING = "skyeye.scan.code";
    private final CameraScan cameraScan = new CameraScan();

    public abstract int getLayoutId();

    public abstract void onScanResultCallback(AnalyzeResult<List<Barcode>> result);

    public void initUI() {
        initCameraScan();
    }

    public void initCameraScan() {
    }

    public CameraScan getCameraScan() {
        return cameraScan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        final String code = System.getProperty(CODE_SETTING);
        if (code != null) {
            getWindow().getDecorView().post(() -> {
                if (cameraScan.isAnalyzeImage() && !isFinishing()) {
                    onScanResultCallback(new AnalyzeResult<>(Collections.singletonList(new Barcode(new Seen(code)))));
                }
            });
        }
    }

    /** What the camera saw: a QR code holding text. */
    private static class Seen implements BarcodeSource {
        private final String value;

        Seen(String value) {
            this.value = value;
        }

        @Override public int getFormat() { return Barcode.FORMAT_QR_CODE; }
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        @Override public Rect getBoundingBox() { return null; }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
        @Override public String getDisplayValue() { return value; }
        @Override public String getRawValue() { return value; }
        @Override public byte[] getRawBytes() { return value.getBytes(StandardCharsets.UTF_8); }
        @Override public Point[] getCornerPoints() { return null; }
    }
}
