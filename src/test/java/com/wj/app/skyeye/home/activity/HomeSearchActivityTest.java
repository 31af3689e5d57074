/*
 * Checks the client search. The screen lists every client for an empty query. A search from the
 * keyboard action narrows the list, and tapping a result opens its orders with the client id. When
 * the server can't be reached, a failed search shows an error toast and removes its progress
 * dialog.
 */
package com.wj.app.skyeye.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.home.webview.OrderNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import skyeye.server.StandInServer;

/** Job 8: search the company's clients. */
public class HomeSearchActivityTest extends AppTest {

    @Test
    public void searchListsTheMatchingClientsAndOneOpensItsOrders() throws Exception {
        logIn("monitor", "123456");
        HomeSearchActivity search = start(HomeSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.homesearch_XRview);
        // Before any query is typed, the empty search lists all ten clients.
        await("all clients, for the empty search", () -> list.getAdapter().getItemCount() == 10);

        EditText text = search.findViewById(R.id.search_edit);
        text.setText("华");
        // The search runs from the keyboard's search action, not from text changes.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the matches", () -> list.getAdapter().getItemCount() == 3);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("华联超市", ((TextView) first.itemView.findViewById(R.id.home_item_name)).getText().toString());
        click(first.itemView.findViewById(R.id.ll));
        // The first match, 华联超市, opens the order screen with clientId 1001.
        assertEquals("1001", started(search, OrderNewActivity.class).getStringExtra("clientId"));
    }

    @Test
    public void aSearchTheServerDoesNotAnswerTakesTheProgressAway() throws Exception {
        logIn("monitor", "123456");
        HomeSearchActivity search = start(HomeSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.homesearch_XRview);
        await("all clients, for the empty search", () -> list.getAdapter().getItemCount() == 10);
        // With the server stopped the next search fails. The finally block starts a new server and
        // stores it in the shared field, so later tests find it running.
        server.stop();
        try {
            ((EditText) search.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            await("the failure", () -> "无法连接服务器".equals(toast()));
            // The progress dialog must be gone once the failure toast shows, not left open.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server = StandInServer.start();
        }
    }
}
