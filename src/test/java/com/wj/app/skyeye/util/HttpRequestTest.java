package com.wj.app.skyeye.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norlator.libinternet.utils.LoginDataBean;
import com.wj.app.skyeye.ResultDataBean;
import com.wj.app.skyeye.UpDateDataBean;
import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.UpDateRequestUtil;
import com.wj.app.skyeye.bean.ActiveDataBean;
import com.wj.app.skyeye.bean.ActiveRankingDataBean;
import com.wj.app.skyeye.bean.BudweiserCommitBean;
import com.wj.app.skyeye.bean.CodGoodsTraceAbnormalImg;
import com.wj.app.skyeye.bean.CompanyBean;
import com.wj.app.skyeye.bean.GroupsDateBean;
import com.wj.app.skyeye.bean.LookOverDataBean;
import com.wj.app.skyeye.bean.SalesmanBean;
import com.wj.app.skyeye.bean.ScanDataBean;
import com.wj.app.skyeye.bean.ScanValueDataBean;
import com.wj.app.skyeye.bean.TraceAbnormalDetailBean;
import com.wj.app.skyeye.home.activity.SalesmanNetWorkUtils;
import com.wj.app.skyeye.homefragment.bean.HomeFragmentBean;
import com.wj.app.skyeye.homefragment.bean.HomeFragmentDataBean;
import com.wj.app.skyeye.login.bean.DataBean;
import com.wj.app.skyeye.login.bean.LoginBean;
import com.wj.app.skyeye.util.interfaceu.NetWorkInterfaceUtils;
import com.wj.app.skyeye.view.ProgressView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import skyeye.server.StandInServer;


/** The network layer against the server stand-in, through HttpRequest and SalesmanNetWorkUtils. */
public class HttpRequestTest extends AppTest {

    /** Runs the main looper until the callback has put something in the box. */
    static <T> T await(AtomicReference<T> box) throws InterruptedException {
        await("the server's answer", () -> box.get() != null);
        return box.get();
    }

    static <T> HttpResultSubscriber<T> into(AtomicReference<T> box) {
        return new HttpResultSubscriber<T>() {
            @Override
            public void start() {
            }

            @Override
            public void end() {
            }

            @Override
            public void error(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void success(T t) {
                box.set(t);
            }
        };
    }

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

    private static LoginDataBean login(String userName, String pwd) throws InterruptedException {
        DataBean data = new DataBean();
        data.setUserName(userName);
        data.setPwd(pwd);
        LoginBean bean = new LoginBean();
        bean.setData(data);
        AtomicReference<LoginDataBean> reply = new AtomicReference<>();
        HttpRequest.loginbean(bean, into(reply));
        return await(reply);
    }

    @Test
    public void loginIsAcceptedWithTheRightPasswordOnly() throws Exception {
        LoginDataBean accepted = login("admin", "123456");
        assertEquals(200, accepted.getCode());
        assertEquals("u1", accepted.getResult().getUserId());
        assertEquals("101", accepted.getResult().getCompanyId());
        assertEquals("上海分公司", accepted.getResult().getCompanyName());
        assertEquals("1", accepted.getResult().getAccountType());

        LoginDataBean refused = login("admin", "wrong");
        assertEquals(201, refused.getCode());
        assertEquals("用户名或密码错误", refused.getMsg());
    }

    @Test
    public void versionCheckAnswersTheLatestVersionAndItsDownload() throws Exception {
        AtomicReference<ResultDataBean> latest = new AtomicReference<>();
        UpDateRequestUtil.upDateDatebeana("1.3.0", latest::set);
        ResultDataBean version = await(latest);
        assertEquals("1.4.0", version.getNowVersion());
        assertEquals(1, version.getUpdateFlag());
        assertEquals("http://127.0.0.1:8765/download/skyeye-1.4.0.apk", version.getAppUrl());
    }

    @Test
    public void homeListPagesTheClientsOfTheCompany() throws Exception {
        HomeFragmentBean.DataBean data = new HomeFragmentBean.DataBean();
        data.setClientName("");
        data.setCurrentPage("2");
        HomeFragmentBean bean = new HomeFragmentBean();
        bean.setCompanyId("101");
        bean.setData(data);
        AtomicReference<HomeFragmentDataBean> reply = new AtomicReference<>();
        HttpRequest.homeFragment(bean, into(reply));
        HomeFragmentDataBean.ResultBean page = await(reply).getResult();
        assertEquals(12, page.getTotalClients());
        assertEquals(2, page.getTotalPage());
        assertEquals(2, page.getOrderList().size());
        assertEquals("物美", page.getOrderList().get(0).getClientName());
    }

    @Test
    public void companyGroupsCountTheirCompanies() throws Exception {
        AtomicReference<GroupsDateBean> reply = new AtomicReference<>();
        HttpRequest.setGroupsDate(new CompanyBean(), into(reply));
        List<GroupsDateBean.ResultBean.CompanyTypeListBean> groups = await(reply).getResult().getCompanyTypeList();
        assertEquals("华东区", groups.get(0).getCompanyTypeName());
        assertEquals(3, groups.get(0).getCount());
        assertEquals(2, groups.get(1).getCount());
    }

    private static BudweiserCommitBean salesman(SalesmanBean data) {
        BudweiserCommitBean bean = new BudweiserCommitBean();
        bean.setCompanyId("101");
        bean.setData(data);
        return bean;
    }

    @Test
    public void scannedCodeShowsItsTraceAndAReportIsListedWithItsPhotos() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressView progress = new ProgressView(activity, "");
        AtomicReference<String> failure = new AtomicReference<>();

        SalesmanBean scan = new SalesmanBean();
        scan.setUserId("u2");
        scan.setUniqueCode("TC0001");
        AtomicReference<ScanDataBean> traced = new AtomicReference<>();
        SalesmanNetWorkUtils.setSalesmanCode(callback(traced, failure), progress, salesman(scan));
        ScanValueDataBean trace = await(traced).getResult().getResult().get(0);
        assertEquals("华联超市浦东店", trace.getEndlinkman());
        assertEquals("李业务", trace.getReal_name());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "door.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        AtomicReference<String> url = new AtomicReference<>();
        SalesmanNetWorkUtils.setOssUpload(photo.getPath(), callback(url, failure));
        assertTrue(await(url).endsWith("door.jpg"));

        CodGoodsTraceAbnormalImg image = new CodGoodsTraceAbnormalImg();
        image.setType("1");
        image.setFileType("1");
        image.setUrl(url.get());
        ArrayList<CodGoodsTraceAbnormalImg> images = new ArrayList<>();
        images.add(image);
        SalesmanBean report = new SalesmanBean();
        report.setUserId("u3");
        report.setUniqueCode("TC0001");
        report.setDescription("串货");
        report.setShopName("浦东便利店");
        report.setImages(images);
        AtomicReference<String> committed = new AtomicReference<>();
        SalesmanNetWorkUtils.setCommit(callback(committed, failure), progress, salesman(report));
        await(committed);

        SalesmanBean mine = new SalesmanBean();
        mine.setUserId("u3");
        AtomicReference<LookOverDataBean> listed = new AtomicReference<>();
        SalesmanNetWorkUtils.setViewExceptions(callback(listed, failure), progress, salesman(mine));
        List<ScanValueDataBean> reports = await(listed).getResult().getResult();
        assertEquals(1, reports.size());
        assertEquals("TC0001", reports.get(0).getUniqueCode());

        SalesmanBean which = new SalesmanBean();
        which.setId(reports.get(0).getId());
        AtomicReference<TraceAbnormalDetailBean> detailed = new AtomicReference<>();
        SalesmanNetWorkUtils.setViewExceptionsDetail(callback(detailed, failure), progress, salesman(which));
        TraceAbnormalDetailBean.ResultBeanX.ResultBean detail = await(detailed).getResult().getResult();
        assertEquals("华联超市", detail.getClientName());
        assertEquals(url.get(), detail.getImages().get(0).getUrl());
        assertEquals(1, detail.getImages().get(0).getType());
    }

    @Test
    public void rankingListsTheSalesmenByScans() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<ActiveRankingDataBean> reply = new AtomicReference<>();
        SalesmanNetWorkUtils.setActiveRanking(callback(reply, new AtomicReference<>()), new ProgressView(activity, ""),
                salesman(new SalesmanBean()));
        List<ActiveDataBean> ranking = await(reply).getResult().getValue().getData();
        assertEquals("u4", ranking.get(0).getUser_id());
        assertEquals(0.75, ranking.get(0).getBriskRate(), 1e-9);
        assertEquals("u2", ranking.get(1).getUser_id());
    }

    @Test
    public void refusedReportShowsTheServersMessage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SalesmanBean report = new SalesmanBean();
        report.setUserId("u3");
        report.setUniqueCode("NOPE");
        AtomicReference<String> committed = new AtomicReference<>();
        SalesmanNetWorkUtils.setCommit(callback(committed, new AtomicReference<>()), new ProgressView(activity, ""), salesman(report));
        await("the refusal", () -> "追溯码不存在".equals(toast()));
        assertEquals(null, committed.get());
    }

    @Test
    public void unreachableServerIsToldApartFromNoNetwork() throws Exception {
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
            server = StandInServer.start();
        }
    }
}
