/*
 * Checks the monitoring home page. After a log-in it lists the company's clients below a header
 * row and shows totals, lamp counts and a rate. Load more fetches the next page of clients, and a
 * pull-down returns to the first page. A guest sees a bundled sample and is sent to login. homeOf
 * logs in and waits until the list holds more than its header, so the tests start from loaded
 * data.
 */
package com.wj.app.skyeye.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.MainActivity;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.home.webview.OrderNewActivity;
import com.wj.app.skyeye.home.webview.StorehouseActivity;
import com.wj.app.skyeye.view.VerticalXRecyclerView;

import org.junit.Test;

/** Job 7: the monitoring home page (role 1, user 158319) with the company's clients, lamps and rate. */
public class HomeFragmentTest extends AppTest {

    static MainActivity homeOf(String userName) throws Exception {
        logIn(userName, "123456");
        MainActivity main = mainScreen();
        VerticalXRecyclerView list = main.findViewById(R.id.verXRview);
        // Waits for more than one item because position 0 is the header row, not a client.
        await("the clients", () -> list.getAdapter().getItemCount() > 1);
        return main;
    }

    private static int clients(MainActivity main) {
        // Subtracts the header at position 0, so the result counts clients only.
        return ((RecyclerView) main.findViewById(R.id.verXRview)).getAdapter().getItemCount() - 1;
    }

    @Test
    public void showsTheCompanysClientsLampsAndRateAndOpensAClient() throws Exception {
        MainActivity main = homeOf("monitor");
        // The first page holds 10 clients; the rate reads 81.8% beside a total of 12, and the lamp
        // count settles at 6.
        assertEquals(10, clients(main));
        await("the rate", () -> ((TextView) main.findViewById(R.id.abnormal_Number)).length() > 0);
        assertEquals("81.8%", ((TextView) main.findViewById(R.id.abnormal_Number)).getText().toString());
        assertEquals("12", ((TextView) main.findViewById(R.id.total_number)).getText().toString());
        await("the lamps", () -> "6".contentEquals(((TextView) main.findViewById(R.id.storehouse)).getText()));
        assertEquals("12", ((TextView) main.findViewById(R.id.carry_goods)).getText().toString());

        RecyclerView list = main.findViewById(R.id.verXRview);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertEquals("华联超市", ((TextView) first.itemView.findViewById(R.id.home_item_name)).getText().toString());
        // Tapping the first client row opens the order page with that client's id. Tapping the
        // lamp image opens the storehouse page with type 1, whose loaded URL ends with the company
        // and the type.
        click(first.itemView.findViewById(R.id.ll));
        assertEquals("1001", started(main, OrderNewActivity.class).getStringExtra("clientId"));
        click(main.findViewById(R.id.storehouse_image));
        Intent lamp = started(main, StorehouseActivity.class);
        assertEquals(1, lamp.getIntExtra("type", 0));
        assertTrue(loadedUrl(start(StorehouseActivity.class, lamp)).endsWith("&companyId=101&type=1"));
    }

    @Test
    public void loadMoreFetchesTheNextPageAndRefreshStartsAgain() throws Exception {
        MainActivity main = homeOf("monitor");
        VerticalXRecyclerView list = main.findViewById(R.id.verXRview);
        // Scrolling to the last client and reporting an idle scroll state triggers load more,
        // which brings the count to 12. Scrolling back to the top and pulling down reloads the
        // first 10.
        list.scrollToPosition(clients(main));
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await("page 2", () -> clients(main) == 12);

        list.scrollToPosition(0);
        idle();
        pullDown(list);
        await("the first page again", () -> clients(main) == 10);
    }

    @Test
    public void guestSeesTheBundledSampleAndIsSentToLoginFromAClient() {
        MainActivity main = mainScreen();
        // Without a log-in the list holds the two bundled clients and the rate reads 100%; tapping
        // a client prompts for a log-in and opens login with backLogin set.
        assertEquals(2, clients(main));
        assertEquals("100%", ((TextView) main.findViewById(R.id.abnormal_Number)).getText().toString());
        RecyclerView list = main.findViewById(R.id.verXRview);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll));
        assertEquals("请先登录天眼宝app", toast());
        assertTrue(started(main, com.wj.app.skyeye.login.LoginActivity.class).hasExtra("backLogin"));
    }
}
