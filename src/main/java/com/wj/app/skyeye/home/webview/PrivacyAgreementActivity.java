/*
 * Shows either the privacy agreement or the user agreement in a web view, chosen by the
 * "privacyAgreement" intent extra. A back button closes the screen. The page is loaded into
 * container through AgentWebUtils.setAgentWeb.
 */
package com.wj.app.skyeye.home.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.WebViewClient;
import com.norlator.libinternet.core.manager.Config;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;

/*
隐私协议页面
 */
public class PrivacyAgreementActivity extends BaseActivity {

    @BindView(R.id.mLift)
    ImageView mLift;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.container)
    LinearLayout container;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_privacyagreement);
    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("privacyAgreement");

        // Only "t_privacyAgmt" gives the privacy title; any other value, null included, gives the
        // user-agreement title. The same extra is appended to HTML_URLNEWHOME to form the page
        // URL.
        mTitle.setText(StringUtils.equals(type, "t_privacyAgmt") ? "隐私协议" : "用户协议");
        String mUrl = Config.HTML_URLNEWHOME + type;
        //创建WebView
        AgentWebUtils.getInstance().setAgentWeb(this, container, mUrl,
                new com.just.agentweb.WebViewClient() {
                    // Both overrides only call super, so the page loads with the default client
                    // callbacks.
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }
                });
    }

    @OnClick(R.id.mLift)
    public void onViewClicked(View view) {
        // The id check means only the mLift back button closes the screen.
        if (view.getId() == R.id.mLift) {
            finish();
        }
    }
}
