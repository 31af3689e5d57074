/*
 * Checks the temperature search and exhibition lists when the network or the server fails. A
 * search screen started offline must still apply its filter once online. A load-more that fails
 * must leave each list's page counter where it was, so the next scroll asks for that page again.
 */
package com.wj.app.skyeye.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import skyeye.server.StandInServer;

/** Job 11: the temperature search and exhibition lists when the network or the server fails. */
public class TemperatureControlSearchActivityTest extends AppTest {

    /**
     * Both screens are opened with Index 2, the filter whose kept value the first test checks.
     */
    private static Intent over(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Index", "2");
    }

    /** Asks the list for its next page, as scrolling to its end does, and waits until the server can't be reached. */
    private static void loadMoreFails(RecyclerView list) throws Exception {
        // Clearing earlier toasts stops an old failure message from ending the wait at once.
        ShadowToast.reset();
        // Calling onScrollStateChanged with SCROLL_STATE_IDLE runs the list's load-more check, as
        // reaching the end by scrolling would.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await("the failure", () -> "无法连接服务器".equals(toast()));
    }

    @Test
    public void searchStartedOfflineKeepsItsFilter() throws Exception {
        logIn("admin", "123456");
        // The screen is created offline and the network returns before the search, so its first
        // load fails but the filter from the intent must stay.
        online(false);
        TemperatureControlSearchActivity search = start(TemperatureControlSearchActivity.class, over(TemperatureControlSearchActivity.class));
        online(true);
        ((EditText) search.findViewById(R.id.mSearchEdit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        await("the over-temperature devices", () -> list.getAdapter().getItemCount() > 0);
        // The extra idle lets any further loads finish, so the count of exactly one proves the
        // filter still applies and no unfiltered page was added.
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("共配项目", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mName)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreAsksForThatPageAgain() throws Exception {
        logIn("admin", "123456");
        TemperatureControlSearchActivity search = start(TemperatureControlSearchActivity.class, over(TemperatureControlSearchActivity.class));
        TemperatureControlExhibitionActivity exhibition = start(TemperatureControlExhibitionActivity.class, over(TemperatureControlExhibitionActivity.class));
        RecyclerView found = search.findViewById(R.id.mRecyclerView);
        RecyclerView shown = exhibition.findViewById(R.id.mRecyclerView);
        // Both screens must show their single first-page item before the server is stopped.
        await("the first pages", () -> found.getAdapter().getItemCount() == 1 && shown.getAdapter().getItemCount() == 1);
        server.stop();
        try {
            loadMoreFails(found);
            // page stays 1 after the failure, so a retry asks for the same page again.
            assertEquals(1, search.page);
            loadMoreFails(shown);
            assertEquals(1, exhibition.page);
        } finally {
            server = StandInServer.start();
        }
    }
}
