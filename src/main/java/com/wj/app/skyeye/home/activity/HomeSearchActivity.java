/*
 * Searches clients by name and shows the result pages in a pull-to-refresh list. The first load
 * uses an empty name; a keyboard search or a pull-down refresh clears the list and fetches page 1
 * with the typed text. A pull-up fetches the next page unless that passes totalPage. setData
 * builds and signs each request and requestSearch sends it; a successful page is appended to the
 * shared list, which is handed to the adapter again. Leaving the screen cancels requests through
 * HttpManager.
 */
package com.wj.app.skyeye.home.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norlator.libinternet.HttpManager;
import com.wj.app.skyeye.ConfigAction;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;
import com.wj.app.skyeye.home.adapter.HomeSearchAdapter;
import com.wj.app.skyeye.homefragment.bean.HomeFragmentDataBean;
import com.wj.app.skyeye.homefragment.bean.SearchBean;
import com.wj.app.skyeye.util.APKVersionCodeUtils;
import com.wj.app.skyeye.util.HttpRequest;
import com.wj.app.skyeye.util.HttpResultSubscriber;
import com.wj.app.skyeye.util.MD5Util;
import com.wj.app.skyeye.util.NetWorkUtil;
import com.wj.app.skyeye.util.SortUtils;
import com.wj.app.skyeye.view.VerticalXRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchActivity extends BaseActivity{

    //搜索编辑框
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.cancel)
    TextView textView;

    @BindView(R.id.homesearch_XRview)
    VerticalXRecyclerView mXRecyclerView;

    private HomeSearchAdapter homeSearchAdapter;
    /**
     * Holds every page loaded since the last search or refresh; requestSearch appends to it, and
     * only those two handlers clear it.
     */
    private ArrayList<HomeFragmentDataBean.ResultBean.OrderListBean> list = new ArrayList<>();

    /**
     * Page count from the latest successful response. It is 0 until one arrives, so a load-more
     * before any success goes to page 2, finds it above 0, and reports no more data.
     */
    private int totalPage;
    /**
     * Page of the latest request, counted from 1.
     */
    int currentPage = 1;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_homesearch_acticity);
    }

    @Override
    public void initView() {


        homeSearchAdapter = new HomeSearchAdapter(this);

        mXRecyclerView.setAdapter(homeSearchAdapter);


        setEditText();

        setRefresh();

        // Without network no page is requested and both progress indicators are hidden; otherwise
        // page 1 is loaded with an empty name.
        if (!NetWorkUtil.isNetworkAvailable(HomeSearchActivity.this)) {


            ToastUtils.showLong("无法连接网络");
            progressView.dismiss();
            mXRecyclerView.hideProgress();
        } else {

            setData(currentPage, "");
        }


    }

    //点击事件
    @OnClick({R.id.cancel})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.cancel:///退出
                finish();
                break;

        }

    }


    /**
     * 请求数据
     *
     * @param page     当页
     * @param nameDate 搜索内容
     */
    private void setData(int page, String nameDate) {

        SearchBean bean = new SearchBean();
        SearchBean.DataBean dataBean = new SearchBean.DataBean();
        // Only clientName and currentPage enter the signature: the sorted map is joined by
        // MD5Util.createLinkString, the fixed string is added after it, and the MD5 is taken. The
        // token, user and company fields set below are not part of the signed string.
        Map<String, String> map = new HashMap<>();
        map.put("clientName", nameDate);
        map.put("currentPage", String.valueOf(page));
        Map<String, String> stringStringMap = SortUtils.sortMapByKey(map);
        String link = MD5Util.createLinkString(stringStringMap);
        String str = link + "SIGN_SALT_PLACEHOLDER";

        String sign = MD5Util.MD5(str);

        bean.setToken(SPUtils.getInstance().getString("appToken"));
        bean.setModel("1");
        bean.setUserId(SPUtils.getInstance().getString("userId"));
        bean.setVersion(APKVersionCodeUtils.getVerName(HomeSearchActivity.this));
        bean.setSign(sign);
        bean.setAction(ConfigAction.Action__ClientList);
        bean.setIsAuth("true");

        String groupFlag = SPUtils.getInstance().getString("groupFlag");
        String companyId = SPUtils.getInstance().getString("companyId");
        String spCompanyId = SPUtils.getInstance().getString("spCompanyId");

        // A non-empty spCompanyId from SPUtils takes precedence over companyId; groupFlag is sent
        // the same way in both cases.
        if (StringUtils.isEmpty(spCompanyId)) {
            bean.setGroupFlag(groupFlag);
            bean.setCompanyId(companyId);
        } else {

            bean.setGroupFlag(groupFlag);
            bean.setCompanyId(spCompanyId);
        }


        dataBean.setClientName(nameDate);
        dataBean.setCurrentPage(String.valueOf(page));

        bean.setData(dataBean);

        requestSearch(bean);


    }

    public void requestSearch(SearchBean bean){

      // Success appends to list, so a caller that wants fresh results has to clear the list first,
      // as the search and refresh handlers do.
      HttpRequest.search(bean, new HttpResultSubscriber<HomeFragmentDataBean>() {


          @Override
          public void success(HomeFragmentDataBean bean) throws Exception {

              int code = bean.getCode();

              progressView.dismiss();
              mXRecyclerView.hideProgress();


              if (code == 200) {

                  //得到列表
                  List<HomeFragmentDataBean.ResultBean.OrderListBean> list =
                          bean.getResult().getOrderList();

                  // Updated on every successful response, so a changed page count takes effect on
                  // the next load-more.
                  totalPage = bean.getResult().getTotalPage();


                  for (int i = 0; i < list.size(); i++) {
                      HomeFragmentDataBean.ResultBean.OrderListBean orderListBean = list.get(i);


                  }

                  HomeSearchActivity.this.list.addAll(list);


                  // The whole accumulated list goes to the adapter; for example, two pages of 10
                  // give it 20 rows.
                  homeSearchAdapter.setList(HomeSearchActivity.this.list);

                  homeSearchAdapter.notifyDataSetChanged();


              } else {

                  ToastUtils.showLong(bean.getMsg());

              }

          }

          @Override
          public void error(Throwable e) {

              ToastUtils.showLong(e.getMessage());
              progressView.dismiss();
              mXRecyclerView.hideProgress();
              // A failed load-more is asked for again by the next one.
              if (currentPage > 1) {
                  currentPage--;
              }

          }

          @Override
          public void start() {

              progressView.show();
          }

          @Override
          public void end() {


          }
      });


    }

    public void setEditText() {

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled and consumed; other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {


                    if (NetWorkUtil.isNetworkAvailable(HomeSearchActivity.this)) {


                        // Old rows are cleared from the screen before the request, so a failed
                        // search leaves an empty list rather than the previous results.
                        list.clear();
                        homeSearchAdapter.notifyDataSetChanged();

                        currentPage = 1;

                        String nameDate = editText.getText().toString();

                        setData(currentPage, nameDate);

                    } else {

                        ToastUtils.showLong("无法连接网络");

                        progressView.dismiss();
                        mXRecyclerView.hideProgress();
                    }

                    return true;

                }

                return false;
            }
        });


    }


    public void setRefresh() {

        //下拉刷新，上拉加载
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {


                if (NetWorkUtil.isNetworkAvailable(HomeSearchActivity.this)) {


                    list.clear();
                    homeSearchAdapter.notifyDataSetChanged();

                    currentPage = 1;

                    String nameDate = editText.getText().toString();

                    setData(currentPage, nameDate);


                } else {

                    ToastUtils.showLong("无法连接网络");

                    progressView.dismiss();
                    mXRecyclerView.hideProgress();
                }

            }

            @Override
            public void onLoadMore() {


                if (NetWorkUtil.isNetworkAvailable(HomeSearchActivity.this)) {

                    // Example: with totalPage 3 and currentPage 3, the page becomes 4, no request
                    // is sent and the no-more-data toast appears. currentPage stays at 4 until a
                    // search or refresh resets it to 1.
                    currentPage++;

                    if (currentPage > totalPage) {

                        ToastUtils.showLong("已经没有数据了");
                        mXRecyclerView.hideProgress();

                    } else {

                        String nameDate = editText.getText().toString();

                        setData(currentPage, nameDate);
                    }


                } else {

                    ToastUtils.showLong("无法连接网络");

                    progressView.dismiss();
                    mXRecyclerView.hideProgress();
                }


            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        HttpManager.cancelAll();
    }
}
