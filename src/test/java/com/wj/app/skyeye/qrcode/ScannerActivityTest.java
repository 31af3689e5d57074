/*
 * Drives ScannerActivity through three ways out. The code a scan yields comes from the
 * skyeye.scan.code system property, and a hit must finish the screen with RESULT_OK and the value
 * under CameraScan.SCAN_RESULT. A frame holding two codes, passed straight to
 * onScanResultCallback, must leave the screen open until a pause and resume bring a single code.
 * The back view must finish with RESULT_CANCELED.
 */
package com.wj.app.skyeye.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.king.mlkit.vision.camera.AnalyzeResult;

import com.king.mlkit.vision.camera.CameraScan;
import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/** The scanner that jobs 14, 15, 17 and 18 open. */
public class ScannerActivityTest extends AppTest {

    @Test
    public void returnsTheCodeItSaw() throws Exception {
        // Set before the activity starts, so the first scan already sees it.
        System.setProperty("skyeye.scan.code", "TC0001");
        ScannerActivity scanner = start(ScannerActivity.class);
        await("the code", scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("TC0001", shadowOf(scanner).getResultIntent().getStringExtra(CameraScan.SCAN_RESULT));
    }

    /** A code as the camera sees it. */
    private static Barcode code(String value) {
        // The proxy answers every BarcodeSource method by return type alone: int gives 0, String
        // gives value, anything else null. So code("TC0001") answers TC0001 from every String
        // method of its source and has no bounds or corner points.
        return new Barcode((BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[]{BarcodeSource.class}, (proxy, method, args) -> method.getReturnType() == int.class ? 0
                        : method.getReturnType() == String.class ? value : null));
    }

    @Test
    public void aFrameWithSeveralCodesIsPassedOverAndScanningGoesOn() throws Exception {
        // Built through the controller rather than start, so the same instance can be paused and
        // resumed later.
        ActivityController<ScannerActivity> screen = Robolectric.buildActivity(ScannerActivity.class).setup();
        ScannerActivity scanner = screen.get();
        // Two values in one result: the screen must not choose either, so it is expected to stay
        // open.
        scanner.onScanResultCallback(new AnalyzeResult<>(Arrays.asList(code("TC0001"), code("TC0002"))));
        assertFalse(scanner.isFinishing());

        // Changed before the pause and resume, so the code seen once the screen comes back is
        // TC0002.
        System.setProperty("skyeye.scan.code", "TC0002");
        screen.pause().resume();
        await("the next frame's code", scanner::isFinishing);
        assertEquals("TC0002", shadowOf(scanner).getResultIntent().getStringExtra(CameraScan.SCAN_RESULT));
    }

    @Test
    public void backReturnsNothing() {
        ScannerActivity scanner = start(ScannerActivity.class);
        // No wait follows the click, so the result must be set and finish called while the click
        // is handled.
        click(scanner.findViewById(R.id.mBack));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
    }
}
