/*
 * Exercises the temperature-control tab for an admin. The tab loads counts and a device list,
 * mirrors a count on the tab badge, expands a device into its clients, opens a device's web page
 * with its details in the URL and opens the over-temperature list. One test loads the devices only
 * after the network returns, and another checks that the search screen filters devices by a
 * driver's phone number.
 */
package com.wj.app.skyeye.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.MainActivity;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.home.activity.TemperatureControlExhibitionActivity;
import com.wj.app.skyeye.home.activity.TemperatureControlSearchActivity;
import com.wj.app.skyeye.home.webview.TemperatureControlWebViewActivity;

import org.junit.Test;

/** Job 11: temperature control: counts, devices, the exhibition lists, search, the dialog and a device's page. */
public class TemperatureControlTest extends AppTest {

    private static String nameAt(RecyclerView list, int position) {
        // Reads the mName label of a row that is laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mName)).getText().toString();
    }

    @Test
    public void tabShowsTheCountsAndDevicesAndOpensTheirScreens() throws Exception {
        logIn("admin", "123456");
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.tab_temperature_control));
        RecyclerView devices = main.findViewById(R.id.mRecyclerView);
        // The adapter reports four items, and the first device sits at position 1.
        await("the devices", () -> devices.getAdapter().getItemCount() == 4);
        await("the counts", () -> ((TextView) main.findViewById(R.id.mNumber_2)).length() > 0);
        assertEquals("1", ((TextView) main.findViewById(R.id.mNumber_1)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.mNumber_2)).getText().toString());
        // The badge shows 1, the same value as mNumber_1.
        TextView badge = main.findViewById(R.id.mTabNumber);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        RecyclerView.ViewHolder first = devices.findViewHolderForAdapterPosition(1);
        assertEquals("共配项目", ((TextView) first.itemView.findViewById(R.id.mName)).getText().toString());
        // Tapping the name area shows the device's two clients in a list on the screen now in
        // front.
        click(first.itemView.findViewById(R.id.mNameLayout));
        RecyclerView clients = front(main).findViewById(R.id.mRecyclerView);
        assertEquals(2, clients.getAdapter().getItemCount());

        // Tapping the right area opens the web page with the licence plate. Its URL starts with
        // the stub server's temperature path and token and ends with the company, vehicle, driver
        // and plate as query values.
        click(first.itemView.findViewById(R.id.mRight_Layout));
        Intent page = started(main, TemperatureControlWebViewActivity.class);
        assertEquals("沪A12345", page.getStringExtra("carLicense"));
        String url = loadedUrl(start(TemperatureControlWebViewActivity.class, page));
        assertTrue(url, url.startsWith("http://127.0.0.1:8765/temperature/?token="));
        assertTrue(url, url.endsWith("&companyId=101&thirdVehicle=V001&driverName=陈师傅&driverPhone=13800000001&carLicense=沪A12345"));

        // The over-temperature card opens the exhibition screen with Index "2", which lists one
        // device.
        click(main.findViewById(R.id.mOvertemperatureLayout));
        Intent hot = started(main, TemperatureControlExhibitionActivity.class);
        assertEquals("2", hot.getStringExtra("Index"));
        TemperatureControlExhibitionActivity overTemperature = start(TemperatureControlExhibitionActivity.class, hot);
        RecyclerView hotList = overTemperature.findViewById(R.id.mRecyclerView);
        await("the over-temperature devices", () -> hotList.getAdapter().getItemCount() == 1);
        assertEquals("共配项目", nameAt(hotList, 0));
    }

    @Test
    public void devicesLoadedOnceTheNetworkIsBackOpenTheirPages() throws Exception {
        logIn("admin", "123456");
        // The main screen is built offline before the network comes back, so the devices load only
        // with the pull-down; their rows must then open pages as usual.
        online(false);
        MainActivity main = mainScreen();
        online(true);
        click(main.findViewById(R.id.tab_temperature_control));
        RecyclerView devices = main.findViewById(R.id.mRecyclerView);
        pullDown(devices);
        await("the devices", () -> devices.getAdapter().getItemCount() == 4);
        click(devices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mRight_Layout));
        assertEquals("沪A12345", started(main, TemperatureControlWebViewActivity.class).getStringExtra("carLicense"));
    }

    @Test
    public void searchFindsADeviceByDriverPhone() throws Exception {
        logIn("admin", "123456");
        TemperatureControlSearchActivity search = start(TemperatureControlSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        // An empty search lists all three devices; submitting the phone number with the IME search
        // action narrows the list to one.
        await("all devices, for the empty search", () -> list.getAdapter().getItemCount() == 3);
        EditText text = search.findViewById(R.id.mSearchEdit);
        text.setText("13800000002");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the match", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("永辉生鲜", nameAt(list, 0));
    }
}
