/*
 * Login screen that restores saved credentials, enables the login button only while both fields
 * hold text, and sends a signed login request. initView wires the clicks and then calls
 * setNamePwd. setNamePwd reads the stored preferences. If a previous login is recorded it goes
 * straight to MainActivity; otherwise it shows the form and may run a version check. state then
 * attaches the text listeners. A successful login writes the tokens, the user and company fields
 * and the remember flag to SPUtils, which setNamePwd reads on the next launch. It then opens
 * MainActivity.
 */
package com.wj.app.skyeye.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.norlator.libinternet.utils.Log;
import com.norlator.libinternet.utils.LoginDataBean;
import com.wj.app.skyeye.ConfigAction;
import com.wj.app.skyeye.MainActivity;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.ResultDataBean;
import com.wj.app.skyeye.UpDateRequestUtil;
import com.wj.app.skyeye.base.BaseActivity;
import com.wj.app.skyeye.base.MyApplication;
import com.wj.app.skyeye.dialog.UpDateDialogUtil;
import com.wj.app.skyeye.dialog.UpDialogUtil;
import com.wj.app.skyeye.home.webview.PrivacyAgreementActivity;
import com.wj.app.skyeye.login.bean.DataBean;
import com.wj.app.skyeye.login.bean.LoginBean;
import com.wj.app.skyeye.util.APKVersionCodeUtils;
import com.wj.app.skyeye.util.HttpRequest;
import com.wj.app.skyeye.util.HttpResultSubscriber;
import com.wj.app.skyeye.util.MD5Util;
import com.wj.app.skyeye.util.NetWorkUtil;
import com.wj.app.skyeye.util.SortUtils;
import com.wj.app.skyeye.util.UpDateInterface;
import com.wj.app.skyeye.util.UtilsInterface;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private Button mLogin;
    private ImageView mCheckBox, mRememberPwd;
    private LinearLayout mLine1Image, mCheckLayout;
    private EditText mLoginName;//用户名
    private EditText mLoginPwd;//密码
    private String loginName;
    private String loginPwd;
    /**
     * Last known password text. Both text listeners share it with name, so each can set the button
     * state without waiting for the other field's callback.
     */
    private String pwd = "";
    private SPUtils mSPUtils;
    /**
     * Signature computed in loginDatebean from the sorted request fields.
     */
    private String md5FromData;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        // WelcomeActivity sets this flag only when privacy consent is accepted. Clearing it before
        // initialising means the analytics SDK is started here once per consent, not on every
        // visit to this screen.
        if (SPUtils.getInstance().getBoolean(ConfigAction.isUmeng)) {
            SPUtils.getInstance().put(ConfigAction.isUmeng, false);
            // 初始化 umeng 应用
            MyApplication.getInstance().initUmengSDK();
        }

        mLoginName = findViewById(R.id.login_name);
        mLoginPwd = findViewById(R.id.login_pwd);
        mRememberPwd = findViewById(R.id.remember_pwd);
        mLine1Image = findViewById(R.id.line1_image);

        mCheckLayout = findViewById(R.id.mCheckLayout);
        mCheckBox = findViewById(R.id.mCheckBox);

        TextView mYS = findViewById(R.id.mYS);
        TextView mYH = findViewById(R.id.mYH);

        mLogin = findViewById(R.id.login);
        mLogin.setOnClickListener(this);
        mLine1Image.setOnClickListener(this);

        mCheckLayout.setOnClickListener(this);
        mYS.setOnClickListener(this);
        mYH.setOnClickListener(this);


        // mSPUtils must be assigned before setNamePwd, which reads it. state runs after setNamePwd
        // has filled the fields from preferences.
        mSPUtils = SPUtils.getInstance();
        setNamePwd();
        state();
    }

    /**
     * name and pwd mirror the two input fields. isForgetPwd true means the password is not
     * remembered. isprivacy starts false on every launch and must be true before a login is sent.
     */
    String name = "";
    boolean isForgetPwd = true;//不记住密码
    boolean isprivacy = false;//隐私协议

    /**
     * Keeps the password masked and attaches one listener to each field; each listener re-reads
     * the other field so the button state always reflects both.
     */
    public void state() {
        //对于密码一直显示点
        mLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        //用户名输入框以及点击框实时监听
        LoginUtils.setEditText(mLoginName, new UtilsInterface<String>() {
            @Override
            public void OnCallback(String data) {


                // This callback only reports the name, so the password is read straight from its
                // field and normalised to "" when empty.
                if (StringUtils.isEmpty(mLoginPwd.getText().toString())) {
                    pwd = "";
                } else {
                    pwd = mLoginPwd.getText().toString();
                }

                // Only one of the two blocks below can match. Both fields non-empty enables the
                // button; otherwise it is disabled. For example, name "a" with pwd "" leaves it
                // disabled.
                name = data;

                //当用户名和密码都不为空时进入if判断
                if (!StringUtils.isEmpty(name) & !StringUtils.isEmpty(pwd)) {
                    //设置可以点击的状态
                    mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_y));
                    //登陆按钮可以点击
                    mLogin.setEnabled(true);
                }
                //当用户名或密码为空时进入if判断
                if (StringUtils.isEmpty(name) || StringUtils.isEmpty(pwd)) {
                    //设置不可以点击的状态
                    mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login));
                    //登陆按钮不可以点击
                    mLogin.setEnabled(false);
                }
            }
        });

        //密码输入框以及点击框实时监听
        LoginUtils.setEditText(mLoginPwd, new UtilsInterface<String>() {
            @Override
            public void OnCallback(String data) {

                // Mirror of the name listener: the current name is read from its field, and pwd
                // comes from this callback.
                if (StringUtils.isEmpty(mLoginName.getText().toString())) {
                    name = "";
                } else {
                    name = mLoginName.getText().toString();
                }
                pwd = data;
                //当用户名和密码都不为空时进入if判断
                if (!StringUtils.isEmpty(name) & !StringUtils.isEmpty(pwd)) {
                    //设置可以点击的状态
                    mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_y));
                    //登陆按钮可以点击
                    mLogin.setEnabled(true);
                }
                //当用户名或密码为空时进入if判断
                if (StringUtils.isEmpty(name) || StringUtils.isEmpty(pwd)) {
                    //设置不可以点击的状态
                    mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login));
                    //登陆按钮不可以点击
                    mLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line1_image:
                // Flips remembering. isForgetPwd true shows the unchecked icon, and the password
                // will then not be saved after a successful login.
                isForgetPwd = isForgetPwd ? false : true;

                Log.e("isForgetPwd", isForgetPwd + "==");
                if (isForgetPwd) {
                    mRememberPwd.setImageResource(R.mipmap.no2x);
                } else {
                    mRememberPwd.setImageResource(R.mipmap.pre2x);
                }
                break;
            case R.id.login:
                // Checks run in order: network, trimmed name, raw password, privacy box. Only when
                // all pass is the request sent. The password is not trimmed, so a password of only
                // spaces passes the empty check.
                if (NetWorkUtil.isNetworkAvailable(this)) {
                    loginName = mLoginName.getText().toString().trim();
                    loginPwd = mLoginPwd.getText().toString();
                    if (TextUtils.isEmpty(loginName)) {
                        ToastUtils.showLong("请输入用户名");
                    } else if (StringUtils.isEmpty(loginPwd)) {
                        ToastUtils.showLong("请输入密码");
                    } else {
                        if (isprivacy) {
                            loginDatebean();
                        } else {
                            ToastUtils.showLong("请阅读并勾选相关协议");
                        }
                    }
                } else {
                    ToastUtils.showLong("无法连接网络");
                }

                break;

            //隐私协议
            case R.id.mCheckLayout:
                // The ticked state is kept only in memory, so the box has to be ticked again each
                // time this screen is created.
                isprivacy = isprivacy ? false : true;
                if (isprivacy) {
                    mCheckBox.setImageResource(R.mipmap.pre2x);
                } else {
                    mCheckBox.setImageResource(R.mipmap.no2x);
                }
                break;

            //用户协议
            case R.id.mYH:
                // The extra tells PrivacyAgreementActivity which agreement to show; mYS below
                // passes a different value.
                startActivity(new Intent(LoginActivity.this, PrivacyAgreementActivity.class).putExtra("privacyAgreement", "t_userAgmt"));
                break;

            //隐私协议
            case R.id.mYS:
                startActivity(new Intent(LoginActivity.this, PrivacyAgreementActivity.class).putExtra("privacyAgreement", "t_privacyAgmt"));
                break;
        }
    }

    public void setNamePwd() {
        // A backLogin of 1 suppresses the version check. Any other value, or no extra at all
        // (default 0), lets it run.
        int loginBoolean = getIntent().getIntExtra("backLogin", 0);
        String username = mSPUtils.getString("username");
        String userpwd = mSPUtils.getString("userpwd");
        // Defaults to true, so until the user flips the toggle and logs in successfully, no
        // password is remembered.
        isForgetPwd = mSPUtils.getBoolean("rememberpwd", true);
        boolean isLogin = mSPUtils.getBoolean("isLogin");
        int persinalFlag = SPUtils.getInstance().getInt("personal", 0);
        mLoginName.setText(username);
        // A stored isLogin skips the form entirely. finish removes this screen so Back does not
        // return to it.
        if (isLogin) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("isLogin", true);
            startActivity(intent);
            finish();
        } else {
            if (loginBoolean != 1) {

                upDateDatebeana();
            }
            if (isForgetPwd) {
                mRememberPwd.setImageResource(R.mipmap.no2x);
            } else {
                // The stored password is restored only when rememberpwd was saved as false, which
                // is also the only case in which userpwd is written.
                mLoginPwd.setText(userpwd);
                mRememberPwd.setImageResource(R.mipmap.pre2x);
            }
        }
        // With the personal flag at 1, the button state depends only on whether a password was
        // restored: not remembering leaves it disabled. A successful login resets this flag to 0.
        if (persinalFlag == 1) {
            if (isForgetPwd) {
                //设置不可以点击的状态
                mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login));
                //登陆按钮不可以点击
                mLogin.setEnabled(false);
            } else {
                //设置可以点击的状态
                mLogin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_y));
                //登陆按钮可以点击
                mLogin.setEnabled(true);
            }
        }
    }

    /**
     * Builds the login request with a signature and sends it through HttpRequest. On success it
     * stores the session and opens MainActivity.
     */
    public void loginDatebean() {

        Map<String, String> mapbean = new HashMap<>();
        mapbean.put("pwd", loginPwd);
        mapbean.put("userName", loginName);

        // Signs the MD5 of the key-sorted name and pwd pairs, joined by MD5Util, with a fixed
        // suffix appended. Sorting makes the signature independent of HashMap iteration order.
        String linkString = MD5Util.createLinkString(SortUtils.sortMapByKey(mapbean));
        md5FromData = MD5Util.MD5(linkString + "SIGN_SALT_PLACEHOLDER");


        String verName = APKVersionCodeUtils.getVerName(LoginActivity.this);
        LoginBean loginBean = new LoginBean();

        DataBean dataBean = new DataBean();
        dataBean.setPwd(loginPwd);
        dataBean.setUserName(loginName);


        // Token and userId are sent empty for this request; the version comes from the installed
        // package.
        loginBean.setToken("");
        loginBean.setModel("1");
        loginBean.setUserId("");
        loginBean.setVersion(verName);
        loginBean.setSign(md5FromData);
        loginBean.setIsAuth("false");
        loginBean.setData(dataBean);
        loginBean.setAction("/account/loginV2");

        HttpRequest.login(loginBean, new HttpResultSubscriber<LoginDataBean>() {
            @Override
            public void success(LoginDataBean loginBean) throws Exception {

                int code = loginBean.getCode();
                // Dismissed before the code check, so the progress view closes on both a 200 and a
                // server-side rejection. error and end dismiss it as well.
                progressView.dismiss();
                if (code == 200) {

                    LoginDataBean.ResultBean resultBean = loginBean.getResult();

                    MobclickAgent.onProfileSignIn(resultBean.getUserId());//友盟账号统计
                    mSPUtils.put("appToken", resultBean.getAppToken());
                    mSPUtils.put("userId", resultBean.getUserId());
                    mSPUtils.put("username", loginName);
                    // Written only when remembering is on. When it is off, any older userpwd stays
                    // stored, but setNamePwd will not restore it because rememberpwd is saved as
                    // true.
                    if (!isForgetPwd) {
                        mSPUtils.put("userpwd", loginPwd);
                    }
                    mSPUtils.put("rememberpwd", isForgetPwd);
                    // isLogin true makes the next setNamePwd skip this form and go straight to
                    // MainActivity.
                    mSPUtils.put("isLogin", true);
                    Log.e("登录", "===" + resultBean.getCompanyId());
                    mSPUtils.put("groupFlag", resultBean.getGroupFlag());//集团
                    mSPUtils.put("companyId", resultBean.getCompanyId());//公司id
                    mSPUtils.put("companyName", resultBean.getCompanyName());
                    SPUtils.getInstance().put("personal", 0);//个人版标识
                    mSPUtils.put("institutionCode", resultBean.getInstitutionCode());//二级库
                    mSPUtils.put("Budweiser", resultBean.getAccountType());
                    mSPUtils.put("bwToken", resultBean.getToken());

                    SPUtils.getInstance().put("Temperatureboolean", false);


                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("isLogin", true);
                    intent.putExtra("loginBoolean", 1);
                    startActivity(intent);
                    finish();
                } else {
                    // Any code other than 200 shows the server's message and leaves the user on
                    // this screen.
                    ToastUtils.showLong(loginBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                // A failed request only closes the progress view; no message is shown.
                progressView.dismiss();
            }

            @Override
            public void end() {
                progressView.dismiss();
            }

            @Override
            public void start() {
                // Shows the progress view before the request is sent; all three other callbacks
                // close it.
                progressView.show();
            }
        });
    }

    /**
     * Makes the field focusable by touch and moves focus to it; focusFalse reverses all three
     * steps.
     */
    public void focusTrue(EditText name) {
        name.setFocusable(true);
        name.setFocusableInTouchMode(true);
        name.requestFocus();
    }

    public void focusFalse(EditText name) {
        name.setFocusable(false);
        name.setFocusableInTouchMode(false);
        name.clearFocus();
    }

    /**
     * Asks the server for the current version and shows the update dialog only when the installed
     * version is older.
     */
    public void upDateDatebeana() {
        String verName = APKVersionCodeUtils.getVerName(LoginActivity.this);
        UpDateRequestUtil.checkVersion(verName, new UpDateInterface<ResultDataBean>() {
            @Override
            public void OnCallback(ResultDataBean value) {
                String now = value.getNowVersion();
                String content = value.getUpdateContent();
                int updateFlag = value.getUpdateFlag();
                Log.e("版本更新", "___" + (APKVersionCodeUtils.compareVersion(verName, now)) + "___" + verName);
                // Only a negative result from compareVersion(installed, server) shows the dialog.
                if ((APKVersionCodeUtils.compareVersion(verName, now)) < 0) {
                    // An updateFlag of 0 is passed as isForce true; any other value is passed as
                    // false.
                    boolean isForce = updateFlag == 0;
                    UpDialogUtil.setPopWd(LoginActivity.this, isForce, content, now, new UpDateInterface<String>() {
                        @Override
                        public void OnCallback(String now) {

                            // Confirming in the dialog starts the download progress view with the
                            // app URL taken from the version result.
                            UpDateDialogUtil.setProgressBar(LoginActivity.this, value.getAppUrl());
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

}
