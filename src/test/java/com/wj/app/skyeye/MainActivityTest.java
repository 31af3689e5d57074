/*
 * Checks the main screen built for each role: which bottom tabs are visible and how many pages the
 * pager holds, the highlight on a tapped tab, the log-out of an unknown role, the guest's redirect
 * to login, the badge fed by the Tab3 event channel, the double-back exit and the log-out from the
 * personal page. Each test logs in, or stays a guest, before it builds the main screen. To try
 * another role, a test writes the role under the "Budweiser" preference and then builds a fresh
 * main screen.
 */
package com.wj.app.skyeye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.wj.app.skyeye.home.OutsideFragment;
import com.wj.app.skyeye.home.PersonalFragment;
import com.wj.app.skyeye.home.SalesmanFragment;
import com.wj.app.skyeye.login.LoginActivity;

import org.junit.Test;

/** Job 5: the main screen's tabs by role; job 22: log out. */
public class MainActivityTest extends AppTest {

    /**
     * Returns the pager whose adapter holds one fragment per page, so its count shows which role's
     * layout was built.
     */
    private static ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.view_pager);
    }

    /**
     * True only when the tab's visibility is VISIBLE; GONE and INVISIBLE both count as hidden.
     */
    private static boolean shown(MainActivity main, int tab) {
        return main.findViewById(tab).getVisibility() == View.VISIBLE;
    }

    @Test
    public void roleOneHasFourTabsAndTheTappedOneIsHighlighted() throws Exception {
        logIn("admin", "123456");
        MainActivity main = mainScreen();
        // An admin gets four pages with the salesman page first, while the outside tab stays
        // hidden.
        assertEquals(4, pager(main).getAdapter().getCount());
        assertTrue(((com.wj.app.skyeye.home.TabFragmentPagerAdapter) pager(main).getAdapter()).getItem(0) instanceof SalesmanFragment);
        assertFalse(shown(main, R.id.tab_Outside));

        // Tapping the order tab moves the pager to page 1. The order tab then shows entry 1 of the
        // selected icon array, the home tab falls back to entry 0 of the plain array, and the
        // order label turns blue.
        click(main.findViewById(R.id.tab_order));
        assertEquals(1, pager(main).getCurrentItem());
        assertEquals(ConfigAction.ConValue.mImageViewArray_select_new[1],
                shadowOf(((ImageView) main.findViewById(R.id.tab_order).findViewById(R.id.mImage_2)).getDrawable()).getCreatedFromResId());
        assertEquals(ConfigAction.ConValue.mImageViewArray_new[0],
                shadowOf(((ImageView) main.findViewById(R.id.tab_home).findViewById(R.id.mImage_1)).getDrawable()).getCreatedFromResId());
        assertEquals(main.getResources().getColor(R.color.blue_1c), ((TextView) main.findViewById(R.id.tab_order).findViewById(R.id.mText2)).getCurrentTextColor());
        // The personal tab is the last of the four pages, at index 3.
        click(main.findViewById(R.id.tab_personal));
        assertEquals(3, pager(main).getCurrentItem());
    }

    @Test
    public void rolesTwoAndThreeHaveTheOutsideAndPersonalPages() throws Exception {
        logIn("sales", "123456");
        MainActivity sales = mainScreen();
        // A sales user gets only the home and personal tabs, so the pager holds two pages.
        assertEquals(2, pager(sales).getAdapter().getCount());
        assertTrue(shown(sales, R.id.tab_home) && shown(sales, R.id.tab_personal));
        assertFalse(shown(sales, R.id.tab_order) || shown(sales, R.id.tab_temperature_control) || shown(sales, R.id.tab_Outside));

        // Writing "3" to the role key before building a new screen gives the outside page first
        // and the personal page second, with home hidden.
        SPUtils.getInstance().put("Budweiser", "3");
        MainActivity keeper = mainScreen();
        com.wj.app.skyeye.home.TabFragmentPagerAdapter pages = (com.wj.app.skyeye.home.TabFragmentPagerAdapter) pager(keeper).getAdapter();
        assertTrue(pages.getItem(0) instanceof OutsideFragment && pages.getItem(1) instanceof PersonalFragment);
        assertTrue(shown(keeper, R.id.tab_Outside) && shown(keeper, R.id.tab_personal));
        assertFalse(shown(keeper, R.id.tab_home));
    }

    @Test
    public void anyOtherRoleIsLoggedOut() throws Exception {
        logIn("admin", "123456");
        // Role "9" matches no layout, so building the screen must open login with backLogin 1 and
        // clear isLogin.
        SPUtils.getInstance().put("Budweiser", "9");
        MainActivity main = mainScreen();
        assertEquals(1, started(main, LoginActivity.class).getIntExtra("backLogin", 0));
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
    }

    @Test
    public void loggedOutUserIsSentToLoginFromTheOrderTab() {
        // Without a log-in, tapping the order tab shows the login prompt and opens login, and the
        // pager stays on page 0.
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.tab_order));
        assertEquals("请先登录天眼宝app", toast());
        started(main, LoginActivity.class);
        assertEquals(0, pager(main).getCurrentItem());
    }

    @Test
    public void badgeShowsTheCountPostedOnTab3() {
        MainActivity main = mainScreen();
        TextView badge = main.findViewById(R.id.mTabNumber);
        // A non-empty count posted on Tab3 shows the badge with that text, and an empty string
        // hides it with GONE; idle delivers each post before the check.
        LiveEventBus.get(ConfigAction.Tab3).post("3");
        idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        LiveEventBus.get(ConfigAction.Tab3).post("");
        idle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void backTwiceGoesHome() {
        MainActivity main = mainScreen();
        // The first back press only warns with a toast; the second press, sent straight after,
        // must start the home-category intent that leaves the app.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再次返回则返回桌面", toast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void logOutFromThePersonalPageClearsTheLoginAndOpensLogin() throws Exception {
        logIn("admin", "123456");
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.tab_personal));
        // The personal page is taken from the adapter at index 3, and its introductionLogin("1")
        // opens the confirm dialog. Confirming must finish the screen, open login with backLogin
        // 1, clear isLogin and appToken, and record a log-out for u1 on the stub server.
        PersonalFragment personal = (PersonalFragment) ((com.wj.app.skyeye.home.TabFragmentPagerAdapter) pager(main).getAdapter()).getItem(3);
        personal.introductionLogin("1");
        idle();
        click(text(main, "确定"));
        await("the log-out", main::isFinishing);
        assertEquals(1, started(main, LoginActivity.class).getIntExtra("backLogin", 0));
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        assertEquals("", SPUtils.getInstance().getString("appToken"));
        assertTrue(server.logOuts.contains("u1"));
    }
}
