/*
 * Shows a paged list of temperature-control records, titled as normal temperature or
 * over-temperature warning by the "Index" extra. A logged-out user sees the data from
 * HomeUtils.getDataZhengc. A logged-in user gets pages from the server through getDatalist. Both
 * paths go through setTourist, which appends to the shared list and stores the size of the latest
 * batch in length. Pull-to-refresh resets page and list, load-more advances page until a batch
 * comes back empty, and failed requests roll page back. The search icon and item taps require
 * login; an item tap opens a web view with vehicle and driver details.
 */
package com.wj.app.skyeye.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wj.app.skyeye.ConfigAction;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;
import com.wj.app.skyeye.bean.ControlDataBean;
import com.wj.app.skyeye.bean.TemperatureControlBean;
import com.wj.app.skyeye.bean.TemperatureControlDataBean;
import com.wj.app.skyeye.dialog.TemperatureControlDialog;
import com.wj.app.skyeye.home.adapter.TemperatureAdapter;
import com.wj.app.skyeye.home.viewmodel.HomeUtils;
import com.wj.app.skyeye.home.webview.TemperatureControlWebViewActivity;
import com.wj.app.skyeye.util.APKVersionCodeUtils;
import com.wj.app.skyeye.util.HttpRequest;
import com.wj.app.skyeye.util.HttpResultSubscriber;
import com.wj.app.skyeye.util.MD5Util;
import com.wj.app.skyeye.util.NetWorkUtil;
import com.wj.app.skyeye.util.interfaceu.AdapterInterfaceUtils;
import com.wj.app.skyeye.view.VerticalXRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TemperatureControlExhibitionActivity extends BaseActivity {
    @BindView(R.id.mLift)
    ImageView mLift;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Text)
    TextView mRightText;
    @BindView(R.id.mRight_Image)
    ImageView mRightImage;
    @BindView(R.id.mRight_Layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.mRecyclerView)
    VerticalXRecyclerView mRecyclerView;
    /**
     * Holds a reference to list, so rows added to list show after a notify call.
     */
    private TemperatureAdapter adapter;
    /**
     * Value of the "Index" extra. It picks the title and is sent to the server as warmType.
     */
    private String index;
    /**
     * Current page, starting at 1. Load-more raises it, and a failed or rejected request lowers
     * it, but never below 1.
     */
    int page = 1;
    /**
     * Rows from every page loaded so far. Refresh clears it, and setTourist appends to it.
     */
    ArrayList<TemperatureControlDataBean.ResultBean.ResultListBean> list = new ArrayList<>();
    /**
     * Size of the last non-null batch. It starts at 1 so the first load-more is allowed, and a
     * value of 0 stops further paging.
     */
    int length = 1;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_temperaturecontrolexhibition);
    }

    @Override
    public void initView() {
        index = getIntent().getStringExtra("Index");
        // Only the exact string "1" gives the normal-temperature title. Any other value, for
        // example "2", shows the over-temperature title.
        if (index.equals("1")) {
            mTitle.setText("正常温度");
        } else {
            mTitle.setText("超温预警");
        }
        mRightImage.setVisibility(View.VISIBLE);
        mRightImage.setImageResource(R.mipmap.s_searchwhite);
        adapter = new TemperatureAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Hands over the empty list before any data arrives. Later additions reach the adapter
        // through the same reference.
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        setSearchEdit();
        // When offline, the screen stops here with an empty list. A later refresh can still load
        // data.
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            ToastUtils.showLong("无法连接网络");
            return;
        }
        index = getIntent().getStringExtra("Index");
        // Logged-out users get the local result set instead of a server request.
        if (!HomeUtils.isLogin()) {
            setTourist(HomeUtils.getDataZhengc());
        } else {
            getDatalist(page);
        }
    }

    @OnClick({R.id.mLift, R.id.mRight_Image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLift:
                finish();
                break;
            case R.id.mRight_Image:
                // Searching requires login. A logged-out tap shows a toast and calls setLogOut.
                if (!HomeUtils.isLogin()) {
                    ToastUtils.showLong("请先登录天眼宝app");
                    setLogOut();
                    return;
                }
                startActivity(new Intent(this, TemperatureControlSearchActivity.class).putExtra("Index", index));
                break;
        }
    }

    private void setSearchEdit() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (!NetWorkUtil.isNetworkAvailable(TemperatureControlExhibitionActivity.this)) {
                    ToastUtils.showLong("无法连接网络");
                    progressView.dismiss();
                    mRecyclerView.hideProgress();
                    return;
                }
                // Resetting page and clearing list before reloading keeps rows of earlier pages
                // from being shown twice.
                page = 1;
                list.clear();
                if (!HomeUtils.isLogin()) {
                    setTourist(HomeUtils.getDataZhengc());
                    mRecyclerView.hideProgress();
                } else {
                    getDatalist(page);
                }
                // Runs right after the clear. For a logged-in user, the list stays empty until the
                // response reaches setTourist, which notifies again.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onLoadMore() {
                if (!NetWorkUtil.isNetworkAvailable(TemperatureControlExhibitionActivity.this)) {
                    ToastUtils.showLong("无法连接网络");
                    progressView.dismiss();
                    mRecyclerView.hideProgress();
                    return;
                }
                // Zero means the last batch was empty. For example, if page 3 returned no rows,
                // the next pull shows the toast instead of asking for page 4.
                if (length == 0) {
                    ToastUtils.showLong("已经没有数据了");
                    mRecyclerView.hideProgress();
                } else {
                    // A failed request or a non-200 code steps the page back.
                    page++;
                    getDatalist(page);// 加载数据
                }
            }
        });
        adapter.setCoAllocation(new TemperatureAdapter.CoAllocation() {
            @Override
            public void onCoAllocation(List<String> list) {
                // Passes the strings from the tapped row to a dialog.
                TemperatureControlDialog.setDialog(TemperatureControlExhibitionActivity.this, (ArrayList<String>) list);
            }
        });
        adapter.setInterfaceUtils(new AdapterInterfaceUtils<TemperatureControlDataBean.ResultBean.ResultListBean>() {
            @Override
            public void onClick(TemperatureControlDataBean.ResultBean.ResultListBean bean) {
                if (!HomeUtils.isLogin()) {
                    ToastUtils.showLong("请先登录天眼宝app");
                    setLogOut();
                    return;
                }
                // The same login gate as the search icon, then opens the web view with this row's
                // vehicle, driver name, phone and licence.
                startActivity(new Intent(TemperatureControlExhibitionActivity.this, TemperatureControlWebViewActivity.class)
                        .putExtra("thirdVehicle", bean.getThirdVehicle())
                        .putExtra("driverName", bean.getDriverName())
                        .putExtra("driverPhone", bean.getDriverPhone())
                        .putExtra("carLicense", bean.getCarLicense()));
            }
        });
    }


    /**
     * Builds and sends one page request. The page parameter hides the field, so the callbacks
     * change the field through TemperatureControlExhibitionActivity.this. Rows are added only in
     * success, through setTourist.
     */
    public void getDatalist(int page) {
        TemperatureControlBean bean = new TemperatureControlBean();
        bean.action = ConfigAction.TemperatureControlList;
        // Prefers a stored spCompanyId and falls back to companyId when that is empty or absent.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("spCompanyId"))) {
            bean.companyId = SPUtils.getInstance().getString("companyId");
        } else {
            bean.companyId = SPUtils.getInstance().getString("spCompanyId");
        }
        bean.groupFlag = SPUtils.getInstance().getString("groupFlag");
        bean.isAuth = "true";
        bean.model = ConfigAction.Action_Model;
        bean.sign = MD5Util.MD5("SIGN_SECRET_PLACEHOLDER");
        bean.token = SPUtils.getInstance().getString("appToken");
        bean.userId = SPUtils.getInstance().getString("userId");
        bean.version = APKVersionCodeUtils.getVerName(this);
        ControlDataBean controlData = new ControlDataBean();
        controlData.clientOrDriverPhone = "";
        // Sent as text, so page 2 goes out as "2".
        controlData.currentPage = page + "";
        // An empty or null index is sent as warmType "0". Otherwise the extra's value is passed as
        // it is.
        if (StringUtils.isEmpty(index)) {
            controlData.warmType = 0 + "";
        } else {
            controlData.warmType = index;
        }
        bean.data = controlData;
        HttpRequest.setTemperatureControllist(bean, new HttpResultSubscriber<TemperatureControlDataBean>() {
            @Override
            public void success(TemperatureControlDataBean bean) throws Exception {
                int code = bean.getCode();
                // The progress indicators are dismissed here and again in end, so whichever runs
                // first closes them.
                progressView.dismiss();
                mRecyclerView.hideProgress();
                if (code == 200) {
                    TemperatureControlDataBean.ResultBean result = bean.getResult();
                    // A 200 reply with no result leaves both list and length unchanged.
                    if (result != null) {
                        setTourist(result);
                    }

                } else {
                    Toast.makeText(TemperatureControlExhibitionActivity.this, bean.getMsg(), Toast.LENGTH_LONG).show();
                    // Undoes the load-more increment so the same page is asked for again. For
                    // example, a failed page 3 puts page back to 2, and the next pull asks for 3
                    // again.
                    if (TemperatureControlExhibitionActivity.this.page > 1) {
                        TemperatureControlExhibitionActivity.this.page--;
                    }
                }
            }

            @Override
            public void error(Throwable e) {
                progressView.dismiss();
                mRecyclerView.hideProgress();
                // The same rollback as for a rejected reply. Page 1 is never lowered.
                if (TemperatureControlExhibitionActivity.this.page > 1) {
                    TemperatureControlExhibitionActivity.this.page--;
                }
            }

            @Override
            public void end() {
                progressView.dismiss();
                mRecyclerView.hideProgress();
            }

            @Override
            public void start() {
                // Shown when the request starts and hidden by success, error or end.
                progressView.show();
            }
        });
    }

    /**
     * Adds a batch to the on-screen list. It serves both the local data and the server pages.
     */
    private void setTourist(TemperatureControlDataBean.ResultBean bean) {
        ArrayList<TemperatureControlDataBean.ResultBean.ResultListBean> resultList = bean.getResultList();
        // An empty or null batch adds nothing and skips the notify.
        if (resultList != null && resultList.size() > 0) {
            list.addAll(resultList);
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
        // Only a non-null batch updates length. An empty batch sets it to 0 and ends paging, while
        // a null one keeps the previous value.
        if (resultList != null) {
            length = resultList.size();
        }
    }


}
