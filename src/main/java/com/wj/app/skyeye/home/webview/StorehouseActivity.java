package com.wj.app.skyeye.home.webview;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.norlator.libinternet.core.manager.Config;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;

/**
 * The company's late orders of one lamp (extras mCompanyId, else the stored company, and type), on the server's
 * storehouse page.
 */
public class StorehouseActivity extends BaseActivity {

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_privacyagreement);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("货荷单");
        findViewById(R.id.mLift).setOnClickListener(v -> finish());
        AgentWebUtils web = AgentWebUtils.getInstance();
        String companyId = getIntent().getStringExtra("mCompanyId");
        String url = Config.HTML_URL + "storehouse" + web.getUrlNoCom(this) + "&companyId="
                + (StringUtils.isEmpty(companyId) ? web.getCompanyId() : companyId) + "&type=" + getIntent().getIntExtra("type", 0);
        web.setAgentWeb(this, findViewById(R.id.container), url, new com.just.agentweb.WebViewClient());
    }
}
