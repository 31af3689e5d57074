/*
 * Lists scan results, showing time, company name, client name, end contact and real name per row.
 * Only each row's button forwards that row's bean to the ScanInterface set through
 * setScanInterface, and it must be set before a button is tapped. setList swaps in the caller's
 * list without notifying the RecyclerView.
 */
package com.wj.app.skyeye.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.norlator.libinternet.utils.Log;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.ScanValueDataBean;

import java.util.ArrayList;

public class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.MyViewHolder> {

    /**
     * Starts empty so the list can be shown before setList; getItemCount also treats null as
     * empty.
     */
    ArrayList<ScanValueDataBean> list = new ArrayList<>();
    Context context;
    public ScanInterface mScanInterface;

    public ScanAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<ScanValueDataBean> list) {
        this.list = list;
    }

    /**
     * Callback for a row's button, given the bean bound to that row.
     */
    public interface ScanInterface {
        public void OnClick(ScanValueDataBean bean);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_scan, parent, false);

        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Log.e("定位","有权______限");

        final ScanValueDataBean bean = list.get(position);
        //时间
        String time = "";
        // A null or empty creation time is shown as an empty string instead of being passed to
        // setText directly.
        if (StringUtils.isEmpty(bean.getCreateTime())){
            time = "";
        }else{
            time = bean.getCreateTime();
        }
        holder.mTime.setText(time);
        holder.mAttributableCompany.setText(bean.getCompany_name());
        holder.mWarehouse.setText(bean.getClientName());
        holder.mStore.setText(bean.getEndlinkman());
        holder.mSalesman.setText(bean.getReal_name());

        // Only the button reacts to taps; the rest of the row has no listener.
        holder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScanInterface.OnClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mTime;
        TextView mAttributableCompany;
        TextView mWarehouse;
        TextView mStore;
        TextView mSalesman;
        TextView mButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.mTime);
            mAttributableCompany = itemView.findViewById(R.id.mAttributableCompany);
            mWarehouse = itemView.findViewById(R.id.mWarehouse);
            mStore = itemView.findViewById(R.id.mStore);
            mSalesman = itemView.findViewById(R.id.mSalesman);
            mButton = itemView.findViewById(R.id.mButton);
        }
    }


    /**
     * Stores the button callback read in onBindViewHolder's click listener.
     */
    public void setScanInterface(ScanInterface scanInterface) {
        this.mScanInterface = scanInterface;
    }
}
