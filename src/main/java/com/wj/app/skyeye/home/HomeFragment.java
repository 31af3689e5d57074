/*
 * Home screen fragment that shows a paged client order list under a header of three warning lights
 * and a handled-rate figure, all filled from signed HTTP requests. initView inflates the header,
 * wires clicks and the pull-to-refresh listener, then setStart picks the source: built-in guest
 * data when not logged in, requests scoped by the stored company id, or the same requests scoped
 * to mCompanyId once a company is picked through CompanyActivity. Every list response goes through
 * setTourist, which appends a page to the list shared with HomeAdapter. Light responses go through
 * setWarning, whose per-type counts later decide whether the order buttons open anything.
 * currentPage and totalPage drive load-more paging, and the shared list has to be cleared before a
 * new first page is fetched.
 */
package com.wj.app.skyeye.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norlator.libinternet.HttpManager;
import com.wj.app.skyeye.ConfigAction;
import com.wj.app.skyeye.LiveEventBusUtils;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseFragment;
import com.wj.app.skyeye.bean.HomeBean;
import com.wj.app.skyeye.home.activity.CompanyActivity;
import com.wj.app.skyeye.home.activity.HomeSearchActivity;
import com.wj.app.skyeye.home.adapter.HomeAdapter;
import com.wj.app.skyeye.home.viewmodel.HomeUtils;
import com.wj.app.skyeye.home.webview.OrderNewActivity;
import com.wj.app.skyeye.home.webview.StorehouseActivity;
import com.wj.app.skyeye.homefragment.bean.AbnormalRateDateBean;
import com.wj.app.skyeye.homefragment.bean.HomeFragmentBean;
import com.wj.app.skyeye.homefragment.bean.HomeFragmentDataBean;
import com.wj.app.skyeye.homefragment.bean.WarningDateBean;
import com.wj.app.skyeye.util.APKVersionCodeUtils;
import com.wj.app.skyeye.util.HttpRequest;
import com.wj.app.skyeye.util.HttpResultSubscriber;
import com.wj.app.skyeye.util.LogOutUtils;
import com.wj.app.skyeye.util.MD5Util;
import com.wj.app.skyeye.util.NetWorkUtil;
import com.wj.app.skyeye.util.SortUtils;
import com.wj.app.skyeye.util.interfaceu.AdapterInterfaceUtils;
import com.wj.app.skyeye.view.VerticalXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

//首页
public class HomeFragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.title_bar)
    TextView mTitle;
    @BindView(R.id.search_bar)
    ImageView mSearch;
    @BindView(R.id.name_pop)
    TextView mPop;
    @BindView(R.id.mImage_open)
    ImageView mOpen;
    @BindView(R.id.verXRview)
    VerticalXRecyclerView mVerticalXRecyclerView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are not kept after the view hierarchy is gone.
     */
    Unbinder unbinder;
    /**
     * Company chosen in CompanyActivity, stored as the decimal text of its int id. While null or
     * empty, requests use the companyId saved in SPUtils. onDestroy resets it to empty.
     */
    private String mCompanyId;
    private View viewFragment;//根布局
    @BindView(R.id.pop_layput)
    LinearLayout mLayput;
    @BindView(R.id.abnormal_Number)
    TextView abnormal_number;
    /**
     * Red dots in the header, one per light type; setWarning hides a dot when its count is zero
     * and shows it otherwise.
     */
    private ImageView image1,image2,image3;
    private TextView total_number;
    /**
     * Light images for types 1, 2 and 3; setWarning swaps each between two mipmap drawables
     * depending on whether its count is zero.
     */
    private GifImageView warningImage_1,mWarningImage_2,mWarningImage_3;
    private TextView mStorehouse;//货荷单数量
    private TextView ll_3,mCarryGoods,mSign;
    /**
     * Clickable areas in the header; they are found in warningView, so they stay null until
     * warningView has run.
     */
    private LinearLayout mStorehouseImage,mCarryImage,mSignImage;//货荷单，提货码，签收单
    private View mWarningView;
    /**
     * Page count from the most recent list response; onLoadMore stops asking once currentPage
     * passes it.
     */
    private int totalPage;//总页数
    private HomeAdapter mHomeAdapter;//首页适配器
    /**
     * Next page to request. It is reset to 1 by setStart, onRefresh and setCompanyName, and raised
     * only by onLoadMore.
     */
    private int currentPage = 1;//当前页
    /**
     * Counts for light types 1, 2 and 3 from the last setWarning call. setStartActivity opens
     * StorehouseActivity only when the matching count is non-zero. They start at 0, so the buttons
     * show a toast until light data arrives.
     */
    int type1,type2,type3;//各灯的数量
    @BindView(R.id.back_layout)
    RelativeLayout backLayout;
    /**
     * Request code for CompanyActivity; onActivityResult accepts only a result code of CODE + 1,
     * which is 1001.
     */
    private int CODE = 1000;

    /**
     * Every loaded page of orders, in order. The same list object is handed to HomeAdapter, so
     * clearing it here also empties what the adapter shows once it is notified.
     */
    private ArrayList<HomeFragmentDataBean.ResultBean.OrderListBean> list= new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        viewFragment = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding fills every @BindView field from this layout; none of them can be used before
        // this call.
        unbinder=ButterKnife.bind(this,viewFragment);
        return viewFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subscription stays until onDestroy, where it is unregistered.
        EventBus.getDefault().register(this);//事件注册
        initView();
    }

    private void initView() {
        HomeUtils.titleView(mTitle,mLayput,mPop);//调用自定义的头部标题
        // Must run before the listener calls below, because it assigns mStorehouseImage,
        // mCarryImage and mSignImage; without it those calls would fail on null views.
        warningView();
        mLayput.setOnClickListener(this);
        mStorehouseImage.setOnClickListener(this);
        mCarryImage.setOnClickListener(this);
        mSignImage.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        // The light summary view becomes the recycler view's header, so it scrolls with the order
        // rows above the adapter's items.
        mVerticalXRecyclerView.addHeaderView(mWarningView);
        mHomeAdapter = new HomeAdapter(getActivity());
        mVerticalXRecyclerView.setAdapter(mHomeAdapter);
        mHomeAdapter.notifyDataSetChanged();
        //列表项点击
        mHomeAdapter.setInterfaceUtils(new AdapterInterfaceUtils<String>() {
            @Override
            public void onClick(String data) {
                if (!HomeUtils.isLogin()){
                    ToastUtils.showLong("请先登录天眼宝app");
                    LogOutUtils.setLogOut(getActivity());
                }else {
                    Intent intent = new Intent(getActivity(),OrderNewActivity.class);
                    intent.putExtra("clientId",data);
                    startActivity(intent);
                }
            }
        });
        // The loading listener is attached before setStart so pull and load-more gestures are
        // handled from the first load on.
        setRefresh();//下拉刷新相应
        setStart();
    }

    public void warningView(){
        // Inflated without a parent since XRecyclerView lays out header views itself; each
        // findViewById below reads from this header, not from the fragment layout.
        mWarningView = LayoutInflater.from(getContext()).inflate(R.layout.homeadapter_one,null);
        total_number = mWarningView.findViewById(R.id.total_number);//总数量
        image1 = mWarningView.findViewById(R.id.image_1);//一个红色点
        image2 = mWarningView.findViewById(R.id.image_2);
        image3 = mWarningView.findViewById(R.id.image_3);
        warningImage_1 = mWarningView.findViewById(R.id.WarningImage_1);//灯
        mStorehouse = mWarningView.findViewById(R.id.storehouse);//异常数量
        mStorehouseImage = mWarningView.findViewById(R.id.storehouse_image);
        ll_3 = mWarningView.findViewById(R.id.ll_3);//线
        mWarningImage_2 = mWarningView.findViewById(R.id.WarningImage_2);//灯2
        mCarryGoods = mWarningView.findViewById(R.id.carry_goods);
        mCarryImage = mWarningView.findViewById(R.id.carry_Image);
        mWarningImage_3 = mWarningView.findViewById(R.id.WarningImage_3);
        mSign = mWarningView.findViewById(R.id.sign);
        mSignImage = mWarningView.findViewById(R.id.sign_Image);
    }

    public void setStart(){
        // The first load always asks for page 1.
        currentPage = 1;
        if (NetWorkUtil.isNetworkAvailable(getActivity())){
            // Guest mode fills the screen from HomeUtils data with no request.
            if (!HomeUtils.isLogin()){
                setDataRefresh();//游客模式
            }else {
                // A blank mCompanyId means no company has been chosen, so the list and light
                // requests fall back to the stored company id; otherwise both are scoped to the
                // chosen one.
                if (StringUtils.isEmpty(mCompanyId)){
                    setData(currentPage);//首页数据
                    setWarningdate();//灯数据
                }else {
                    setCompanyData(currentPage,mCompanyId);
                    setCompanyWarningdate(mCompanyId);
                }
                // May receive a null mCompanyId; getAbnormalRate treats null or empty as "use the
                // stored company id".
                getAbnormalRate(mCompanyId);
            }
        }else {
            ToastUtils.showLong("无法连接网络");
        }
    }

    public void setDataRefresh() {//游客模式
        // Guests see a fixed rate instead of a requested one.
        abnormal_number.setText("100%");
        // Goes through the same setTourist and setWarning paths as network data, so the header and
        // list are filled the same way.
        setTourist(HomeUtils.getData());
        setWarning(HomeUtils.getDataWarning().getLight());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //按钮监听
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pop_layput://点击跳转到公司名称列表
                Intent intentCompany = new Intent(getActivity(),CompanyActivity.class);
                // The chosen company comes back in onActivityResult under this request code.
                startActivityForResult(intentCompany,CODE);
                break;
            case R.id.search_bar://搜索
                // Action codes for setStartActivity: 1 search, 2, 3 and 4 the order lists for
                // light types 1, 2 and 3.
                setStartActivity(1);
                break;
            case R.id.storehouse_image://货荷单
                setStartActivity(2);
                break;
            case R.id.carry_Image://提货码
                setStartActivity(3);
                break;
            case R.id.sign_Image://签收单
                setStartActivity(4);
                break;
        }
    }

    //跳转到搜索或订单列表
    private void setStartActivity(int s) {
        // All four actions need a login; guests get a toast and are sent through LogOutUtils
        // instead.
        if (!HomeUtils.isLogin()){
            ToastUtils.showLong("请先登录天眼宝app");
            LogOutUtils.setLogOut(getActivity());
        }else {
            //跳转模式
            Intent intent = new Intent(getActivity(),HomeSearchActivity.class);
            // Built for every action but started only for codes 2 to 4. "mCompanyId" is null or
            // empty when no company has been chosen.
            Intent storehouseIntent = new Intent(getActivity(),StorehouseActivity.class);
            storehouseIntent.putExtra("mCompanyId",mCompanyId);
            if (s == 1){
                startActivity(intent);
            }if (s == 2){
                // A zero count for the light type shows a toast and opens nothing; otherwise
                // "type" carries 1, 2 or 3 to StorehouseActivity.
                if (type1 == 0){
                    ToastUtils.showLong("暂无迟到订单");
                }else {
                    storehouseIntent.putExtra("type",1);
                    startActivity(storehouseIntent);
                }
            }else if (s == 3){
                if (type2 == 0){
                    ToastUtils.showLong("暂无迟到订单");
                }else {
                    storehouseIntent.putExtra("type",2);
                    startActivity(storehouseIntent);
                }
            }else if (s == 4){
                if (type3 == 0){
                    ToastUtils.showLong("暂无迟到订单");
                }else {
                    storehouseIntent.putExtra("type",3);
                    startActivity(storehouseIntent);
                }
            }
        }
    }

    //下拉刷新和上拉加载
    public void setRefresh(){
        mVerticalXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (NetWorkUtil.isNetworkAvailable(getActivity())) {
                    // setTourist appends, so the old rows are dropped and the adapter is notified
                    // before page 1 is fetched again.
                    list.clear();
                    mHomeAdapter.notifyDataSetChanged();
                    if (!HomeUtils.isLogin()){
                        setDataRefresh();
                        // Guest data loads synchronously with no request callback to stop the
                        // spinner, so it is stopped here.
                        mVerticalXRecyclerView.hideProgress();
                    }else {
                        currentPage = 1;
                        if (StringUtils.isEmpty(mCompanyId)) {
                            setData(currentPage);
                            setWarningdate();
                            // An empty id makes getAbnormalRate use the stored company id.
                            getAbnormalRate("");
                        } else {
                            setCompanyData(currentPage, mCompanyId);
                            setCompanyWarningdate(mCompanyId);
                            getAbnormalRate(mCompanyId);
                        }
                    }
                }else {
                    ToastUtils.showLong("无法连接网络");
                    mVerticalXRecyclerView.hideProgress();
                }
            }

            @Override
            public void onLoadMore() {
                if (NetWorkUtil.isNetworkAvailable(getActivity())) {
                    // The page is raised before the check. For example, with totalPage 3 and
                    // currentPage 3, it becomes 4, 4 > 3 shows the toast and no request is sent;
                    // the value 4 stays until a refresh resets it to 1.
                    currentPage++;
                    if (currentPage > totalPage) {
                        ToastUtils.showLong("已经没有数据了");
                        mVerticalXRecyclerView.hideProgress();
                    } else {
                        // Besides the next list page, load-more also requests the lights and the
                        // rate again for the same scope.
                        if (StringUtils.isEmpty(mCompanyId)) {
                            setData(currentPage);
                            setWarningdate();
                            getAbnormalRate("");
                        } else {
                            setCompanyData(currentPage, mCompanyId);
                            setCompanyWarningdate(mCompanyId);
                            getAbnormalRate(mCompanyId);
                        }
                    }
                }else {
                    ToastUtils.showLong("无法连接网络");
                    mVerticalXRecyclerView.hideProgress();
                }
            }
        });

    }

    //首页数据请求
    private void setData(int currentPage) {
        HomeFragmentBean homeFragmentBaseBean = new HomeFragmentBean();
        HomeFragmentBean.DataBean homeFragmentDataBean = new HomeFragmentBean.DataBean();
        // Signing covers only the list parameters: clientName and currentPage are sorted by key,
        // joined by MD5Util.createLinkString, suffixed with the sign constant and hashed. The same
        // values are sent in the data bean below, so the two must stay in step.
        Map<String, String> sortParamsnew = new HashMap<>();
        sortParamsnew.put("clientName", "");
        sortParamsnew.put("currentPage", String.valueOf(currentPage));
        String params = MD5Util.createLinkString(SortUtils.sortMapByKey(sortParamsnew));
        Log.e("加密",params);
        Log.e("加密",SPUtils.getInstance().getString("userId"));
        String sign = MD5Util.MD5(params+"YOUR_SIGN_KEY");
        homeFragmentBaseBean.setToken(SPUtils.getInstance().getString("appToken"));//token
        homeFragmentBaseBean.setModel("1");//model
        homeFragmentBaseBean.setUserId(SPUtils.getInstance().getString("userId"));//userId
        homeFragmentBaseBean.setVersion(APKVersionCodeUtils.getVerName(getActivity()));//version
        homeFragmentBaseBean.setSign(sign);//sign
        homeFragmentBaseBean.setAction(ConfigAction.Action__ClientList);//action
        homeFragmentBaseBean.setIsAuth("true");//isAuth
        homeFragmentBaseBean.setGroupFlag(SPUtils.getInstance().getString("groupFlag"));//groupFlag
        // Scoped by the stored company id; setCompanyData is identical except that it sends the
        // chosen id here.
        homeFragmentBaseBean.setCompanyId(SPUtils.getInstance().getString("companyId"));//companyId
        homeFragmentDataBean.setClientName("");
        homeFragmentDataBean.setCurrentPage(String.valueOf(currentPage));
        homeFragmentBaseBean.setData(homeFragmentDataBean);//data

        // Shared with setCompanyData, so both paths handle responses the same way.
        requestClientList(homeFragmentBaseBean);
    }
    //首页数据请求
    public void requestClientList(HomeFragmentBean homeFragmentBaseBean) {
        // progressView comes from BaseFragment. It is shown in start and dismissed on success,
        // error and end, so the spinner clears on every exit path.
        HttpRequest.homeFragment(homeFragmentBaseBean, new HttpResultSubscriber<HomeFragmentDataBean>() {
            @Override
            public void success(HomeFragmentDataBean homeFragmentDataBean)throws Exception {
                int code = homeFragmentDataBean.getCode();
                progressView.dismiss();
                // The pull or load spinner is stopped before the code is checked, so it ends
                // whether or not the response is usable.
                mVerticalXRecyclerView.hideProgress();
                // Only code 200 feeds the list; any other code shows the server's msg and leaves
                // the list as it was.
                if (code == 200) {
                    HomeFragmentDataBean.ResultBean result = homeFragmentDataBean.getResult();
                    setTourist(result);
                } else {
                    ToastUtils.showLong(homeFragmentDataBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                ToastUtils.showLong(e.getMessage());
                mVerticalXRecyclerView.hideProgress();
                progressView.dismiss();
            }

            @Override
            public void end() {
                progressView.dismiss();
            }

            @Override
            public void start() {
                progressView.show();
            }
        });
    }
    //显示首页数据
    private void setTourist(HomeFragmentDataBean.ResultBean resultBean) {
        // totalPage is overwritten by every page, so the latest response decides where load-more
        // stops.
        totalPage = resultBean.getTotalPage();
        int totalClients = resultBean.getTotalClients();
        List<HomeFragmentDataBean.ResultBean.OrderListBean> orderListBean = resultBean.getOrderList();
        Log.e("列表","___"+orderListBean.size());
        // Appends rather than replaces. For example, after pages 1 and 2 of 10 rows each the list
        // holds 20, which is why callers clear it before asking for page 1.
        list.addAll(orderListBean);
        // The client total from the response, not the size of the list, is shown in the header.
        total_number.setText(""+totalClients);
        // The adapter gets the same list object each time, then is told to redraw.
        mHomeAdapter.setHomeBeanList(list);
        mHomeAdapter.notifyDataSetChanged();//设置Data
    }

    //灯数据请求
    public void setWarningdate() {
        HomeFragmentBean warningAgainBean = new HomeFragmentBean();
        HomeFragmentBean.DataBean homeFragmentDataBean = new HomeFragmentBean.DataBean();
        // The light request has no data fields, so the sign is the hash of the sign constant
        // alone.
        String sign = MD5Util.MD5("YOUR_SIGN_KEY");
        warningAgainBean.setToken(SPUtils.getInstance().getString("appToken"));//token
        warningAgainBean.setModel("1");//model
        warningAgainBean.setUserId(SPUtils.getInstance().getString("userId"));//userId
        warningAgainBean.setVersion(APKVersionCodeUtils.getVerName(getActivity()));//version
        warningAgainBean.setSign(sign);//sign
        warningAgainBean.setAction(ConfigAction.Action__OrderLaterLight);//action
        warningAgainBean.setIsAuth("true");//isAuth
        warningAgainBean.setGroupFlag(SPUtils.getInstance().getString("groupFlag"));//groupFlag
        // Uses the stored company id; setCompanyWarningdate sends the chosen id instead.
        warningAgainBean.setCompanyId(SPUtils.getInstance().getString("companyId"));//companyId
        warningAgainBean.setData(homeFragmentDataBean);//data
        HttpRequest.homeWarningLamp(warningAgainBean, new HttpResultSubscriber<WarningDateBean>() {
            @Override
            public void success(WarningDateBean warningDateBean)throws Exception {
                int code = warningDateBean.getCode();
                // Only code 200 updates the lights; otherwise the server's msg is shown and the
                // previous light state stays.
                if (code == 200) {
                    List<WarningDateBean.ResultBean.LightBean> lightBean = warningDateBean.getResult().getLight();
                    setWarning(lightBean);
                } else {
                    ToastUtils.showLong(warningDateBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e){
                ToastUtils.showLong(e.getMessage());
            }

            @Override
            public void end() {

            }

            @Override
            public void start() {

            }
        });
    }

    /**
     * Updates the header from light entries by their type field. For each of types 1 to 3 it saves
     * the count into type1, type2 or type3, then sets the dot, image and count text for that type.
     */
    public void setWarning(List<WarningDateBean.ResultBean.LightBean> lightWarning) {
        // Types other than 1 to 3 are skipped, and a type missing from the list keeps its earlier
        // count and view state.
        for (int i = 0; i < lightWarning.size(); i++) {
            int type = lightWarning.get(i).getType();
            if (type == 1){
                int num = lightWarning.get(i).getNum();
                type1 = num;
                // A zero count hides the dot and shows "0"; a non-zero count shows the dot, the
                // other image and the number, e.g. num 5 gives "5".
                if (num == 0){
                    image1.setVisibility(View.GONE);
                    warningImage_1.setImageResource(R.mipmap.ld2x);
                    mStorehouse.setText(""+"0");
                }else {
                    image1.setVisibility(View.VISIBLE);
                    warningImage_1.setImageResource(R.mipmap.hdd);
                    mStorehouse.setText(""+num);
                }
            }
            if (type == 2){
                int num = lightWarning.get(i).getNum();
                type2 = num;
                if (num == 0){
                    image2.setVisibility(View.GONE);
                    mWarningImage_2.setImageResource(R.mipmap.ld2x);
                    mCarryGoods.setText(""+"0");
                }else {
                    image2.setVisibility(View.VISIBLE);
                    mWarningImage_2.setImageResource(R.mipmap.hdd);
                    mCarryGoods.setText(""+num);
                }
            }
            if (type == 3){
                int num = lightWarning.get(i).getNum();
                type3 = num;
                if (num == 0){
                    image3.setVisibility(View.GONE);
                    // For type 3 only, the ll_3 view is shown when the count is zero and hidden
                    // when it is non-zero, the reverse of the dot.
                    ll_3.setVisibility(View.VISIBLE);
                    mWarningImage_3.setImageResource(R.mipmap.ld2x);
                    mSign.setText(""+"0");
                }else {
                    image3.setVisibility(View.VISIBLE);
                    ll_3.setVisibility(View.GONE);
                    mWarningImage_3.setImageResource(R.mipmap.hdd);
                    mSign.setText(""+num);
                }
            }
        }
    }

    //公司ID
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for CODE with result code CODE + 1 are handled, so cancelling
        // CompanyActivity or any other request leaves the current company in place.
        if (requestCode == CODE&&resultCode == CODE+1){
            String companyName = data.getStringExtra("companyName");
            // A missing id reads as -1, which then becomes mCompanyId "-1".
            int companyId = data.getIntExtra("companyId",-1);
            Log.e("公司ID",companyName+"--ID--"+companyId);
            setCompanyName(companyName,companyId);
            // Sends the chosen id as text through LiveEventBusUtils after this fragment has
            // started its own reload.
            LiveEventBusUtils.getInstance().setRefreshFragmeng(""+companyId);
        }
    }

    public void setCompanyName(String name,int companyId){
        // Old rows are cleared before the network check, so the previous company's orders are gone
        // even when offline.
        list.clear();
        mHomeAdapter.notifyDataSetChanged();
        mCompanyId = ""+companyId;
        mOpen.setImageResource(R.mipmap.ic_arrow_white);
        // Names longer than four characters are cut to four plus "...". For example, a
        // seven-character name shows its first four characters and "..."; a four-character name is
        // shown whole.
        if (name.length()>4){
            String substring = name.substring(0,4);
            mPop.setText(substring+"...");
        }else {
            mPop.setText(name);
        }
        if (NetWorkUtil.isNetworkAvailable(getActivity())) {
            list.clear();
            mHomeAdapter.notifyDataSetChanged();
            // Reset so load-more continues from page 2 of the new company.
            currentPage = 1;
            setCompanyData(1,mCompanyId);//首页数据
            setCompanyWarningdate(mCompanyId);//灯数据
            getAbnormalRate(mCompanyId);
        }else {
            ToastUtils.showLong("无法连接网络");
            mVerticalXRecyclerView.hideProgress();
        }
        // Built from an int, so the text is never empty and both preferences are written on every
        // company change.
        String spCompanyId = ""+companyId;
        if (!StringUtils.isEmpty(spCompanyId)){
            SPUtils.getInstance().put("Temperatureboolean",true);
            SPUtils.getInstance().put("spCompanyId",spCompanyId);
        }
    }

    private void setCompanyData(int currentPage, String mCompanyId) {
        HomeFragmentBean homeFragmentBaseBean = new HomeFragmentBean();
        HomeFragmentBean.DataBean homeFragmentDataBean = new HomeFragmentBean.DataBean();
        Map<String, String> sortParamsnew = new HashMap<>();
        sortParamsnew.put("clientName", "");
        sortParamsnew.put("currentPage", String.valueOf(currentPage));
        String params = MD5Util.createLinkString(SortUtils.sortMapByKey(sortParamsnew));
        String sign = MD5Util.MD5(params+"YOUR_SIGN_KEY");
        homeFragmentBaseBean.setToken(SPUtils.getInstance().getString("appToken"));//token
        homeFragmentBaseBean.setModel("1");//model
        homeFragmentBaseBean.setUserId(SPUtils.getInstance().getString("userId"));//userId
        homeFragmentBaseBean.setVersion(APKVersionCodeUtils.getVerName(getActivity()));//version
        homeFragmentBaseBean.setSign(sign);//sign
        homeFragmentBaseBean.setAction(ConfigAction.Action__ClientList);//action
        homeFragmentBaseBean.setIsAuth("true");//isAuth
        homeFragmentBaseBean.setGroupFlag(SPUtils.getInstance().getString("groupFlag"));//groupFlag
        // Scoped to the chosen company rather than the stored one; the sign still covers only
        // clientName and currentPage.
        homeFragmentBaseBean.setCompanyId(""+mCompanyId);//companyId
        homeFragmentDataBean.setClientName("");
        homeFragmentDataBean.setCurrentPage(String.valueOf(currentPage));
        homeFragmentBaseBean.setData(homeFragmentDataBean);//data

        requestClientList(homeFragmentBaseBean);
    }
    //指定公司的灯数据请求
    public void setCompanyWarningdate(String mCompanyId) {
        HomeFragmentBean warningAgainBean = new HomeFragmentBean();
        HomeFragmentBean.DataBean homeFragmentDataBean = new HomeFragmentBean.DataBean();
        String sign = MD5Util.MD5("YOUR_SIGN_KEY");
        warningAgainBean.setToken(SPUtils.getInstance().getString("appToken"));//token
        warningAgainBean.setModel("1");//model
        warningAgainBean.setUserId(SPUtils.getInstance().getString("userId"));//userId
        warningAgainBean.setVersion(APKVersionCodeUtils.getVerName(getActivity()));//version
        warningAgainBean.setSign(sign);//sign
        warningAgainBean.setAction(ConfigAction.Action__OrderLaterLight);//action
        warningAgainBean.setIsAuth("true");//isAuth
        warningAgainBean.setGroupFlag(SPUtils.getInstance().getString("groupFlag"));//groupFlag
        // Sends the chosen company in place of the stored one; the rest of the request matches
        // setWarningdate.
        warningAgainBean.setCompanyId(""+mCompanyId);//companyId
        warningAgainBean.setData(homeFragmentDataBean);//data
        HttpRequest.homeWarningLamp(warningAgainBean, new HttpResultSubscriber<WarningDateBean>() {
            @Override
            public void success(WarningDateBean warningDateBean)throws Exception {
                int code = warningDateBean.getCode();
                if (code == 200) {
                    List<WarningDateBean.ResultBean.LightBean> lightBean = warningDateBean.getResult().getLight();
                    setWarning(lightBean);
                } else {
                    ToastUtils.showLong(warningDateBean.getMsg());
                }
            }
            @Override
            public void error(Throwable e) {
                ToastUtils.showLong(e.getMessage());
            }
            @Override
            public void end() {
            }
            @Override
            public void start() {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, only the rate is reloaded, for the chosen company
        // or the stored one; the list and lights stay as they were.
        if (!hidden){
            if (StringUtils.isEmpty(mCompanyId)) {
                getAbnormalRate("");
            }else {
                getAbnormalRate(mCompanyId);
            }
        }
    }

    /**
     * Loads the handled rate shown in abnormal_number. A null or empty argument means the stored
     * company id is sent, so callers can pass "" or a blank mCompanyId.
     */
    public void getAbnormalRate(String mCompanyId){
        HomeBean bean = new HomeBean();
        HomeBean.DataBean dataBean = new HomeBean.DataBean();
        bean.isAuth = ConfigAction.Action_Auth;
        bean.action = ConfigAction.Action_MonitorHandleRate;
        bean.userId = SPUtils.getInstance().getString("userId");
        if (StringUtils.isEmpty(mCompanyId)){
            bean.companyId = SPUtils.getInstance().getString("companyId");
        }else {
            bean.companyId = mCompanyId;
        }
        bean.token = SPUtils.getInstance().getString("appToken");
        bean.model = ConfigAction.Action_Model;
        bean.version = APKVersionCodeUtils.getVerName(getActivity());
        // No data fields are sent, so the sign is the hash of the sign constant alone.
        bean.sign = MD5Util.MD5("YOUR_SIGN_KEY");
        bean.data = dataBean;
        HttpRequest.setAbnormalRateDate(bean, new HttpResultSubscriber<AbnormalRateDateBean>() {
            @Override
            public void success(AbnormalRateDateBean data) throws Exception {
                int code = data.getCode();
                progressView.dismiss();
                if (code == 200){
                    AbnormalRateDateBean.ResultBean resultBean = data.getResult();
                    // The rate text is shown as the server returns it, with no formatting here.
                    abnormal_number.setText(resultBean.getHandleRate());
                }else {
                    ToastUtils.showLong(data.getMsg());
                    // A non-200 response or a failed request clears the rate, so a stale value
                    // from another company is not left on screen.
                    abnormal_number.setText("");
                }
            }

            @Override
            public void error(Throwable e) {
                ToastUtils.showLong(e.getMessage());
                abnormal_number.setText("");
                progressView.dismiss();
            }

            @Override
            public void end() {
                progressView.dismiss();
            }

            @Override
            public void start() {
                progressView.show();
            }
        });
    }

    /**
     * Called for String events posted to the default EventBus while this fragment is registered;
     * ThreadMode.MAIN delivers them on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String data) {
        if (StringUtils.isEmpty(data)){

        }else {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs before the bus is unregistered and the company is reset, so request callbacks are
        // cancelled while the fragment is going away.
        HttpManager.cancelAll();
        // Removes every sticky event from the default bus, not only those this fragment received.
        EventBus.getDefault().removeAllStickyEvents();
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
        mCompanyId = "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is destroyed.
        unbinder.unbind();
    }

}
