/*
 * Checks the map address picker. It opens on a location fix given through a system property and
 * lists the places around it. A keyword search replaces that list, a tapped row is marked
 * selected, and the complete button returns the chosen place as a serializable bean. A second test
 * checks that a fix arriving after the screen is destroyed changes nothing.
 */
package com.wj.app.skyeye.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.ConfigString;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.BaiDuAddressBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** Job 16: pick an address on the map: the current location, a keyword search, a pick. */
public class BaiDuSearchActivityTest extends AppTest {

    /**
     * Reads the c_name text of the row bound at a position; the row must be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.c_name)).getText().toString();
    }

    @Test
    public void locatesSearchesAndReturnsThePickedPlace() throws Exception {
        System.setProperty("skyeye.location", "31.2304,121.4737");
        BaiDuSearchActivity map = start(BaiDuSearchActivity.class);
        RecyclerView list = map.findViewById(R.id.mRecyclerView);
        // The places arrive asynchronously after the fix, so the list is polled before city,
        // address and the first name are checked.
        await("the places around the fix", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("上海市", ConfigString.city);
        assertEquals("上海市黄浦区人民大道120号", ConfigString.address);
        assertEquals("人民广场", name(list, 0));
        // latitude is private, so reflection reads it to confirm that the map centre is the fix,
        // 31.2304.
        Field centre = BaiDuSearchActivity.class.getDeclaredField("latitude");
        centre.setAccessible(true);
        assertEquals(31.2304, centre.getDouble(map), 1e-9);

        ((EditText) map.findViewById(R.id.mEditText)).setText("徐汇");
        await("the search", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("徐家汇商城", name(list, 0));
        assertEquals("永辉生鲜徐汇店", name(list, 1));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        idle();
        // A click selects a row's carry_image through the adapter, and the idle lets the rebind
        // run first.
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.carry_image).isSelected());

        click(map.findViewById(R.id.mComplete));
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // The result intent carries the picked place under the bean extra, with the address and
        // latitude of the second match.
        BaiDuAddressBean picked = (BaiDuAddressBean) shadowOf(map).getResultIntent().getSerializableExtra("bean");
        assertEquals("上海市徐汇区漕溪北路88号", picked.getAddress());
        assertEquals(31.192, picked.getLat(), 1e-9);
    }

    @Test
    public void aClosedScreenTakesNoLaterFix() {
        // The first fix is 0,0, then the screen is destroyed and the fix is moved. Three simulated
        // seconds later ConfigString.address must still be empty, so no fix reached the destroyed
        // screen.
        System.setProperty("skyeye.location", "0,0");
        ActivityController<BaiDuSearchActivity> screen = Robolectric.buildActivity(BaiDuSearchActivity.class).setup();
        idle();
        screen.pause().stop().destroy();
        System.setProperty("skyeye.location", "31.2304,121.4737");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("", ConfigString.address);
    }
}
