/*
 * Lets the user pick a company, grouped into company groups, and returns the pick to the calling
 * screen. On start it reads the last group ID from SPUtils. It loads that group's companies into a
 * pinyin-sorted list with a letter side bar, and loads all groups into a three-column popup grid.
 * Tapping a group clears the lists and reloads companies for that group. Tapping a company saves
 * any group picked in the popup to SPUtils, sets result code 1001 with the company's name and ID,
 * and finishes. The isch flag, the arrow icon and the popup's visibility are changed together by
 * the header toggle, the backdrop touch and a group pick.
 */
package com.wj.app.skyeye.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;
import com.wj.app.skyeye.bean.CompanyBean;
import com.wj.app.skyeye.bean.CompanyDateBean;
import com.wj.app.skyeye.bean.GroupsDateBean;
import com.wj.app.skyeye.home.adapter.CompanyPopAdapter;
import com.wj.app.skyeye.home.adapter.HomeCompanyAdapter;
import com.wj.app.skyeye.util.APKVersionCodeUtils;
import com.wj.app.skyeye.util.HttpRequest;
import com.wj.app.skyeye.util.HttpResultSubscriber;
import com.wj.app.skyeye.util.MD5Util;
import com.wj.app.skyeye.util.NetWorkUtil;
import com.wj.app.skyeye.util.SortUtils;
import com.wj.app.skyeye.view.PinyinComparator;
import com.wj.app.skyeye.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The two adapter callbacks land here: HomeCompanyAdapter.CompanyName reports a tapped company to
 * setCompanyName, and CompanyPopAdapter.GroupsCompany reports a tapped group to setGroupsName;
 * both are registered in getView and getPopView.
 */
public class CompanyActivity extends BaseActivity implements HomeCompanyAdapter.CompanyName, CompanyPopAdapter.GroupsCompany {


    @BindView(R.id.mCompanyName)
    TextView mCompanyName;
    @BindView(R.id.mCompanyName_Layout)
    LinearLayout mCompanyNameLayout;
    @BindView(R.id.mXR)
    RecyclerView mRView;
    @BindView(R.id.mImage_open)
    ImageView mImageOpen;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.XR_Pop)
    RecyclerView XRPop;
    @BindView(R.id.com_pop)
    LinearLayout mCompanyPop;
    @BindView(R.id.mNumber)
    TextView mNumber;

    /*底部弹窗*/
    private PopupWindow mPopupWindow;
    private View mPopView;
    private CompanyPopAdapter mPopAdapter;

    /**
     * True while the group popup is shown; the header click flips it, and the backdrop touch and a
     * group pick reset it to false.
     */
    boolean isch = false;
    //适配器
    private HomeCompanyAdapter mCompanyAdapter;

    /**
     * Companies of the current group, flattened from every section of the response; getCompanyDate
     * appends to it, so setGroupsName clears it before each reload.
     */
    private ArrayList<CompanyDateBean.ResultBean.SortValueBean> listCompany = new ArrayList<>();
    private ArrayList<GroupsDateBean.ResultBean.CompanyTypeListBean> listGroups = new ArrayList<>();
    /**
     * Section keys in the order the server returned them, handed to the side bar and cleared
     * together with listCompany.
     */
    private ArrayList<String> listSortKey = new ArrayList<>();
    /**
     * 根据拼音来排列RecyclerView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    /**
     * Group ID read from SPUtils at start; when it is 1 the header shows the first group from the
     * server, otherwise the saved GroupsName and Count.
     */
    private int groupsID;
    /**
     * Result code passed to setResult together with the picked company.
     */
    private int CODE_ID = 1001;

    /**
     * Group picked in the popup during this visit; held here and written to SPUtils only when a
     * company is then chosen, so a group browsed and left without a pick is not saved.
     */
    int mCountNumber;
    String mGroupsName;
    int mGroupsID;


    LinearLayoutManager manager;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_company);
    }

    @Override
    public void initView() {
        /** 实例化拼音排序类 */
        pinyinComparator = new PinyinComparator();

        getView();
        getPopView();

        groupsID = SPUtils.getInstance().getInt("GroupsID");

        if (groupsID == 1) {
            getCompanyDate("1");
        } else {
            getCompanyDate(groupsID+"");
        }

        getGroups();

    }

    /**
     * 初始化公司列表
     */
    public void getView() {


        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRView.setLayoutManager(manager);

        mCompanyAdapter = new HomeCompanyAdapter(this);

        mRView.setAdapter(mCompanyAdapter);
        //接口回调
        mCompanyAdapter.setCompanyName(this);

        // Touching a letter scrolls so the first company under it sits at the top of the list;
        // getPositionForSection gives -1 when no company has that letter, and the list then stays
        // where it is.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mCompanyAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        mCompanyAdapter.notifyDataSetChanged();
    }


    /**
     * 初始化公司组弹框
     */
    public void getPopView() {

        // Three columns, so six groups fill two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        XRPop.setLayoutManager(manager);
        mPopAdapter = new CompanyPopAdapter(this);
        mPopAdapter.setList(listGroups);
        mPopAdapter.setmGroups(this);
        XRPop.setAdapter(mPopAdapter);


        /**选择公司 弹框背后的点击事件*/
        mCompanyPop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isch = false;
                mCompanyPop.setVisibility(View.GONE);
                mImageOpen.setImageResource(R.mipmap.ic_arrowdown_blue);
                return true;
            }
        });
    }



    /**
     * Both ids arrive through the debounced listeners set up in CompanyActivity_ViewBinding.
     */
    @OnClick({R.id.back, R.id.mCompanyName_Layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回


                finish();
                mCompanyPop.setVisibility(View.GONE);
                break;
            case R.id.mCompanyName_Layout://选择公司
                // The flag flips first, so the branch below opens the popup when it was closed and
                // closes it when it was open.
                isch = !isch;
                if(NetWorkUtil.isNetworkAvailable(CompanyActivity.this)) {

                if (isch) {
                    mCompanyPop.setVisibility(View.VISIBLE);
                    mImageOpen.setImageResource(R.mipmap.ic_arrowupward_blue);
                } else {
                    mCompanyPop.setVisibility(View.GONE);
                    mImageOpen.setImageResource(R.mipmap.ic_arrowdown_blue);
                }
                }else {
                    // Nothing was opened or closed: the state stays as it was.
                    isch = !isch;
                    ToastUtils.showLong("无法连接网络");
                }
                break;
        }

    }


    /**
     * 获取公司组及个数
     */
    public void getGroups() {

        // This request sends no parameters, so its signature is the MD5 of the fixed string alone,
        // whereas getCompanyDate puts the linked parameters in front of it.
        CompanyBean bean = new CompanyBean();
        CompanyBean.DataBean dataBean = new CompanyBean.DataBean();

        String str = "SIGN_SALT_PLACEHOLDER";
        String sign = MD5Util.MD5(str);

        bean.setAuth(true);
        bean.setAction("/account/companyTypeInfoList");
        bean.setUserId(SPUtils.getInstance().getString("userId"));
        bean.setToken(SPUtils.getInstance().getString("appToken"));
        bean.setModel("1");
        bean.setVersion(APKVersionCodeUtils.getVerName(CompanyActivity.this));
        bean.setSign(sign);
        bean.setData(dataBean);

        // progressView is shown on start and dismissed on success, error and end.
        HttpRequest.setGroupsDate(bean, new HttpResultSubscriber<GroupsDateBean>() {
            @Override
            public void success(GroupsDateBean bean) throws Exception {

                int code = bean.getCode();
                GroupsDateBean.ResultBean resultBean = bean.getResult();

                progressView.dismiss();

                if (code == 200) {



                    List<GroupsDateBean.ResultBean.CompanyTypeListBean> mGroupsList = resultBean.getCompanyTypeList();
                    // Appends to the list handed to the popup adapter in getPopView, then notifies
                    // the adapter to redraw the grid.
                    listGroups.addAll(mGroupsList);
                    mPopAdapter.notifyDataSetChanged();

                    //获取公司个数
                    if (groupsID == 1) {
                        mCompanyName.setText(mGroupsList.get(0).getCompanyTypeName());
                        mNumber.setText(mGroupsList.get(0).getCount() + "");
                    }else {
                        mCompanyName.setText(SPUtils.getInstance().getString("GroupsName"));
                        int i = SPUtils.getInstance().getInt("Count");

                        mNumber.setText(i+"");
                    }


                }else {

                    ToastUtils.showLong(bean.getMsg());
                }

            }




            @Override
            public void error(Throwable e) {

                ToastUtils.showLong(e.getMessage());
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
     * 获取左边公司数据
     */
    public void getCompanyDate(String companyTypeId) {

        CompanyBean bean = new CompanyBean();
        CompanyBean.DataBean dataBean = new CompanyBean.DataBean();
        Map<String, String> map = new HashMap<>();

        map.put("companyTypeId", companyTypeId);

        // The signature is the MD5 of the map returned by SortUtils.sortMapByKey, joined by
        // MD5Util.createLinkString, with the fixed string added after it; companyTypeId is also
        // set in the request data.
        Map<String, String> sortMapByKey = SortUtils.sortMapByKey(map);

        String s = MD5Util.createLinkString(sortMapByKey);
        String str = s + "SIGN_SALT_PLACEHOLDER";
        String sign = MD5Util.MD5(str);

        bean.setAuth(true);
        bean.setAction("/account/monitorGroupCityInfoByTypeId");
        bean.setUserId(SPUtils.getInstance().getString("userId"));
        bean.setToken(SPUtils.getInstance().getString("appToken"));
        bean.setModel("1");
        bean.setVersion(APKVersionCodeUtils.getVerName(CompanyActivity.this));
        bean.setSign(sign);

        dataBean.setCompanyTypeId(companyTypeId);
        bean.setData(dataBean);


        HttpRequest.setCompanyDate(bean, new HttpResultSubscriber<CompanyDateBean>() {
            @Override
            public void success(CompanyDateBean bean) throws Exception {

                int code = bean.getCode();
                List<CompanyDateBean.ResultBean> resultBean = bean.getResult();

                progressView.dismiss();

                if (code == 200) {

                    // Each result entry is one section: its key goes to the side bar and its
                    // companies are appended to listCompany. For example, section A with 2
                    // companies and section B with 3 give keys [A, B] and 5 companies.
                    for (int i = 0; i < resultBean.size(); i++) {
                        String sortKey = resultBean.get(i).getSortKey();
                        listSortKey.add(sortKey);

                        List<CompanyDateBean.ResultBean.SortValueBean> sortValue = resultBean.get(i).getSortValue();
                        listCompany.addAll(sortValue);

                    }

                    String[] mSortKey = listSortKey.toArray(new String[listSortKey.size()]);

                    sideBar.setSortKey(mSortKey);

                    // The adapter gets listCompany, which is then sorted in place with the pinyin
                    // comparator before notifyDataSetChanged redraws the list.
                    mCompanyAdapter.setListCompany(listCompany);

                    Collections.sort(listCompany, pinyinComparator);
                    mCompanyAdapter.notifyDataSetChanged();

                }else {

                    ToastUtils.showLong(bean.getMsg());

                }
            }

            @Override
            public void error(Throwable e) {

                ToastUtils.showLong(e.getMessage());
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
     * @param companyName 公司名
     * @param companyId   ID
     */
    @Override
    public void setCompanyName(String companyName, int companyId) {

        // Only a group picked in the popup during this visit is saved, with its ID and count, so
        // the next start shows that group and loads its companies. Without a popup pick, the saved
        // values stay as they were.
        if (!StringUtils.isEmpty(mGroupsName)) {
            SPUtils.getInstance().put("GroupsName", mGroupsName);
            SPUtils.getInstance().put("GroupsID", mGroupsID);
            SPUtils.getInstance().put("Count", mCountNumber);
        }


        Intent intent = new Intent();
        intent.putExtra("companyName", companyName);
        intent.putExtra("companyId", companyId);
        // The company comes back under result code CODE_ID rather than RESULT_OK, so the caller
        // has to match on 1001.
        CompanyActivity.this.setResult(CODE_ID, intent);
        finish();
    }



    /**
     *弹窗传值
     * @param groupsName  公司组名
     * @param groupsID    公司组ID
     * @param number      公司个数
     */
    @Override
    public void setGroupsName(String groupsName, int groupsID,int number) {


        // Cleared first because getCompanyDate appends rather than replaces; without this the new
        // group's companies would follow the old ones.
        listCompany.clear();
        listSortKey.clear();

        mGroupsName = groupsName;
        mGroupsID = groupsID;
        mCountNumber = number;

        isch = false;
        mCompanyPop.setVisibility(View.GONE);
        mImageOpen.setImageResource(R.mipmap.ic_arrowdown_blue);
        mCompanyName.setText(groupsName);
        mNumber.setText(mCountNumber+"");
        getCompanyDate(groupsID+"");
        mPopAdapter.notifyDataSetChanged();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the window's decor view, as the one-argument
        // CompanyActivity_ViewBinding constructor shows, so the layout must be set before this
        // call.
        ButterKnife.bind(this);
    }

}
