/*
 * Shows a vertical list of active-ranking rows fetched from the server. initView sets up a
 * LinearLayoutManager and an ActiveRankingAdapter on the RecyclerView, then calls
 * setActiveRanking, whose success callback fills that adapter. The adapter therefore has to exist
 * before the request is sent. A click on mLift closes the screen.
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
import com.wj.app.skyeye.bean.ActiveDataBean;
import com.wj.app.skyeye.bean.ActiveRankingDataBean;
import com.wj.app.skyeye.bean.BudweiserCommitBean;
import com.wj.app.skyeye.bean.SalesmanBean;
import com.wj.app.skyeye.home.BudweiserCommitUtils;
import com.wj.app.skyeye.home.adapter.ActiveRankingAdapter;
import com.wj.app.skyeye.util.interfaceu.NetWorkInterfaceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活跃度排名
 */

public class ActiveRankingActivity extends BaseActivity {
    @BindView(R.id.mLift)
    ImageView mLift;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Assigned in initView and written by the network callback, so it must exist before
     * setActiveRanking runs.
     */
    private ActiveRankingAdapter mAdapter;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_activeranking);
    }

    @Override
    public void initView() {
        mTitle.setText("活跃度排名");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ActiveRankingAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        setActiveRanking();
    }

    @OnClick({R.id.mLift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLift:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Builds the request on the commit bean from BudweiserCommitUtils. The action path picks the
     * endpoint, an empty SalesmanBean is the payload, and the sign comes from setMd5Sign with a
     * null first argument. progressView is inherited from BaseActivity and is passed to the
     * network helper with the callback.
     */
    public void setActiveRanking() {
        BudweiserCommitBean budweiserCommitBean = BudweiserCommitUtils.getBudweiserCommit(this);
        SalesmanBean salesmanBean = new SalesmanBean();
        budweiserCommitBean.setAction("/timely/clientSaleScan");
        budweiserCommitBean.setData(salesmanBean);
        budweiserCommitBean.setSign(BudweiserCommitUtils.setMd5Sign(null, true));
        SalesmanNetWorkUtils.setActiveRanking(new NetWorkInterfaceUtils<ActiveRankingDataBean>() {
            @Override
            public void onSuccess(ActiveRankingDataBean baseT) {
                List<ActiveDataBean> dataList = baseT.getResult().getValue().getData();
                // The cast requires the parsed list to be an ArrayList. The whole list replaces
                // the adapter's rows, and then a full refresh redraws them.
                mAdapter.setList((ArrayList<ActiveDataBean>) dataList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {

            }
        }, progressView, budweiserCommitBean);
    }
}
