/*
 * Checks the web tabs of the main screen, the standalone outside web screen and the bridge methods
 * their pages call. Each test logs in first, because the loaded URLs carry the stored token, user
 * and company. The tests then read the URL or the last JavaScript the WebView evaluated. Where a
 * bridge method opens another screen, the test picks that screen's intent off the shadow activity
 * and feeds a result back. The tests then check what the page was told.
 */
package com.wj.app.skyeye.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.king.mlkit.vision.camera.CameraScan;
import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.ConfigAction;
import com.wj.app.skyeye.ConfigString;
import com.wj.app.skyeye.MainActivity;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.BaiDuAddressBean;
import com.wj.app.skyeye.home.activity.BaiDuSearchActivity;
import com.wj.app.skyeye.home.webview.OutsideWebViewActivity;
import com.wj.app.skyeye.login.LoginActivity;
import com.wj.app.skyeye.qrcode.ScannerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 10, 12, 14 and 15: the web tabs, the outside web screen, and what their pages ask of the app. */
public class WebTabsTest extends AppTest {

    /**
     * Robolectric's shadow WebView records only the latest evaluateJavascript or javascript: load,
     * so each assertion must read this straight after the call that produced it.
     */
    private static String lastJs(android.view.View view) {
        return shadowOf(webView(view)).getLastEvaluatedJavascript();
    }

    @Test
    public void orderTabLoadsTheCompanysPageAndReloadsOnACompanyChange() throws Exception {
        logIn("admin", "123456");
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.tab_order));
        // The pager adapter holds the tab fragments by position, and the order tab sits at index
        // 1.
        OrderFragment order = (OrderFragment) ((TabFragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(1);
        String url = loadedUrl(order.getView());
        // The token changes with each login, so the URL is checked by its fixed prefix and suffix
        // only; companyId=101 is the company stored by the admin login.
        assertTrue(url, url.startsWith("http://127.0.0.1:8765/h5/order?token="));
        assertTrue(url, url.endsWith("&userId=u1&version=1.3.0&isAuth=true&model=1&groupFlag=1&companyId=101"));

        // The stored company id and the event both carry 102, so the reload yields companyId=102
        // whichever of the two the fragment reads.
        com.blankj.utilcode.util.SPUtils.getInstance().put("spCompanyId", "102");
        LiveEventBus.get(ConfigAction.RefreshFragmeng).post("102");
        // The event is delivered through the main looper, so it must be drained before the
        // reloaded URL is read.
        idle();
        assertTrue(loadedUrl(order.getView()).endsWith("&companyId=102"));
    }

    @Test
    public void personalPageLoadsAndItsBridgeChecksForAnUpdate() throws Exception {
        logIn("admin", "123456");
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.tab_personal));
        PersonalFragment personal = (PersonalFragment) ((TabFragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(3);
        assertTrue(loadedUrl(personal.getView()).startsWith("http://127.0.0.1:8765/h5/mine?token="));
        // The fragment registers itself as the page's Login JavaScript interface, so bridge calls
        // from the page reach its methods directly.
        assertTrue(shadowOf(webView(personal.getView())).getJavascriptInterface("Login") == personal);

        personal.setupdate("1");
        // The update offer is shown after a server round trip, so the test polls for the dialog
        // before reading its text.
        await("the update offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        text(main, "发现新版本 1.4.0");

        // WebView calls JavaScript interface methods off the main thread, so the call is made from
        // a separate thread. The join and idle then let the work it posts to the main looper run
        // before the dialog text is checked.
        Thread bridge = new Thread(() -> personal.introductionLogin("1"));
        bridge.start();
        bridge.join();
        idle();
        text(main, "确定退出登录吗？");

        // Re-creating the fragment's view must load the mine page again with a fresh token prefix.
        newView(main, personal);
        assertTrue(loadedUrl(personal.getView()).startsWith("http://127.0.0.1:8765/h5/mine?token="));
    }

    @Test
    public void outsidePageOpensLinksScansAndLogsOut() throws Exception {
        // Granting every permission up front stops the scan and location paths from stopping at a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        logIn("sales", "123456");
        MainActivity main = mainScreen();
        OutsideFragment outside = (OutsideFragment) ((TabFragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        String url = loadedUrl(outside.getView());
        assertTrue(url, url.startsWith("http://127.0.0.1:8765/ptjm/home?token="));
        // The sales account is u2, and its role values appear at the end of the outside home URL.
        assertTrue(url, url.endsWith("&isAuth=true&model=1&userId=u2&bwRoleType=2&accountType=2"));

        outside.nativeLinkPage("/order/list");
        // nativeLinkPage passes its path unchanged to the outside web screen under
        // ConfigString.bundleKey.
        assertEquals("/order/list", started(main, OutsideWebViewActivity.class).getStringExtra(ConfigString.bundleKey));

        outside.scan();
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // A fragment's request code is carried in the low 16 bits of the activity-level code, so
        // masking with 0xffff recovers the code the fragment expects in onActivityResult.
        outside.onActivityResult(scan.requestCode & 0xffff, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, "TC0002"));
        // The scanned text is handed back to the page wrapped in a scanningCode_h5 call.
        assertEquals("javascript:scanningCode_h5('TC0002')", lastJs(outside.getView()));

        outside.logOut("1");
        // The log-out goes through the server before the stored flag is cleared, so the test waits
        // for isLogin to turn false. It then checks that the server recorded u2.
        await("the log-out", () -> !com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("isLogin"));
        assertTrue(server.logOuts.contains("u2"));
        started(main, LoginActivity.class);
    }

    @Test
    public void outsidePageAsksForLocationAndOnceAllowedOnlyLocates() throws Exception {
        // The skyeye.location property supplies the location fix that the app reads during the
        // test.
        System.setProperty("skyeye.location", "31.2290,121.5190");
        logIn("sales", "123456");
        MainActivity main = mainScreen();
        OutsideFragment outside = (OutsideFragment) ((TabFragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        // Opening the outside tab requests location permissions by itself; the test takes that
        // request to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Clearing the address first means the wait below can end only on a fix produced by this
        // grant.
        ConfigString.address = "";
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // reads as granted.
        outside.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        await("the fix", () -> !ConfigString.address.isEmpty());
        // Each activity started after the grant is drained. None may name a component of its own,
        // so the grant only locates and opens no further screen.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            assertNull(next.intent.getComponent());
        }
    }

    @Test
    public void outsideWebScreenAnswersLocationScanAndPhotoAndCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("skyeye.location", "31.2290,121.5190");
        logIn("sales", "123456");
        OutsideWebViewActivity web = start(OutsideWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OutsideWebViewActivity.class).putExtra(ConfigString.bundleKey, "/order/list"));
        assertEquals("http://127.0.0.1:8765/ptjm/order/list", loadedUrl(web));
        await("the fix", () -> !ConfigString.address.isEmpty());

        // Type 1 answers at once with the current fix, serialized as JSON inside a
        // nativeMapPostionPointHandler call. The fix 31.2290 shows up as 31.229.
        web.getLocationAddress("{\"type\":\"1\"}");
        String located = lastJs(web.getWindow().getDecorView());
        assertTrue(located, located.startsWith("javascript:nativeMapPostionPointHandler('{"));
        assertTrue(located, located.contains("\"address\":\"上海市浦东新区张杨路500号\"") && located.contains("\"lat\":31.229"));

        // Type 2 opens the map picker instead, and its result is then passed to the page.
        web.getLocationAddress("{\"type\":\"2\"}");
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(BaiDuSearchActivity.class.getName(), pick.intent.getComponent().getClassName());
        BaiDuAddressBean picked = new BaiDuAddressBean();
        picked.setName("陆家嘴中心");
        picked.setCity("上海市");
        // receiveResult routes the picked bean through the activity's own onActivityResult, as a
        // real return from the picker would.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("bean", picked));
        String chosen = lastJs(web.getWindow().getDecorView());
        assertTrue(chosen, chosen.contains("\"name\":\"陆家嘴中心\"") && chosen.contains("\"city\":\"上海市\""));

        web.scan();
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(web).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, "TC0001"));
        assertEquals("javascript:scanningCode_h5('TC0001')", lastJs(web.getWindow().getDecorView()));

        // A 2000x1500 PNG is written to the cache directory. The skyeye.camera.photo property
        // points the capture screen at it, so the photo path runs without a camera.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        Bitmap big = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        big.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            big.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("skyeye.camera.photo", photo.getPath());
        web.photograph("1");
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(web).getNextStartedActivityForResult();
        // Running the capture activity with the camera intent yields the result code and intent it
        // would return, and these are fed back to the web screen.
        Activity capture = Robolectric.buildActivity(com.lxj.matisse.CaptureActivity.class, camera.intent).setup().get();
        shadowOf(web).receiveResult(camera.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // The photo is uploaded before the page is told, so the test polls until the last
        // JavaScript is a photograph_h5 call carrying the server's file URL.
        await("the photo's upload", () -> lastJs(web.getWindow().getDecorView()).startsWith("javascript:photograph_h5"));
        String sent = lastJs(web.getWindow().getDecorView());
        assertTrue(sent, sent.contains("\"fileType\":\"1\"") && sent.contains("\"url\":\"http://127.0.0.1:8765/files/"));

        // finishActivity, when called from the page, must finish the web screen.
        web.finishActivity();
        assertTrue(web.isFinishing());
    }
}
