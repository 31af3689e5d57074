/*
 * Binds one client's order summary per row: total, finished and unfinished counts, three stage
 * counts, a numeric label capped at "999+", a late marker and a collapsible detail section. The
 * expanded state is kept in each bean's checked flag rather than in the row view, so a recycled
 * holder is reset from the bean on every bind, and the arrow toggle flips the flag and redraws
 * only its own row. setList swaps in the caller's list without calling any notify method. Tapping
 * the row body opens OrderNewActivity for that row's client.
 */
package com.wj.app.skyeye.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.home.webview.OrderNewActivity;
import com.wj.app.skyeye.homefragment.bean.HomeFragmentDataBean;
import com.wj.app.skyeye.view.LabelView;

import java.util.ArrayList;

public class HomeSearchAdapter extends RecyclerView.Adapter<HomeSearchAdapter.HomeSearchViewHolder>{

    /**
     * Used both to inflate rows and to start OrderNewActivity, so it must be a Context that can
     * launch activities.
     */
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setList is called; after setList the adapter
     * holds the caller's list itself, not a copy.
     */
    private ArrayList<HomeFragmentDataBean.ResultBean.OrderListBean> mList = new ArrayList<>();

    public HomeSearchAdapter(Context context) {
        this.context=context;
    }
    public void setList(ArrayList<HomeFragmentDataBean.ResultBean.OrderListBean> list) {
        this.mList = list;
    }
    @Override
    public HomeSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.homesearch_adapter, parent, false);
        return new HomeSearchViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(HomeSearchViewHolder holder, int position) {
        // Turned into a String and captured as final so the row click listener sends the id of the
        // row bound here.
        final String clientId = mList.get(position).getClientId() + "";
        //总单
        holder.mToalNumber.setText(mList.get(position).getTotalOrder() + "");   //数量
        //名字
        holder.mName.setText(mList.get(position).getClientName());
        //已完成数量
        holder.mCompleteNumber.setText(mList.get(position).getFinished() + "");
        //未完成
        holder.mUnfinishedNumber.setText(mList.get(position).getUnFinished() + "");
        //到仓
        holder.d_number.setText(mList.get(position).getDaocang()+"");
        //提货
        holder.t_number.setText(mList.get(position).getTihuo()+"");
        //签收
        holder.q_number.setText(mList.get(position).getQianshou()+"");

        // The completion badge appears only when nothing is left unfinished, e.g. 3 unfinished
        // hides it and 0 shows it.
        if (mList.get(position).getUnFinished() > 0) {
            holder.image_company.setVisibility(View.GONE);
        } else {
            holder.image_company.setVisibility(View.VISIBLE);
        }
        //完成度
        int numTb = mList.get(position).getIndex();
        // Keeps the label short: 1000 is shown as "999+", while 999 is shown as "999".
        if (numTb > 999) {
            holder.laView.setTextContent("999+");
        } else {
            holder.laView.setTextContent(numTb + "");
        }

        // A late flag of 0 shows both the late marker and the expand toggle; any other value hides
        // both, so that row cannot be expanded from the toggle.
        if (mList.get(position).getLaterFlag() == 0) {
            holder.lateView.setVisibility(View.VISIBLE);
            holder.mImage_upward.setVisibility(View.VISIBLE);
        } else {
            holder.lateView.setVisibility(View.GONE);
            holder.mImage_upward.setVisibility(View.GONE);
        }
        // Each bind sets a new listener, replacing the one left by the row this holder showed
        // before.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderNewActivity.class);
                intent.putExtra("clientId",String.valueOf(clientId));
                context.startActivity(intent);
            }
        });

        //设置UI
        if (mList.get(position).isChecked()) {
            // Both branches are needed because a recycled holder may still show the previous row's
            // expanded state; the detail section and divider follow the bean's flag.
            holder.mImage_upward.setSelected(mList.get(position).isChecked());
            holder.ll_layout.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.mImage_upward.setSelected(mList.get(position).isChecked());
            holder.ll_layout.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
        }

        // Flips the bean's flag first, so the state survives recycling, then updates this holder's
        // views directly instead of rebinding the row.
        holder.mImage_upward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFragmentDataBean.ResultBean.OrderListBean orderListBean = mList.get(position);
                if (orderListBean.isChecked()) {
                    orderListBean.setChecked(false);
                } else {
                    orderListBean.setChecked(true);
                }
                if (orderListBean.isChecked()) {
                    holder.mImage_upward.setSelected(orderListBean.isChecked());
                    holder.ll_layout.setVisibility(View.VISIBLE);
                    holder.view.setVisibility(View.VISIBLE);
                } else {
                    holder.mImage_upward.setSelected(orderListBean.isChecked());
                    holder.ll_layout.setVisibility(View.GONE);
                    holder.view.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise its size.
        return mList != null && mList.size() != 0 ? mList.size() : 0;
    }

    /**
     * Looks up every child view once per inflated row, so binding does no findViewById calls.
     */
    class HomeSearchViewHolder extends RecyclerView.ViewHolder {
        //总数量
        private final TextView mToalNumber;
        //名字
        private final TextView mName;
        //完成数量
        private final TextView mCompleteNumber;
        //未完成数量
        private final TextView mUnfinishedNumber;
        //完成额
        private final LabelView laView;
        //超时条目
        private final ImageView lateView;
        private final RelativeLayout image_right;
        //创建布局
        private final RelativeLayout ll;
        //Item
        private View item;
        //向下
        private final LinearLayout mImage_upward;
        private final LinearLayout ll_layout;
        private View view;
        private final TextView d_number;
        private final TextView t_number;
        private final TextView q_number;
        private final ImageView image_company;

        /**
         * Some fields read differently named ids, for example ll_layout reads R.id.hp_layout and
         * d_number reads R.id.c_number, so check the layout ids before renaming either side.
         */
        public HomeSearchViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            mToalNumber = itemView.findViewById(R.id.home_item_totalnumber);
            mName = itemView.findViewById(R.id.home_item_name);
            mCompleteNumber = itemView.findViewById(R.id.home_item_completeNumber);
            mUnfinishedNumber = itemView.findViewById(R.id.home_item_UnfinishedNumber);
            image_right = itemView.findViewById(R.id.image_right);
            ll = itemView.findViewById(R.id.ll);
            mImage_upward = itemView.findViewById(R.id.mImage_upward);
            ll_layout = itemView.findViewById(R.id.hp_layout);
            view = itemView.findViewById(R.id.view);
            lateView = itemView.findViewById(R.id.LateView);
            laView = itemView.findViewById(R.id.laView);
            //到仓
            d_number = itemView.findViewById(R.id.c_number);
            //提货
            t_number = itemView.findViewById(R.id.t_number);
            //签收
            q_number = itemView.findViewById(R.id.q_number);
            image_company = itemView.findViewById(R.id.image_company);
        }
    }


}
