/*
 * Checks the company switch screen and the place where its choice is used. The main screen opens
 * it for a result. It loads the groups and the first group's companies, sorted by index letter,
 * and a touch on the side index scrolls the list. Picking a group reloads the companies. Picking a
 * company stores the group and returns the company id with code 1001. The main screen then stores
 * that id and shows a shortened name. A separate test checks the comparator's order among equal
 * keys.
 */
package com.wj.app.skyeye.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.MainActivity;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.CompanyDateBean;
import com.wj.app.skyeye.view.PinyinComparator;
import com.wj.app.skyeye.view.SideBar;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 9: switch company: groups, companies sorted by letter with a side index, and the choice. */
public class CompanyActivityTest extends AppTest {

    /**
     * Reads the company_name text of a laid-out row by adapter position.
     */
    private static String company(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.company_name)).getText().toString();
    }

    @Test
    public void groupsCompaniesByLetterAndTheChoiceRefreshesHome() throws Exception {
        logIn("monitor", "123456");
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.pop_layput));
        // The intent that main started for a result is reused to start the screen and, later, to
        // deliver its result back to main.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        CompanyActivity companies = start(CompanyActivity.class, open);
        RecyclerView list = companies.findViewById(R.id.mXR);
        // Companies and groups load separately, so each is awaited on its own.
        await("the first group", () -> list.getAdapter().getItemCount() == 3);
        await("the groups", () -> ((TextView) companies.findViewById(R.id.mCompanyName)).length() > 0);
        assertEquals("华东区", ((TextView) companies.findViewById(R.id.mCompanyName)).getText().toString());
        // Sorted by pinyin initial: 杭 (H), 南 (N), 上 (S).
        assertEquals("杭州分公司", company(list, 0));
        assertEquals("南京分公司", company(list, 1));
        assertEquals("上海分公司", company(list, 2));

        // At 40 px tall the list can show only part of its rows, so a jump from the side index has
        // room to scroll.
        list.getLayoutParams().height = 40;
        list.requestLayout();
        idle();
        SideBar index = companies.findViewById(R.id.sideBar);
        long now = SystemClock.uptimeMillis();
        // A touch one pixel above the side index's bottom edge falls on its last letter, which
        // makes the third company, at position 2, the first one visible.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, index.getHeight() - 1, 0));
        idle();
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        click(companies.findViewById(R.id.mCompanyName_Layout));
        RecyclerView groups = companies.findViewById(R.id.XR_Pop);
        // The group picker's second row is the other group, which has two companies.
        click(groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_layout));
        await("the second group", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("北京分公司", company(list, 0));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_layout));
        // Choosing a company ends the screen with code 1001, the id 201 and GroupsID 2 stored for
        // the next visit.
        assertEquals(1001, shadowOf(companies).getResultCode());
        Intent chosen = shadowOf(companies).getResultIntent();
        assertEquals(201, chosen.getIntExtra("companyId", 0));
        assertEquals(2, SPUtils.getInstance().getInt("GroupsID"));

        // Feeding the same intent and result to main runs its onActivityResult as a real return
        // would.
        shadowOf(main).receiveResult(open, 1001, chosen);
        assertEquals("201", SPUtils.getInstance().getString("spCompanyId"));
        // The five-character name 北京分公司 is cut to four characters plus "..." in the title bar.
        assertEquals("北京分公...", ((TextView) main.findViewById(R.id.name_pop)).getText().toString());
    }

    @Test
    public void companiesUnderTheSameIndexKeepTheServersOrder() {
        // Two '#' companies, two '@' companies and one 'A' company, in that input order.
        List<CompanyDateBean.ResultBean.SortValueBean> companies = new ArrayList<>();
        for (String company : new String[]{"{citySort:'#',companyName:'甲'}", "{citySort:'#',companyName:'乙'}",
                "{citySort:'@',companyName:'丙'}", "{citySort:'@',companyName:'丁'}", "{citySort:'A',companyName:'戊'}"}) {
            companies.add(new Gson().fromJson(company, CompanyDateBean.ResultBean.SortValueBean.class));
        }
        // Collections.sort is stable, so companies with equal keys keep their input order. The
        // comparator puts '@' first and '#' last, so the order is 丙丁 (@), 戊 (A), 甲乙 (#).
        Collections.sort(companies, new PinyinComparator());
        StringBuilder order = new StringBuilder();
        for (CompanyDateBean.ResultBean.SortValueBean company : companies) {
            order.append(company.getCompanyName());
        }
        assertEquals("丙丁戊甲乙", order.toString());
    }
}
