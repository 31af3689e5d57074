/*
 * Supplies pages to a banner built on BannerAdapter: each page loads its image URL with Glide and
 * shows a "current/total" counter. The banner passes the data item, position and total size to
 * onBindView.
 */
package com.wj.app.skyeye.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class SalesmanBannerAdapter extends BannerAdapter<BannerBean, SalesmanBannerAdapter.MyViewHodel> {
    Context context;

    public SalesmanBannerAdapter(List<BannerBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public MyViewHodel onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_salesman, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindView(MyViewHodel holder, BannerBean data, int position, int size) {
        // Loads with the Context given to the constructor; the holder was inflated with the
        // parent's Context.
        Glide.with(context).load(data.getUrl()).into(holder.imageView);
        // Evaluated left to right, so position + 1 is added as numbers first: position 0 of 3
        // shows "1/3".
        holder.numIndicator.setText(position + 1 + "/" + size);
    }

    class MyViewHodel extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView numIndicator;
        public MyViewHodel(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            numIndicator = itemView.findViewById(R.id.numIndicator);
        }
    }

}
