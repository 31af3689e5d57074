package com.wj.app.skyeye.home.webview;

import android.widget.TextView;

import com.norlator.libinternet.core.manager.Config;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;

/**
 * One client's orders (extra clientId), on the server's order page.
 */
public class OrderNewActivity extends BaseActivity {

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_privacyagreement);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("订单详情");
        findViewById(R.id.mLift).setOnClickListener(v -> finish());
        AgentWebUtils web = AgentWebUtils.getInstance();
        String url = Config.HTML_URL + "orderNew" + web.getUrl(this) + "&clientId=" + getIntent().getStringExtra("clientId");
        web.setAgentWeb(this, findViewById(R.id.container), url, new com.just.agentweb.WebViewClient());
    }
}
