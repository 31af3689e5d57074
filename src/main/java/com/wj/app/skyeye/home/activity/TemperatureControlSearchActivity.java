/*
 * Shows a searchable, paged list of temperature-control records and opens a detail web page for a
 * tapped record. initView hands the shared list field to the adapter, reads the optional Index
 * filter from the intent and loads page 1 with an empty query. The search icon, the keyboard
 * search key and pull-to-refresh all clear the list and reload page 1 with the edit text, while
 * load-more requests the next page. Every request goes through getDatalist, whose callbacks append
 * rows, store the size of the last page in length and step page back on failure. Each network path
 * first checks connectivity and shows a toast instead of requesting when it is off.
 */
package com.wj.app.skyeye.home.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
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

/***************
 *
 *
 *
 *
 *功能介绍：首页放温管控界面
 *
 *
 *
 * *****************/
public class TemperatureControlSearchActivity extends BaseActivity {

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mSearchEdit)
    EditText mSearchEdit;
    @BindView(R.id.mSearchImage)
    ImageView mSearchImage;
    @BindView(R.id.mRecyclerView)
    VerticalXRecyclerView mRecyclerView;
    /**
     * Current page number, starting at 1. Every new search or refresh resets it to 1, and
     * getDatalist's callbacks lower it again after a failed request.
     */
    int page = 1;
    /**
     * Rows loaded so far across pages. The same list is passed to the adapter, so clearing it and
     * notifying empties the view before a fresh search.
     */
    ArrayList<TemperatureControlDataBean.ResultBean.ResultListBean> list = new ArrayList<>();
    private TemperatureAdapter adapter;
    /**
     * Row count of the last successful page. It starts at 1 so the first load-more is allowed; a
     * page with zero rows sets it to 0, after which load-more only shows a toast.
     */
    int length = 1;
    /**
     * Filter taken from the Index intent extra and sent as warmType; null or empty falls back to
     * "0".
     */
    private String index;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_temperaturecontrolsearch);
    }

    @Override
    public void initView() {
        // Records an analytics event named Search each time the screen is set up.
        MobclickAgent.onEvent(TemperatureControlSearchActivity.this, "Search");
        adapter = new TemperatureAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        setSearchEdit();
        // Read before the network check, so a search made once the network is back keeps the
        // filter.
        index = getIntent().getStringExtra("Index");
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            ToastUtils.showLong("无法连接网络");
            return;
        }
        // Initial load: page 1 with an empty query string.
        getDatalist(page, "");
    }

    @OnClick({R.id.mBack, R.id.mSearchImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mSearchImage:
                if (NetWorkUtil.isNetworkAvailable(this)) {
                    // Clearing before the reload keeps the new query's rows from being appended
                    // after the old ones.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    getDatalist(page, mSearchEdit.getText().toString());
                } else {
                    ToastUtils.showLong("无法连接网络");
                }
                break;
        }
    }

    private void setSearchEdit() {
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 键盘上的搜索键触发搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (NetWorkUtil.isNetworkAvailable(TemperatureControlSearchActivity.this)) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        getDatalist(page, mSearchEdit.getText().toString());
                    } else {
                        ToastUtils.showLong("无法连接网络");
                    }
                    // Returning true consumes the search action; any other IME action returns
                    // false and keeps its default handling.
                    return true;
                }
                return false;
            }
        });

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (!NetWorkUtil.isNetworkAvailable(TemperatureControlSearchActivity.this)) {
                    ToastUtils.showLong("无法连接网络");
                    // Both the progress dialog and the list's refresh indicator are closed here,
                    // because no request is made whose callbacks would close them.
                    progressView.dismiss();
                    mRecyclerView.hideProgress();
                    return;
                } else {
                    page = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    getDatalist(page, mSearchEdit.getText().toString());

                }

            }

            @Override
            public void onLoadMore() {
                if (!NetWorkUtil.isNetworkAvailable(TemperatureControlSearchActivity.this)) {
                    ToastUtils.showLong("无法连接网络");
                    progressView.dismiss();
                    mRecyclerView.hideProgress();
                    return;
                }
                // length is 0 only after a successful response held an empty list, so no further
                // page is asked for.
                if (length == 0) {
                    ToastUtils.showLong("已经没有数据了");
                    mRecyclerView.hideProgress();
                    return;
                }
                // The page is raised before the request; a failed request or a non-200 code steps
                // it back.
                page++;
                getDatalist(page, mSearchEdit.getText().toString());
            }
        });
        adapter.setCoAllocation(new TemperatureAdapter.CoAllocation() {
            @Override
            public void onCoAllocation(List<String> list) {
                TemperatureControlDialog.setDialog(TemperatureControlSearchActivity.this
                        , (ArrayList<String>) list);
            }
        });

        adapter.setInterfaceUtils(new AdapterInterfaceUtils<TemperatureControlDataBean.ResultBean.ResultListBean>() {
            @Override
            public void onClick(TemperatureControlDataBean.ResultBean.ResultListBean resultList) {
                // A logged-out user gets a toast and setLogOut instead of the detail page.
                if (!HomeUtils.isLogin()) {
                    ToastUtils.showLong("请先登录天眼宝app");
                    setLogOut();
                    return;
                }
                // The detail page receives the row's vehicle, driver name, driver phone and
                // licence plate as extras.
                startActivity(new Intent(TemperatureControlSearchActivity.this, TemperatureControlWebViewActivity.class)
                        .putExtra("thirdVehicle",
                                resultList.getThirdVehicle())
                        .putExtra("driverName",
                                resultList.getDriverName())
                        .putExtra("driverPhone",
                                resultList.getDriverPhone())
                        .putExtra("carLicense",
                                resultList.getCarLicense()));
            }
        });
    }

    /**
     * Builds the request envelope from stored session values plus a data part holding the query,
     * page and warmType, then sends it. The parameter page shadows the field, so the callbacks
     * name TemperatureControlSearchActivity.this.page to change the field.
     */
    public void getDatalist(int page, String clientOrDriverPhone) {
        TemperatureControlBean temperatureControlBean = new TemperatureControlBean();
        temperatureControlBean.action = ConfigAction.TemperatureControlList;
        // Uses spCompanyId when it is stored and non-empty, otherwise the plain companyId.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("spCompanyId"))) {
            temperatureControlBean.companyId = SPUtils.getInstance().getString("companyId");
        } else {
            temperatureControlBean.companyId = SPUtils.getInstance().getString("spCompanyId");
        }
        temperatureControlBean.groupFlag = SPUtils.getInstance().getString("groupFlag");
        temperatureControlBean.isAuth = "true";
        temperatureControlBean.model = ConfigAction.Action_Model;
        // The sign is an MD5 of a fixed string and does not depend on any request field.
        temperatureControlBean.sign = MD5Util.MD5("YOUR_SIGN_SECRET");
        temperatureControlBean.token = SPUtils.getInstance().getString("appToken");
        temperatureControlBean.userId = SPUtils.getInstance().getString("userId");
        temperatureControlBean.version = APKVersionCodeUtils.getVerName(this);

        ControlDataBean controlDataBean = new ControlDataBean();
        controlDataBean.clientOrDriverPhone = clientOrDriverPhone;
        // The page number is sent as a string, e.g. page 2 goes out as "2".
        controlDataBean.currentPage = page + "";
        if (StringUtils.isEmpty(index)) {
            controlDataBean.warmType = "0";
        } else {
            controlDataBean.warmType = index;
        }
        temperatureControlBean.data = controlDataBean;
        HttpRequest.setTemperatureControllist(temperatureControlBean, new HttpResultSubscriber<TemperatureControlDataBean>() {
            @Override
            public void success(TemperatureControlDataBean temperatureControlDataBean) throws Exception {
                int code = temperatureControlDataBean.getCode();
                progressView.dismiss();
                mRecyclerView.hideProgress();
                if (code == 200) {
                    TemperatureControlDataBean.ResultBean result = temperatureControlDataBean.getResult();
                    if (result != null) {
                        ArrayList<TemperatureControlDataBean.ResultBean.ResultListBean> resultList = result.getResultList();
                        // Only non-empty pages are appended; an empty list still updates length
                        // below.
                        if (resultList != null && resultList.size() > 0) {
                            list.addAll(resultList);
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        }
                        // A null result or null list leaves length unchanged, so load-more stays
                        // enabled.
                        if (resultList != null) {
                            length = resultList.size();
                        }
                    }
                } else {
                    ToastUtils.showLong(temperatureControlDataBean.getMsg());
                    // Undoes the increment made by onLoadMore, never going below 1. For example, a
                    // failed load of page 3 leaves page at 2, so the next load-more asks for page
                    // 3 again.
                    if (TemperatureControlSearchActivity.this.page > 1) {
                        TemperatureControlSearchActivity.this.page--;
                    }
                }
            }

            @Override
            public void error(Throwable t) {
                progressView.dismiss();
                mRecyclerView.hideProgress();
                // Same rollback as for a non-200 code, here for a request that failed outright.
                if (TemperatureControlSearchActivity.this.page > 1) {
                    TemperatureControlSearchActivity.this.page--;
                }
            }

            @Override
            public void end() {
                progressView.dismiss();
                mRecyclerView.hideProgress();
            }

            @Override
            public void start() {
                // The progress dialog shown here is closed by success, error or end.
                progressView.show();
            }
        });

    }
}
