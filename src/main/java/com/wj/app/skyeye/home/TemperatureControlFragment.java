/*
 * Shows temperature-control orders as a paged, pull-to-refresh list under a header that holds the
 * overtemperature and normal counts. On creation the fragment binds its views, builds the header
 * and adapter, and then loads data. Logged-in users get the counts and the first page from the
 * server; visitors get both from HomeUtils' cached data. The shared list, page and length fields
 * tie paging together. Refresh and the "RefreshFragmeng" event clear the list and reset page to 1,
 * load-more advances page, and setTourist appends each result and records its size so that an
 * empty page stops further loading. The counts from setNumber decide whether header taps open the
 * exhibition screen, and they are pushed to a tab badge through LiveEventBusUtils.
 */
package com.wj.app.skyeye.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.wj.app.skyeye.ConfigAction;
import com.wj.app.skyeye.LiveEventBusUtils;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseFragment;
import com.wj.app.skyeye.bean.ControlDataBean;
import com.wj.app.skyeye.bean.TemperatureControlBean;
import com.wj.app.skyeye.bean.TemperatureControlDataBean;
import com.wj.app.skyeye.dialog.TemperatureControlDialog;
import com.wj.app.skyeye.home.activity.TemperatureControlExhibitionActivity;
import com.wj.app.skyeye.home.activity.TemperatureControlSearchActivity;
import com.wj.app.skyeye.home.adapter.TemperatureAdapter;
import com.wj.app.skyeye.home.viewmodel.HomeUtils;
import com.wj.app.skyeye.home.webview.TemperatureControlWebViewActivity;
import com.wj.app.skyeye.util.APKVersionCodeUtils;
import com.wj.app.skyeye.util.HttpRequest;
import com.wj.app.skyeye.util.HttpResultSubscriber;
import com.wj.app.skyeye.util.LogOutUtils;
import com.wj.app.skyeye.util.MD5Util;
import com.wj.app.skyeye.util.NetWorkUtil;
import com.wj.app.skyeye.util.interfaceu.AdapterInterfaceUtils;
import com.wj.app.skyeye.view.VerticalXRecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements View.OnClickListener for the two header panels. Their views are found by hand in
 * setTitleLayout because they live in a separately inflated header, not in the bound fragment
 * layout.
 */
public class TemperatureControlFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Image)
    ImageView mRightImage;
    @BindView(R.id.mRecyclerView)
    VerticalXRecyclerView mRecyclerView;
    @BindView(R.id.mNoOrderLayout)
    LinearLayout mNoOrderLayout;

    /**
     * The single backing list behind the adapter. Every load appends to it and every reset clears
     * it in place, and the same instance is what gets passed to adapter.setList.
     */
    ArrayList<TemperatureControlDataBean.ResultBean.ResultListBean> list = new ArrayList<>();
    private TemperatureAdapter adapter;
    private LinearLayout mNormal;
    private LinearLayout mOvertemperatureLayout;
    TextView mNumber1;
    TextView mNumber2;
    private View addView;
    private GifImageView mImage_1;
    private ImageView mImage_2;
    /**
     * Last counts received by setNumber and read by onClick. Both stay 0 until a count arrives, so
     * a header tap before then only shows a toast.
     */
    private int warmCount;
    private int normalCount;
    Unbinder unbinder;
    /**
     * The 1-based page sent as currentPage. Refresh resets it to 1, load-more raises it, and a
     * failed request lowers it again, but never below 1.
     */
    int page = 1;
    /**
     * Row count of the last non-null page. It starts at 1 so the first load-more is allowed; a
     * value of 0 makes onLoadMore stop with a toast.
     */
    int length = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_control, container, false);
        // Binding must come before initTitle and initView, which use the bound fields. The
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initTitle();
        initView();
        // Registered after initView because the observer touches the adapter. Observing with the
        // view's lifecycle ties the subscription to this view, so a new view does not add a second.
        setLiveEvent();

        return view;
    }

    private void initTitle() {
        mTitle.setText("温控");
        mRightImage.setVisibility(View.VISIBLE);
    }

    //收到刷新事件时重新加载数据
    private void setLiveEvent() {
        LiveEventBus.get("RefreshFragmeng", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //刷新数据
                list.clear();
                page = 1;
                adapter.notifyDataSetChanged();

                getDataNumber();
                getDatalist(page);
            }
        });
    }


    public void setTitleLayout() {
        // The header is inflated without a parent so it can be handed to addHeaderView in
        // initView. Its children are looked up directly on it because the ButterKnife binding
        // covers only the fragment layout.
        addView = LayoutInflater.from(getContext()).inflate(R.layout.item_control_titlelayout, null, false);
        //超温
        mOvertemperatureLayout = addView.findViewById(R.id.mOvertemperatureLayout);
        mNormal = addView.findViewById(R.id.mNormal);
        mImage_1 = addView.findViewById(R.id.mImage_1);
        mImage_2 = addView.findViewById(R.id.mImage_2);
        mNumber1 = addView.findViewById(R.id.mNumber_1);
        mNumber2 = addView.findViewById(R.id.mNumber_2);
        mOvertemperatureLayout.setOnClickListener(this);
        mNormal.setOnClickListener(this);
    }


    @OnClick(R.id.mRight_Image)
    public void onViewClicked(View view) {
        // Search requires a login. Without one the user sees a toast and LogOutUtils.setLogOut is
        // called with the activity.
        if (view.getId() == R.id.mRight_Image) {
            if (HomeUtils.isLogin()) {
                startActivity(new Intent(getActivity(), TemperatureControlSearchActivity.class));
            } else {
                ToastUtils.showLong("请先登录天眼宝app");
                LogOutUtils.setLogOut(getActivity());
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Index extra "1" opens the exhibition screen for normal orders and "2" opens it for
        // overtemperature orders. A count of zero shows a toast instead of opening the screen.
        switch (v.getId()) {
            case R.id.mNormal:
                if (normalCount > 0) {
                    startActivity(new Intent(getActivity(), TemperatureControlExhibitionActivity.class).putExtra("Index", "1"));
                } else {
                    ToastUtils.showLong("暂无正常温度订单");
                }
                break;
            case R.id.mOvertemperatureLayout:
                if (warmCount > 0) {
                    startActivity(new Intent(getActivity(), TemperatureControlExhibitionActivity.class).putExtra("Index", "2"));
                } else {
                    ToastUtils.showLong("暂无超温预警订单");
                }
                break;
        }
    }


    private void initView() {
        // setTitleLayout must run first so that addView exists when it is added as the list
        // header.
        setTitleLayout();
        mRecyclerView.addHeaderView(addView);
        adapter = new TemperatureAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        // The adapter gets the shared list before any data arrives, so later loads only need to
        // append to it and notify.
        adapter.setList(list);
        adapter.notifyDataSetChanged();

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //判断网络
                if (NetWorkUtil.isNetworkAvailable(getActivity())) {
                    list.clear();
                    page = 1;
                    // When logged out, refresh reloads the cached HomeUtils data instead of
                    // calling the server. Because the list was cleared just before, setTourist
                    // rebuilds it from that cache.
                    boolean login = HomeUtils.isLogin();
                    if (!login) {
                        setTourist(HomeUtils.getDataControl());
                        setNumber(HomeUtils.getDataNumber());
                        mRecyclerView.hideProgress();
                    } else {
                        adapter.notifyDataSetChanged();
                        getDataNumber();

                        getDatalist(page);
                        // The progress is hidden as soon as the requests are sent; the end and
                        // success callbacks hide it again when the requests finish.
                        mRecyclerView.hideProgress();
                    }
                } else {
                    ToastUtils.showLong("无法连接网络");
                    progressView.dismiss();
                    mRecyclerView.hideProgress();
                }

            }

            @Override
            public void onLoadMore() {
                //上一页没有数据时不再加载
                if (length == 0) {
                    ToastUtils.showLong("已经没有数据了");
                    mRecyclerView.hideProgress();
                } else {
                    // The page advances before the request is sent and the new rows are appended
                    // to the list; a failed request steps it back.
                    page += 1;
                    getDatalist(page);
                }
            }
        });

        //判断网络
        if (NetWorkUtil.isNetworkAvailable(getActivity())) {
            // First load: logged-in users fetch the counts and page 1 from the server, while
            // visitors see cached HomeUtils data and no request is sent.
            boolean login = HomeUtils.isLogin();
            if (login) {
                getDataNumber();
                getDatalist(page);
            } else {
                setTourist(HomeUtils.getDataControl());
                setNumber(HomeUtils.getDataNumber());
            }
        } else {
            ToastUtils.showLong("无法连接网络");
        }



        // When a row hands over its list of strings, it is shown in TemperatureControlDialog. The
        // cast requires the adapter to pass an ArrayList.
        adapter.setCoAllocation(new TemperatureAdapter.CoAllocation() {
            @Override
            public void onCoAllocation(List<String> coAllocation) {
                TemperatureControlDialog.setDialog(getActivity(), (ArrayList<String>) coAllocation);
            }
        });


        // Row taps open the web view with the row's vehicle, driver name, driver phone and licence
        // as extras. Logged-out users get the login toast instead.
        adapter.setInterfaceUtils(new AdapterInterfaceUtils<TemperatureControlDataBean.ResultBean.ResultListBean>() {
            @Override
            public void onClick(TemperatureControlDataBean.ResultBean.ResultListBean userBean) {
                boolean login = HomeUtils.isLogin();
                if (login) {
                    startActivity(new Intent(getActivity(), TemperatureControlWebViewActivity.class)
                            .putExtra("thirdVehicle", userBean.getThirdVehicle())
                            .putExtra("driverName", userBean.getDriverName())
                            .putExtra("driverPhone", userBean.getDriverPhone())
                            .putExtra("carLicense", userBean.getCarLicense())
                    );
                } else {
                    ToastUtils.showLong("请先登录天眼宝app");
                    LogOutUtils.setLogOut(getActivity());
                }
            }
        });
    }

    /**
     * Builds a list request for page num and sends it. A 200 response is appended through
     * setTourist, any other code shows the server's message, and a thrown error rolls back the
     * page advance. The company id comes from spCompanyId when that is set, otherwise from
     * companyId.
     */
    public void getDatalist(int num) {
        TemperatureControlBean temperatureControlBean = new TemperatureControlBean();
        temperatureControlBean.action = ConfigAction.TemperatureControlList;
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("spCompanyId"))) {
            temperatureControlBean.companyId = SPUtils.getInstance().getString("companyId");
        } else {
            temperatureControlBean.companyId = SPUtils.getInstance().getString("spCompanyId");
        }
        temperatureControlBean.groupFlag = SPUtils.getInstance().getString("groupFlag");
        temperatureControlBean.isAuth = "true";
        temperatureControlBean.model = ConfigAction.Action_Model;
        temperatureControlBean.sign = MD5Util.MD5("SIGN_SECRET_PLACEHOLDER");
        temperatureControlBean.token = SPUtils.getInstance().getString("appToken");
        temperatureControlBean.userId = SPUtils.getInstance().getString("userId");
        temperatureControlBean.version = APKVersionCodeUtils.getVerName(getActivity());
        ControlDataBean controlDataBean = new ControlDataBean();
        controlDataBean.clientOrDriverPhone = "";
        // The page is sent as a string; for example, page 2 becomes "2".
        controlDataBean.currentPage = num + "";
        controlDataBean.warmType = 0 + "";
        temperatureControlBean.data = controlDataBean;
        HttpRequest.setTemperatureControllist(temperatureControlBean, new HttpResultSubscriber<TemperatureControlDataBean>() {
            @Override
            public void start() {

            }

            @Override
            public void end() {
                progressView.dismiss();
                // mRecyclerView is null once unbind has run in onDestroyView, so a response that
                // arrives after the view is gone skips hiding the progress.
                if (mRecyclerView != null)
                    mRecyclerView.hideProgress();
            }

            @Override
            public void success(TemperatureControlDataBean data) throws Exception {
                int code = data.getCode();
                progressView.dismiss();
                mRecyclerView.hideProgress();
                if (code == 200) {
                    TemperatureControlDataBean.ResultBean result = data.getResult();
                    if (result != null)
                        setTourist(result);

                } else {
                    String msg = data.getMsg();
                    ToastUtils.showLong(msg);
                }
            }

            @Override
            public void error(Throwable e) {
                progressView.dismiss();
                if (mRecyclerView != null)
                    mRecyclerView.hideProgress();
                // A failed load-more is asked for again by the next one.
                if (page > 1)
                    page -= 1;
            }
        });
    }

    //赋值
    private void setTourist(TemperatureControlDataBean.ResultBean result) {
        // Appends one result page to the shared list and updates the empty-state view. It is used
        // both for server pages and for cached visitor data.
        ArrayList<TemperatureControlDataBean.ResultBean.ResultListBean> resultList = result.getResultList();

        // A null or empty page adds no rows. An empty non-null page still sets length to 0, which
        // ends load-more, while a null list leaves length unchanged.
        if (resultList != null && resultList.size() > 0) {
            list.addAll(resultList);
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }

        if (resultList != null) {
            length = resultList.size();
        }

        // Empty-state visibility depends on the whole accumulated list, not the last page, so an
        // empty later page keeps earlier rows on screen.
        if (list.size() > 0) {
            mNoOrderLayout.setVisibility(View.GONE);
        } else {
            mNoOrderLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Uses the same request fields as getDatalist but with the count action and no page or
     * warmType. A 200 response updates the header through setNumber.
     */
    public void getDataNumber() {
        TemperatureControlBean temperatureControlBean = new TemperatureControlBean();
        temperatureControlBean.action = ConfigAction.TemperatureControlNumber;
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("spCompanyId"))) {
            temperatureControlBean.companyId = SPUtils.getInstance().getString("companyId");
        } else {
            temperatureControlBean.companyId = SPUtils.getInstance().getString("spCompanyId");
        }
        temperatureControlBean.groupFlag = SPUtils.getInstance().getString("groupFlag");
        temperatureControlBean.isAuth = "true";
        temperatureControlBean.model = ConfigAction.Action_Model;
        temperatureControlBean.sign = MD5Util.MD5("SIGN_SECRET_PLACEHOLDER");
        temperatureControlBean.token = SPUtils.getInstance().getString("appToken");
        temperatureControlBean.userId = SPUtils.getInstance().getString("userId");
        temperatureControlBean.version = APKVersionCodeUtils.getVerName(getActivity());
        ControlDataBean controlDataBean = new ControlDataBean();
        controlDataBean.clientOrDriverPhone = "";
        temperatureControlBean.data = controlDataBean;
        HttpRequest.setTemperatureControlNumber(temperatureControlBean, new HttpResultSubscriber<TemperatureControlDataBean>() {
            @Override
            public void start() {

            }

            @Override
            public void end() {
                progressView.dismiss();
            }

            @Override
            public void success(TemperatureControlDataBean data) throws Exception {
                int code = data.getCode();
                progressView.dismiss();
                if (code == 200) {
                    TemperatureControlDataBean.ResultBean result = data.getResult();
                    if (result != null)
                        setNumber(result);

                } else {
                    String msg = data.getMsg();
                    ToastUtils.showLong(msg);
                }
            }

            @Override
            public void error(Throwable e) {
                progressView.dismiss();
            }
        });
    }

    private void setNumber(TemperatureControlDataBean.ResultBean result) {
        warmCount = result.getWarmCount();//超温
        //Title显示超温
        if (warmCount > 0) {
            LiveEventBusUtils.getInstance().Tab3(warmCount + "");
        } else {
            LiveEventBusUtils.getInstance().Tab3("");
        }
        normalCount = result.getNormalCount();//正常
        // The animated GIF appears only when at least one overtemperature order exists; otherwise
        // the static image takes its place.
        if (warmCount <= 0) {
            mImage_1.setVisibility(View.GONE);
            mImage_2.setVisibility(View.VISIBLE);
        } else {
            mImage_1.setVisibility(View.VISIBLE);
            mImage_2.setVisibility(View.GONE);
        }
        mNumber1.setText(result.getWarmCount() + "");
        mNumber2.setText(result.getNormalCount() + "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, groupFlag is 1 and the
        // Temperatureboolean flag is set. The flag is then cleared, so later shows do not reload
        // until something sets it again.
        if (!hidden) {
            int groupFlag = Integer.parseInt(SPUtils.getInstance().getString("groupFlag"));
            boolean temperatureboolean = SPUtils.getInstance().getBoolean("Temperatureboolean");
            if (groupFlag == 1 && temperatureboolean) {
                //刷新数据
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();

                getDataNumber();
                getDatalist(page);
                SPUtils.getInstance().put("Temperatureboolean", false);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the search icon's listener. A second unbind throws, so
        // it must run once for each onCreateView.
        unbinder.unbind();
    }
}
