/*
 * Lists abnormal scan records, showing each one's abnormal code, creation time and unique code.
 * Tapping a row opens AbnormalReportingActivity with the whole record and an "IsId" flag set to
 * true. setList swaps in the caller's list without notifying the RecyclerView.
 */
package com.wj.app.skyeye.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.ScanValueDataBean;
import com.wj.app.skyeye.home.activity.AbnormalReportingActivity;

import java.util.ArrayList;

public class LookOverUnusualAdapter extends RecyclerView.Adapter<LookOverUnusualAdapter.MyViewHolder> {
    /**
     * Starts empty so the list can be shown before setList is called; getItemCount also accepts
     * null.
     */
    ArrayList<ScanValueDataBean> list = new ArrayList<>();
    Context context;

    public LookOverUnusualAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<ScanValueDataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_lookoverunusual, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Captured as final so the click listener sends the record bound to this row, not a
        // position it would have to look up again.
        final ScanValueDataBean bean = list.get(position);
        holder.mExceptionNumber.setText(bean.getAbnormalCode());
        holder.mTime.setText(bean.getCreateTime());
        holder.mUniqueCode.setText(bean.getUniqueCode());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is passed as an Intent extra, so ScanValueDataBean has to be
                // Serializable or Parcelable; the receiving activity reads it under "bean" and the
                // flag under "IsId".
                context.startActivity(new Intent(context, AbnormalReportingActivity.class).putExtra("bean", bean).putExtra("IsId", true));

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mExceptionNumber;
        TextView mTime;
        TextView mUniqueCode;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mExceptionNumber = itemView.findViewById(R.id.mExceptionNumber);
            mTime = itemView.findViewById(R.id.mTime);
            mUniqueCode = itemView.findViewById(R.id.mUniqueCode);

        }
    }

}
