/*
 * Renders one row per client order summary: totals, finished and unfinished counts, three stage
 * counts, an index badge capped at "999+", and a detail section that can be expanded. Each row's
 * expanded state is kept on its OrderListBean through isChecked and setChecked, so it is restored
 * whenever the row is rebound. Tapping the row body passes the client id as a string to the
 * AdapterInterfaceUtils callback. getItemViewType returns the position, so every row has its own
 * view type.
 */
package com.wj.app.skyeye.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.homefragment.bean.HomeFragmentDataBean;
import com.wj.app.skyeye.util.interfaceu.AdapterInterfaceUtils;
import com.wj.app.skyeye.view.LabelView;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {
    private AdapterInterfaceUtils<String> interfaceUtils;
    private List<HomeFragmentDataBean.ResultBean.OrderListBean> mList;
    private Context context;
    private int opened = -1;


    /**
     * The activity is stored only as a Context for inflating and binding.
     */
    public HomeAdapter(FragmentActivity context) {
        this.context = context;
    }

    /**
     * Keeps the reference without copying or notifying, so rows update only after the caller
     * notifies the adapter.
     */
    public void setHomeBeanList(List<HomeFragmentDataBean.ResultBean.OrderListBean> beanList) {
        this.mList = beanList;
    }

    public void setInterfaceUtils(AdapterInterfaceUtils<String> interfaceUtils) {
        this.interfaceUtils = interfaceUtils;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homeadapter, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // The client id is turned into a string once per bind and captured by the row click
        // listener below.
        String id = mList.get(position).getClientId() + "";
        holder.mToalNumber.setText(mList.get(position).getTotalOrder() + "");
        holder.mName.setText(mList.get(position).getClientName());
        holder.mCompleteNumber.setText(mList.get(position).getFinished() + "");
        holder.mUnfinishedNumber.setText(mList.get(position).getUnFinished() + "");

        holder.d_number.setText(mList.get(position).getDaocang() + "");
        holder.t_number.setText(mList.get(position).getTihuo() + "");
        holder.q_number.setText(mList.get(position).getQianshou() + "");


        // The image_company marker is shown only when nothing is unfinished: an unfinished count
        // of 3 hides it, and 0 shows it.
        if (mList.get(position).getUnFinished()>0) {
            holder.image_company.setVisibility(View.GONE);
        } else {
            holder.image_company.setVisibility(View.VISIBLE);
        }

        int index = mList.get(position).getIndex();
        // Caps the badge text: an index of 1000 shows "999+", while 999 shows "999".
        if (index > 999) {
            holder.laView.setTextContent("999+");
        } else {
            holder.laView.setTextContent(index + "");
        }

        // A laterFlag of 0 shows both the late marker and the expand toggle; any other value hides
        // both, so that row's detail section cannot be toggled by tapping.
        if (mList.get(position).getLaterFlag() == 0) {
            holder.lateView.setVisibility(View.VISIBLE);
            holder.mImage_upward.setVisibility(View.VISIBLE);
        } else {
            holder.lateView.setVisibility(View.GONE);
            holder.mImage_upward.setVisibility(View.GONE);
        }


        // interfaceUtils is called without a null check, so setInterfaceUtils must be called
        // before a row can be tapped.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceUtils.onClick(id);
            }
        });


        // Rebuilds the toggle's selected state and the detail visibility from the bean's flag, so
        // a rebound row shows the state it had before.
        if (mList.get(position).isChecked()) {
            holder.mImage_upward.setSelected(mList.get(position).isChecked());
            holder.ll_layout.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.mImage_upward.setSelected(mList.get(position).isChecked());
            holder.ll_layout.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
        }

        holder.mImage_upward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag on the bean first, then updates only this holder's views directly
                // without notifying the adapter. Storing the flag on the bean is what lets the
                // next bind restore the state.
                HomeFragmentDataBean.ResultBean.OrderListBean orderListBean = mList.get(position);
                boolean checked = orderListBean.isChecked();
                orderListBean.setChecked(!checked);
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
        // Returns 0 for a null or empty list, and the list size otherwise.
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        private final TextView mToalNumber;
        private final TextView mName;
        private final TextView mCompleteNumber;
        private final TextView mUnfinishedNumber;
        private final RelativeLayout image_right;
        private final RelativeLayout ll;
        private final LinearLayout mImage_upward;
        private final LinearLayout ll_layout;
        private final ImageView lateView;
        private final LabelView laView;
        private final TextView d_number;
        private final TextView t_number;
        private final TextView q_number;
        private final ImageView image_company;
        private View rootView;
        /**
         * Separator view that is shown and hidden together with the detail section ll_layout.
         */
        private View view;

        public HomeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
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

            d_number = itemView.findViewById(R.id.c_number);
            t_number = itemView.findViewById(R.id.t_number);
            q_number = itemView.findViewById(R.id.q_number);

            image_company = itemView.findViewById(R.id.image_company);
        }
    }

    // A distinct view type per position keeps item views from being reused across rows
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores viewType, so every type still inflates the same homeadapter
        // layout.
        return position;
    }



}
