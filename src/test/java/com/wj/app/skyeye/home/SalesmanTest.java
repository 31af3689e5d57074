/*
 * Covers the salesman side: the home page's four-picture banner, a scan button that waits for a
 * location before it opens the scanner, the trace page for a scanned code, an abnormal report, the
 * reports list and the ranking of salesmen. The report gets three photos and a video, then is
 * listed and reopened. The location, the camera photo and the camera video come from the system
 * properties skyeye.location, skyeye.camera.photo and skyeye.camera.video, which are set just
 * before the step that needs them. Files sent land in the stub server's uploads map, which is read
 * back to check the bytes.
 */
package com.wj.app.skyeye.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.king.mlkit.vision.camera.CameraScan;
import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.MainActivity;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.home.activity.AbnormalReportingActivity;
import com.wj.app.skyeye.home.activity.ActiveRankingActivity;
import com.wj.app.skyeye.home.activity.LookOverUnusualActivity;
import com.wj.app.skyeye.home.activity.ScanActivity;
import com.wj.app.skyeye.qrcode.ScannerActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Random;

/** Jobs 17 to 21: the salesman home, a scanned trace, an abnormal report, the reports and the ranking. */
public class SalesmanTest extends AppTest {

    private static void grantLocationAndCamera() {
        // Grants the camera, storage and both location permissions in advance, so no permission
        // request interrupts the flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static String textOf(RecyclerView list, int position, int id) {
        // The row at the position must be laid out; otherwise findViewHolderForAdapterPosition
        // returns null and this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Takes the slot's photo or video on the camera screen that the app opens, and waits for the slot's preview. */
    private static void fill(AbnormalReportingActivity report, int slot, Class<? extends Activity> cameraScreen) throws InterruptedException {
        // Clicking the slot starts a camera screen for a result. That screen is built from the
        // same intent and run through setup, and its result code and data are handed back to the
        // report as if the camera had returned.
        click(report.findViewById(slot));
        ShadowActivity.IntentForResult camera = shadowOf(report).getNextStartedActivityForResult();
        Activity taken = Robolectric.buildActivity(cameraScreen, camera.intent).setup().get();
        shadowOf(report).receiveResult(camera.intent, shadowOf(taken).getResultCode(), shadowOf(taken).getResultIntent());
        await("the upload and the preview", () -> shows(report.findViewById(slot)));
    }

    /** The slot shows a picture other than its layout's placeholder. */
    private static boolean shows(ImageView slot) {
        // The no2x placeholder is also a BitmapDrawable, so it is excluded by its resource id.
        return slot.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) slot.getDrawable()).getBitmap() != null
                && shadowOf(slot.getDrawable()).getCreatedFromResId() != R.mipmap.no2x;
    }

    @Test
    public void aNewViewShowsTheFourBannerPicturesAgain() throws Exception {
        logIn("admin", "123456");
        MainActivity main = mainScreen();
        SalesmanFragment home = (SalesmanFragment) ((TabFragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        // After the fragment's view is recreated, the banner must again count four pictures.
        newView(main, home);
        assertEquals(4, ((Banner<?, ?>) home.getView().findViewById(R.id.mBanner)).getRealCount());
    }

    @Test
    public void scanWaitsForALocationThenOpensTheScannerAndTheTrace() throws Exception {
        grantLocationAndCamera();
        logIn("admin", "123456");
        MainActivity main = mainScreen();
        SalesmanFragment home = (SalesmanFragment) ((TabFragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        assertEquals(4, ((Banner<?, ?>) main.findViewById(R.id.mBanner)).getRealCount());

        // Before skyeye.location is set, the first tap must start nothing within 200 ms; once a
        // location is set, a second tap opens the scanner for a result.
        click(main.findViewById(R.id.mCode));
        Thread.sleep(200);
        idle();
        assertNull("no scanner without a location", shadowOf(main).getNextStartedActivityForResult());

        System.setProperty("skyeye.location", "31.2290,121.5190");
        click(main.findViewById(R.id.mCode));
        await("the scanner", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // A request code started from a fragment carries the fragment's index in its upper 16
        // bits, so the mask restores the code the fragment used; for example 0x10005 & 0xffff is
        // 5.
        home.onActivityResult(scan.requestCode & 0xffff, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, "TC0001"));
        assertEquals("TC0001", started(main, ScanActivity.class).getStringExtra("stringExtra"));
    }

    @Test
    public void scannedCodeShowsItsTraceAndARejectedOneTheServersMessage() throws Exception {
        logIn("sales", "123456");
        // The code is passed as stringExtra. Its trace has one row that names the company, the
        // store and the salesman, and the row's button opens the report with the scanned bean.
        ScanActivity trace = start(ScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("stringExtra", "TC0001"));
        RecyclerView list = trace.findViewById(R.id.mRecyclerView);
        await("the trace", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("TC0001", ((TextView) trace.findViewById(R.id.mTraceabilityCode)).getText().toString());
        assertEquals("上海分公司", textOf(list, 0, R.id.mAttributableCompany));
        assertEquals("华联超市浦东店", textOf(list, 0, R.id.mStore));
        assertEquals("李业务", textOf(list, 0, R.id.mSalesman));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mButton));
        assertEquals("TC0001", ((com.wj.app.skyeye.bean.ScanValueDataBean) started(trace, AbnormalReportingActivity.class)
                .getSerializableExtra("bean")).getUniqueCode());

        // An unknown code must show the server's refusal as a toast.
        start(ScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("stringExtra", "NOPE"));
        await("the refusal", () -> "追溯码不存在".equals(toast()));
    }

    @Test
    public void reportWithPhotosAndAVideoIsSubmittedListedAndShown() throws Exception {
        logIn("sales2", "123456");
        ScanActivity trace = start(ScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("stringExtra", "TC0002"));
        RecyclerView traced = trace.findViewById(R.id.mRecyclerView);
        await("the trace", () -> traced.getAdapter().getItemCount() == 1);
        click(traced.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mButton));
        AbnormalReportingActivity report = start(AbnormalReportingActivity.class, started(trace, AbnormalReportingActivity.class));

        // Submitting checks the text fields before the media: an empty form asks for the report
        // details, and filled text without media asks for a photo or a video.
        click(report.findViewById(R.id.mCommit));
        assertEquals("请填写上报信息", toast());
        ((EditText) report.findViewById(R.id.mCause)).setText("串货");
        ((EditText) report.findViewById(R.id.mStoreEditText)).setText("徐汇便利店");
        click(report.findViewById(R.id.mCommit));
        assertEquals("上传照片或者视频", toast());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "door.png");
        // A 1600×1200 PNG in which every fourth pixel of every fourth row, 400×300 = 120,000
        // pixels, comes from a seeded Random. The file stays the same on every run and must exceed
        // 100 KB.
        Bitmap noise = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int y = 0; y < 1200; y += 4) {
            for (int x = 0; x < 1600; x += 4) {
                noise.setPixel(x, y, random.nextInt());
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("skyeye.camera.photo", photo.getPath());
        // All three photo slots take this same file through the camera screen.
        fill(report, R.id.mDoorheadPhoto, com.huantansheng.easyphotos.CameraActivity.class);
        fill(report, R.id.mPileHeadPhoto, com.huantansheng.easyphotos.CameraActivity.class);
        fill(report, R.id.mRealisticScene, com.huantansheng.easyphotos.CameraActivity.class);
        // The video is 4096 random bytes drawn from the same generator, continuing its sequence
        // after the pixels.
        byte[] clip = new byte[4096];
        random.nextBytes(clip);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), clip);
        System.setProperty("skyeye.camera.video", video.getPath());
        // The device's video decoder is Robolectric's: it is given the clip's frame at the address the server serves it.
        String served = "files/" + (server.uploads.size() + 1) + "-clip.mp4";
        // Registers a 32×24 frame at one second for that URL, so the video slot's preview can be
        // drawn.
        ShadowMediaMetadataRetriever.addFrame(server.baseUrl() + served, new HashMap<>(), 1000000L,
                Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        fill(report, R.id.mVideoScreen, com.lxj.matisse.CaptureActivity.class);
        // substring(6) drops "files/" to give the uploads map key, and the stored bytes must equal
        // the clip.
        assertArrayEquals("the video's own bytes", clip, server.uploads.get(served.substring(6)));
        click(report.findViewById(R.id.mCommit));
        await("the submission", report::isFinishing);
        assertEquals("上报成功", toast());

        // The list shows the one report with its code. Tapping it opens the report screen with
        // IsId true, which refills the cause, the warehouse, the company and all four previews.
        LookOverUnusualActivity reports = start(LookOverUnusualActivity.class);
        RecyclerView list = reports.findViewById(R.id.mRecyclerView);
        await("the reports", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("TC0002", textOf(list, 0, R.id.mUniqueCode));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(reports).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("IsId", false));
        AbnormalReportingActivity detail = start(AbnormalReportingActivity.class, open);
        assertEquals("串货", ((EditText) detail.findViewById(R.id.mCause)).getText().toString());
        await("the detail", () -> "永辉生鲜".contentEquals(((TextView) detail.findViewById(R.id.mWarehouse)).getText()));
        assertEquals("上海分公司", ((TextView) detail.findViewById(R.id.mAttributableCompany)).getText().toString());
        for (int slot : new int[]{R.id.mDoorheadPhoto, R.id.mPileHeadPhoto, R.id.mRealisticScene, R.id.mVideoScreen}) {
            await("the detail's previews", () -> shows(detail.findViewById(slot)));
        }
        // Takes the last .jpg upload in the map's iteration order. It must be smaller than the PNG
        // and start with 0xFF, the first byte of a JPEG marker.
        byte[] uploaded = server.uploads.entrySet().stream().filter(e -> e.getKey().endsWith(".jpg"))
                .reduce((a, b) -> b).get().getValue();
        assertTrue(photo.length() > 100 * 1024);
        assertTrue("compressed before the upload", uploaded.length < photo.length() && (uploaded[0] & 0xff) == 0xff);
    }

    @Test
    public void rankingListsTheClientsByScans() throws Exception {
        logIn("sales", "123456");
        ActiveRankingActivity ranking = start(ActiveRankingActivity.class);
        RecyclerView list = ranking.findViewById(R.id.mRecyclerView);
        // The ranking holds two salesmen in a fixed order, and the top row shows 35.
        await("the ranking", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("赵业务", textOf(list, 0, R.id.mSalesman));
        assertEquals("李业务", textOf(list, 1, R.id.mSalesman));
        assertEquals("35", textOf(list, 0, R.id.mScanRate));
    }
}
