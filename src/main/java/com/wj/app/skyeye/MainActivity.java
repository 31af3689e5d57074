/*
 * Hosts the main screen: a non-swipeable pager of fragment pages with a custom bottom tab bar. The
 * page set, visible tabs, icons and status bar colors all depend on a role mode read once from
 * shared preferences under "Budweiser": mode "1" gives four pages, "2" and "3" give two, and any
 * other value logs the user out. initView fixes the startup order: an optional version check, push
 * token registration and upload, pager construction, the badge subscription, then the starting
 * page chosen from notification extras. Tab clicks go through onViewClicked and setGoLogin to pick
 * a page index, and onPageSelected repaints the status bar and the tab icons through setTable.
 */
package com.wj.app.skyeye;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.norlator.libinternet.BaseBean;
import com.norlator.libinternet.utils.Log;
import com.wj.app.skyeye.base.BaseActivity;
import com.wj.app.skyeye.bean.TemperatureControlDataBean;
import com.wj.app.skyeye.dialog.UpDateDialogUtil;
import com.wj.app.skyeye.dialog.UpDialogUtil;
import com.wj.app.skyeye.home.HomeFragment;
import com.wj.app.skyeye.home.SalesmanFragment;
import com.wj.app.skyeye.home.OrderFragment;
import com.wj.app.skyeye.home.OutsideFragment;
import com.wj.app.skyeye.home.PersonalFragment;
import com.wj.app.skyeye.home.TabFragmentPagerAdapter;
import com.wj.app.skyeye.home.TemperatureControlFragment;
import com.wj.app.skyeye.home.viewmodel.HomeUtils;
import com.wj.app.skyeye.util.APKVersionCodeUtils;
import com.wj.app.skyeye.util.HttpRequest;
import com.wj.app.skyeye.util.HttpResultSubscriber;
import com.wj.app.skyeye.util.MD5Util;
import com.wj.app.skyeye.util.UpDateInterface;
import com.wj.app.skyeye.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * MainActivity_ViewBinding fills these fields and throws on a missing id or a wrong view type,
     * so every id here must exist in activity_main.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.t_view)
    View tView;
    @BindView(R.id.tab_home)
    LinearLayout tabHome;
    @BindView(R.id.tab_order)
    LinearLayout tabOrder;
    @BindView(R.id.tab_temperature_control)
    LinearLayout tabTemperatureControl;
    @BindView(R.id.tab_personal)
    LinearLayout tabPersonal;

    @BindView(R.id.mImage_1)
    ImageView mImage1;
    @BindView(R.id.mText1)
    TextView mText1;

    @BindView(R.id.mImage_2)
    ImageView mImage2;
    @BindView(R.id.mText2)
    TextView mText2;

    @BindView(R.id.mImage_3)
    ImageView mImage3;
    @BindView(R.id.mText3)
    TextView mText3;

    @BindView(R.id.mImage_4)
    ImageView mImage4;
    @BindView(R.id.mText4)
    TextView mText4;

    @BindView(R.id.mImage_5)
    ImageView mImage5;
    @BindView(R.id.mText5)
    TextView mText5;
    /**
     * Badge text driven by the "Tab3" bus event subscribed in setLiveDataBus.
     */
    @BindView(R.id.mTabNumber)
    TextView mTabNumber;
    /**
     * Container of the tab_Outside tab; setViewPager hides it in modes "1" and "2" and leaves it
     * visible in mode "3".
     */
    @BindView(R.id.tab_Outside)
    LinearLayout mImageOutside;

    /**
     * Pages in pager order, filled once by setViewPager; setGoLogin and setTable assume this
     * order: in mode "1", 0 home or salesman, 1 order, 2 temperature control, 3 personal; in modes
     * "2" and "3", 0 outside, 1 personal.
     */
    private List<Fragment> listFragment = new ArrayList<>();

    private TabFragmentPagerAdapter adapter;
    /**
     * Role mode, read in initView before any other use; every tab and page decision compares it
     * with "1", "2" or "3".
     */
    private String mBudweiser;
    /**
     * One-shot flag: only the first onPageScrolled callback in the activity's life sets the status
     * bar color.
     */
    private boolean isStatusBarColor = true;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        LocationClient.setAgreePrivacy(true);
        // A missing preference falls back to mode "1", the four-page layout.
        mBudweiser = SPUtils.getInstance().getString("Budweiser", "1");
        Intent intentLogin = getIntent();
        // An extra value of 1 skips the version check; the default 0 runs it.
        int loginBoolean = intentLogin.getIntExtra("loginBoolean", 0);//更新弹框
        if (loginBoolean != 1) {
            upDateDatebean();
        }
        // Token registration starts before the pager is built; the upload itself also depends on
        // the stored login state.
        getUMengToken();
        // Must run before the setCurrentItem calls below, since it installs the adapter and fills
        // the page list.
        setViewPager();
        setLiveDataBus();
        //判断消息的地方
        boolean notice = getIntent().getBooleanExtra("notice", false);
        String messageType = ConfigAction.messageType;
        // Only a launch flagged "notice" (set by NotificationClickReceiver) with a pending message
        // type of "2021" gets special handling: it opens item 2, the temperature control page, in
        // mode "1", and item 0 otherwise.
        if (notice && StringUtils.equals("2021", messageType)) {
            int item = StringUtils.equals(mBudweiser, "1") ? 2 : 0;
            viewPager.setCurrentItem(item);
            // Clearing the shared message type keeps later launches from jumping to that page
            // again.
            ConfigAction.messageType="";

        } else {
            viewPager.setCurrentItem(0);
        }

        LocationClient.setAgreePrivacy(true);

    }

    private void setLiveDataBus() {
        // The observer is tied to this activity's lifecycle, so badge updates follow the screen
        // and stop with it.
        LiveEventBus.get("Tab3", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String faultNumder) {
                // A null or empty value hides the badge; any other text, including "0", is shown
                // as it is.
                if (!StringUtils.isEmpty(faultNumder)) {
                    mTabNumber.setText(faultNumder);
                    mTabNumber.setVisibility(View.VISIBLE);
                } else {
                    mTabNumber.setVisibility(View.GONE);
                }
            }
        });

    }
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always shows it.
     */
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both branches, so the back key never finishes this activity. For
        // example, presses at t and t+1500 ms send the user to the home screen, while presses at t
        // and t+2500 ms only show the toast again and restart the 2000 ms window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                // System.currentTimeMillis()无论何时调用，肯定大于2000
                ToastUtils.showLong("再次返回则返回桌面");
                exitTime = System.currentTimeMillis();
            } else {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setViewPager() {
        int mPagerCount;
        Log.e("角色权限", "______初始化____" + mBudweiser);
        if (StringUtils.equals(mBudweiser, "1")) {
            mPagerCount = 4;
            // SalesmanFragment is used only for a logged-in user whose stored userId is not
            // "158319"; otherwise HomeFragment is used.
            if (HomeUtils.isLogin() && !StringUtils.equals(SPUtils.getInstance().getString("userId"), "158319")) {
                SalesmanFragment salesmanFragment = new SalesmanFragment();
                listFragment.add(salesmanFragment);
            } else {
                HomeFragment homeFragment = new HomeFragment();
                listFragment.add(homeFragment);
            }
            OrderFragment orderFragment = new OrderFragment();
            listFragment.add(orderFragment);
            TemperatureControlFragment temperatureControlFragment = new TemperatureControlFragment();
            listFragment.add(temperatureControlFragment);
            PersonalFragment personalFragment = new PersonalFragment();
            listFragment.add(personalFragment);

        } else if (StringUtils.equals(mBudweiser, "2")) {
            mPagerCount = 2;
            OutsideFragment outsideFragment = new OutsideFragment();
            listFragment.add(outsideFragment);
            PersonalFragment personalFragment = new PersonalFragment();
            listFragment.add(personalFragment);
        } else if (StringUtils.equals(mBudweiser, "3")) {
            mPagerCount = 2;
            OutsideFragment outsideFragment = new OutsideFragment();
            listFragment.add(outsideFragment);
            PersonalFragment personalFragment = new PersonalFragment();
            listFragment.add(personalFragment);
        } else {
            // Unknown mode: no pages are added, the user is logged out, and the adapter below is
            // built on the empty list.
            mPagerCount = 0;
            setLogOut();
        }
        // The adapter receives this list after it has been filled; nothing adds pages later.
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), listFragment);
        viewPager.setAdapter(adapter);
        // Swiping is disabled, so pages change only through setCurrentItem calls from tab clicks
        // and initView.
        viewPager.setNoScroll(true);
        // Item 0 is selected before the change listener is added, so this call reaches neither
        // onPageSelected nor setTable. The offscreen limit set next equals the page count, so all
        // four or both pages are created at once; ViewPager raises a limit of 0 to 1.
        viewPager.setCurrentItem(0);
//      ViewPager的预加载功能使其左右两个page也会被初始化，这样预加载的Fragment中所有的数据，
//        也会立即被加载出来,我们在初始化方法里面做网络的请求，这样左右两个page就也会被初始化并且请求网络。
        viewPager.setOffscreenPageLimit(mPagerCount);
        // Status bar colors follow the page only in modes other than "1"; tab highlighting follows
        // it in every mode.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!StringUtils.equals(mBudweiser, "1")) {
                    if (StringUtils.equals(mBudweiser, "2") || StringUtils.equals(mBudweiser, "3")) {
                        // Only the first scroll callback sets the color here; later page changes
                        // rely on onPageSelected.
                        if(isStatusBarColor){
                            Log.e("切换", "______onPageScrolled____" + position);
                            isStatusBarColor=false;
                            if (position == 0) {
                                setStatusBarColor(1, R.color.blue_C2D);
                            } else {
                                setStatusBarColor(2, R.color.app_style_green);
                            }
                        }

                    }

                }
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("切换", "____" + position);
                if (!StringUtils.equals(mBudweiser, "1")) {
                    if (StringUtils.equals(mBudweiser, "2") || StringUtils.equals(mBudweiser, "3")) {

                        // In modes "2" and "3" page 0 is the outside page, which gets the blue
                        // bar, and page 1 gets the green one.
                        if (position == 0) {
                            setStatusBarColor(1, R.color.blue_C2D);
                        } else {
                            setStatusBarColor(2, R.color.app_style_green);
                        }
                    } else {
                        // Reached only for an unknown mode, where the pager holds no pages.
                        if (position == 2) {
                            setStatusBarColor(1, R.color.blue_C2D);
                        } else {
                            setStatusBarColor(2, R.color.app_style_green);
                        }
                    }
                }

                // Runs for every mode, after any status bar update.
                setTable(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });


        // Tab visibility per mode: "1" shows home, order, temperature control and personal; "2"
        // shows home and personal; "3" shows outside and personal.
        if (StringUtils.equals(mBudweiser, "1")) {
//            方案一
            mImageOutside.setVisibility(View.GONE);
        } else if (StringUtils.equals(mBudweiser, "2")) {
//            外部服务商
            tabOrder.setVisibility(View.GONE);
            mImageOutside.setVisibility(View.GONE);
            tabTemperatureControl.setVisibility(View.GONE);
        } else if (StringUtils.equals(mBudweiser, "3")) {
            tabHome.setVisibility(View.GONE);
            tabOrder.setVisibility(View.GONE);
            tabTemperatureControl.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the tab for a page position by swapping each icon between its normal and selected
     * resource from the two ConfigAction arrays and by coloring its label. Mode "1" maps positions
     * 0 to 3 onto tabs 1 to 4; modes "2" and "3" use two tabs, with position 1 mapped to tab 4 and
     * icon index 3. For example, mode "2" at position 1 gives mImage1 normal icon 0 and mImage4
     * selected icon 3. Other modes change nothing.
     */
    public void setTable(int postion) {
        int[] mImageViewArray;
        int[] mImageViewArray_select;
        Log.e("boolean", StringUtils.equals(mBudweiser, "1") + "");
        mImageViewArray = ConfigAction.ConValue.mImageViewArray_new;
        mImageViewArray_select = ConfigAction.ConValue.mImageViewArray_select_new;
        if (StringUtils.equals(mBudweiser, "1")) {
            mImage1.setImageResource(postion == 0 ? mImageViewArray_select[0] : mImageViewArray[0]);
            mImage2.setImageResource(postion == 1 ? mImageViewArray_select[1] : mImageViewArray[1]);
            mImage3.setImageResource(postion == 2 ? mImageViewArray_select[2] : mImageViewArray[2]);
            mImage4.setImageResource(postion == 3 ? mImageViewArray_select[3] : mImageViewArray[3]);
            mText1.setTextColor(getResources().getColor(postion == 0 ? R.color.blue_1c : R.color.gray_8f));
            mText2.setTextColor(getResources().getColor(postion == 1 ? R.color.blue_1c : R.color.gray_8f));
            mText3.setTextColor(getResources().getColor(postion == 2 ? R.color.blue_1c : R.color.gray_8f));
            mText4.setTextColor(getResources().getColor(postion == 3 ? R.color.blue_1c : R.color.gray_8f));
        } else if (StringUtils.equals(mBudweiser, "2")) {

            mImage1.setImageResource(postion == 0 ? mImageViewArray_select[0] : mImageViewArray[0]);
            mImage4.setImageResource(postion == 1 ? mImageViewArray_select[3] : mImageViewArray[3]);
            mText1.setTextColor(getResources().getColor(postion == 0 ? R.color.blue_1c : R.color.gray_8f));
            mText4.setTextColor(getResources().getColor(postion == 1 ? R.color.blue_1c : R.color.gray_8f));
        } else if (StringUtils.equals(mBudweiser, "3")) {
            mImage5.setImageResource(postion == 0 ? mImageViewArray_select[0] : mImageViewArray[0]);
            mText5.setTextColor(getResources().getColor(postion == 0 ? R.color.blue_1c : R.color.gray_8f));
            mImage4.setImageResource(postion == 1 ? mImageViewArray_select[3] : mImageViewArray[3]);
            mText4.setTextColor(getResources().getColor(postion == 1 ? R.color.blue_1c : R.color.gray_8f));
        }


    }

    /**
     * Home always selects item 0, and the temperature control tab does nothing outside mode "1".
     * Order, personal and outside go through setGoLogin with indices 1, 4 and 2.
     */
    @OnClick({ R.id.tab_home, R.id.tab_order, R.id.tab_temperature_control, R.id.tab_personal, R.id.tab_Outside})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_order:
                setGoLogin(1);
                break;
            case R.id.tab_temperature_control:
                if (StringUtils.equals(mBudweiser, "1")) {
                    viewPager.setCurrentItem(2);
                }
                break;
            case R.id.tab_personal:
                setGoLogin(4);
                break;
            case R.id.tab_Outside:
                setGoLogin(2);

                break;
        }
    }

    /**
     * Translates a tab index into a pager item per mode: 1 gives item 1; 2 gives item 0 in mode
     * "3", else item 2; 3 gives item 2 only in mode "1"; 4 gives item 3 in mode "1", else item 1.
     * In mode "1" a logged-out user gets a toast and is logged out instead, and no page changes.
     */
    private void setGoLogin(int index) {
        if (StringUtils.equals(mBudweiser, "1")) {
            if (!HomeUtils.isLogin()) {
                ToastUtils.showLong("请先登录天眼宝app");
                setLogOut();
                return;
            }
        }


        if (index == 1) {
            viewPager.setCurrentItem(1);
        } else if (index == 2) {
            if (StringUtils.equals(mBudweiser, "3")) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(2);
            }
        } else if (index == 3) {
            if (StringUtils.equals(mBudweiser, "1")) {
                viewPager.setCurrentItem(2);
            }
        } else if (index == 4) {
            if (StringUtils.equals(mBudweiser, "1")) {
                viewPager.setCurrentItem(3);
            } else {
                viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * 友盟获取友盟Token保存到服务器
     */

    public void getUMengToken() {
        // A one-element array lets the anonymous callback change the flag; it limits the token
        // upload to the first successful callback that finds a logged-in user.
        final boolean[] isToken = {true};
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // If no user is logged in, the token is neither published nor uploaded, and the
                // flag stays set so a later callback can still send it.
                if (HomeUtils.isLogin()) {
                    if (isToken[0]) {
                        android.util.Log.e("友盟推送", "注册成功：deviceToken：-------->  " + deviceToken);
                        isToken[0] = false;
                        // The token is handed to LiveEventBusUtils before the server upload
                        // starts.
                        LiveEventBusUtils.getInstance().setDeviceToken(deviceToken);
                        saveUMengToken(deviceToken);
                    }
                }


            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                android.util.Log.e("友盟推送", "注册失败：-------->  " + "errorCode:" + errorCode + ",errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * 保存服务器Token
     */
    private void saveUMengToken(String deviceToken) {
        // Request envelope filled from session values in shared preferences (company id, group
        // flag, app token, user id) plus the installed version name; the device token travels in
        // the data part.
        BaseBean basebean = new BaseBean();
        basebean.action = ConfigAction.actionToken;
        basebean.companyId = SPUtils.getInstance().getString("companyId");
        basebean.groupFlag = SPUtils.getInstance().getString("groupFlag");
        basebean.isAuth = "true";
        basebean.model = ConfigAction.Action_Model;
        String sign = "YOUR_SIGN_KEY";
        // The sign field holds the MD5 digest of a fixed string, not of the request contents.
        basebean.sign = MD5Util.MD5(sign);
        basebean.token = SPUtils.getInstance().getString("appToken");
        basebean.userId = SPUtils.getInstance().getString("userId");
        basebean.version = APKVersionCodeUtils.getVerName(MainActivity.this);
        BaseBean.DataBean dataBean = new BaseBean.DataBean();
        dataBean.deviceToken = deviceToken;
        basebean.data = dataBean;
        // The progress view is shown on start and dismissed on success, error and end, so every
        // path hides it; a reply whose code is not 200 shows the server message as a toast.
        HttpRequest.setUMengToken(basebean, new HttpResultSubscriber<TemperatureControlDataBean>() {
            @Override
            public void success(TemperatureControlDataBean temperatureControlDataBean) throws Exception {
                int code = temperatureControlDataBean.getCode();
                progressView.dismiss();
                if (code != 200) {
                    String msg = temperatureControlDataBean.getMsg();
                    ToastUtils.showLong(msg);
                }
            }

            @Override
            public void error(Throwable e) {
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
     * 点击升级版本调用自动下载
     */
    public void upDateDatebean() {
        // The installed version name is sent to the check and compared in the callback with the
        // version the server reports.
        String verName = APKVersionCodeUtils.getVerName(this);
        UpDateRequestUtil.checkVersion(verName, new UpDateInterface<ResultDataBean>() {
            @Override
            public void OnCallback(ResultDataBean result) {
                String nowVersion = result.getNowVersion();
                String updateContent = result.getUpdateContent();
                int updateFlag = result.getUpdateFlag();
                Log.e("版本更新", "___" + APKVersionCodeUtils.compareVersion(nowVersion, verName) + "___" + verName);
                // Compared part by part as numbers: an update is offered only when verName is
                // older than nowVersion, e.g. "1.9.3" before "1.10.0".
                if (APKVersionCodeUtils.compareVersion(verName, nowVersion) < 0) {
                    //强制更新  0强制更新  1不强制更新
                    boolean isComing = false;
                    // An update flag of 0 makes the dialog forced; any other value makes it
                    // optional.
                    if (updateFlag == 0) {
                        isComing = true;
                    }
                    // Confirming the dialog starts a download of the server's app URL with a
                    // progress bar.
                    UpDialogUtil.setPopWd(MainActivity.this, isComing,
                            updateContent, nowVersion, new UpDateInterface<String>() {
                                @Override
                                public void OnCallback(String value) {
                                    String appUrl = result.getAppUrl();
                                    UpDateDialogUtil.setProgressBar(MainActivity.this, appUrl);

                                }
                            });
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
