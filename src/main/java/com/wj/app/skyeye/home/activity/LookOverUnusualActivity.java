/*
 * Shows the list of abnormal trace records returned by the server. initView sets the title and
 * attaches a vertical list with its adapter, then requests the records at once. setViewExceptions
 * builds a signed request through BudweiserCommitUtils and sends it through SalesmanNetWorkUtils
 * with the base class's progress view. On success it appends the returned items to the list and
 * refreshes the adapter. The only click handled is the back image, which closes the screen.
 */
package com.wj.app.skyeye.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;
import com.wj.app.skyeye.bean.BudweiserCommitBean;
import com.wj.app.skyeye.bean.LookOverDataBean;
import com.wj.app.skyeye.bean.SalesmanBean;
import com.wj.app.skyeye.bean.ScanValueDataBean;
import com.wj.app.skyeye.home.BudweiserCommitUtils;
import com.wj.app.skyeye.home.adapter.LookOverUnusualAdapter;
import com.wj.app.skyeye.util.interfaceu.NetWorkInterfaceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看异常页面
 */
public class LookOverUnusualActivity extends BaseActivity {

    @BindView(R.id.mLift)
    ImageView mLift;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private LookOverUnusualAdapter mAdapter;
    /**
     * Items accumulate here across replies. The success callback appends without clearing, so
     * every reply's items are added to the ones already shown.
     */
    ArrayList<ScanValueDataBean> list = new ArrayList<>();


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_lookoverunusual);
    }

    @Override
    public void initView() {
        mTitle.setText("查看异常");

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutmanager);
        // The adapter must exist before setViewExceptions below fires the request, because the
        // success callback writes into it.
        mAdapter = new LookOverUnusualAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        setViewExceptions();

    }

    @OnClick({R.id.mLift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLift:
                finish();
                break;
        }
    }

    /**
     * md5加密签名生成
     *
     * @return
     */
    private String setMd5() {
        // Passes no parameter map, which matches the empty SalesmanBean sent as the request data.
        return BudweiserCommitUtils.setMd5Sign(null, true);
    }

    /**
     * 查看异常
     */
    public void setViewExceptions() {
        BudweiserCommitBean budweiserCommit = BudweiserCommitUtils.getBudweiserCommit(this);
        SalesmanBean bean = new SalesmanBean();
        budweiserCommit.setData(bean);
        budweiserCommit.setSign(setMd5());
        // The signature was computed before this line and takes no input from the action string.
        budweiserCommit.setAction("/sales/traceAbnormalList");

        SalesmanNetWorkUtils.setViewExceptions(new NetWorkInterfaceUtils<LookOverDataBean>() {
            @Override
            public void onSuccess(LookOverDataBean reply) {
                // Any exception while reading the reply, for example a null result, is swallowed
                // here. The exception is thrown before addAll changes anything, so the list stays
                // as it was.
                try {
                    List<ScanValueDataBean> result = reply.getResult().getResult();
                    LookOverUnusualActivity.this.list.addAll(result);
                    mAdapter.setList(list);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }

            }

            // SalesmanNetWorkUtils.setViewExceptions reports errors and non-200 codes with its own
            // toast and never calls onFail, so nothing is done here.
            @Override
            public void onFail(String error) {
            }
        }, progressView, budweiserCommit);
    }

}
