/*
 * Exercises HttpRequest and SalesmanNetWorkUtils against the server held in the inherited server
 * field. A salesman report with an unknown unique code must end in a toast of the server's refusal
 * text, and onSuccess must never run. With the server stopped, an update check must reach error()
 * and toast the cannot-connect text. The server is then started again so later tests find it up.
 */
package com.wj.app.skyeye.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.wj.app.skyeye.UpDateDataBean;
import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.bean.BudweiserCommitBean;
import com.wj.app.skyeye.bean.SalesmanBean;
import com.wj.app.skyeye.home.activity.SalesmanNetWorkUtils;
import com.wj.app.skyeye.util.interfaceu.NetWorkInterfaceUtils;
import com.wj.app.skyeye.view.ProgressView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import skyeye.server.StandInServer;

/** The network layer against the server stand-in, through HttpRequest and SalesmanNetWorkUtils. */
public class HttpRequestTest extends AppTest {

    /**
     * Success values go to box and failure messages to failure. AtomicReference lets the test read
     * whatever a callback stored, whichever thread ran it, and null means that callback never
     * fired.
     */
    static <T> NetWorkInterfaceUtils<T> callback(AtomicReference<T> box, AtomicReference<String> failure) {
        return new NetWorkInterfaceUtils<T>() {
            @Override
            public void onSuccess(T t) {
                box.set(t);
            }

            @Override
            public void onFail(String fail) {
                failure.set(fail);
            }
        };
    }

    /**
     * Every report built here is filed under company 101.
     */
    private static BudweiserCommitBean salesman(SalesmanBean data) {
        BudweiserCommitBean bean = new BudweiserCommitBean();
        bean.setCompanyId("101");
        bean.setData(data);
        return bean;
    }

    @Test
    public void refusedReportShowsTheServersMessage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SalesmanBean report = new SalesmanBean();
        report.setUserId("u3");
        report.setUniqueCode("NOPE");
        AtomicReference<String> committed = new AtomicReference<>();
        // The onFail holder is thrown away: the refusal is checked through the toast, and
        // committed staying null shows onSuccess did not run.
        SalesmanNetWorkUtils.setCommit(callback(committed, new AtomicReference<>()), new ProgressView(activity, ""), salesman(report));
        await("the refusal", () -> "追溯码不存在".equals(toast()));
        assertEquals(null, committed.get());
    }

    @Test
    public void unreachableServerIsToldApartFromNoNetwork() throws Exception {
        // Stopping the server leaves the device online with nothing listening, a case the app must
        // report differently from having no network.
        server.stop();
        try {
            AtomicReference<Throwable> failed = new AtomicReference<>();
            HttpRequest.upDateEdition(new com.wj.app.skyeye.UpDateBean(), new HttpResultSubscriber<UpDateDataBean>() {
                @Override
                public void start() {
                }

                @Override
                public void end() {
                }

                @Override
                public void error(Throwable e) {
                    failed.set(e);
                }

                @Override
                public void success(UpDateDataBean data) {
                }
            });
            await("the failure", () -> failed.get() != null);
            await("its toast", () -> "无法连接服务器".equals(toast()));
        } finally {
            // Placed in finally so even a failed wait restarts it; the new instance is stored back
            // in server for later tests.
            server = StandInServer.start();
        }
    }
}
