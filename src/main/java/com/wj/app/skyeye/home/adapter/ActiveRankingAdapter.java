/*
 * Fills a RecyclerView with ranking rows built from the ActiveDataBean list handed to setList.
 * Each bound row shows a name, two store counts, a percentage rate and a scan count, and shows "-"
 * wherever the value is zero. The row whose user id matches the "userId" string stored in SPUtils
 * gets a blue background and white text; every other row gets a white background and dark text.
 * setList only swaps the list reference, so a change appears once the adapter is notified.
 */
package com.wj.app.skyeye.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.ActiveDataBean;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ActiveRankingAdapter extends RecyclerView.Adapter<ActiveRankingAdapter.MyViewHolder> {

    Context context;
    /**
     * Starts empty so getItemCount returns 0 before setList is called; a null passed to setList is
     * also counted as 0.
     */
    ArrayList<ActiveDataBean> list=new ArrayList<>();

    public ActiveRankingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference as is and does not notify the RecyclerView, so the caller
     * must trigger the redraw.
     */
    public void setList(ArrayList<ActiveDataBean> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the row root's layout attributes
        // while leaving the attach to the RecyclerView.
        View v= LayoutInflater.from(context).inflate(R.layout.adapter_activityranking,viewGroup,false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        ActiveDataBean activeDataBean=list.get(i);

        myViewHolder.mSalesman.setText(activeDataBean.getReal_name());

        // A zero count is shown as "-" instead of "0"; any other value is shown as plain digits.
        // The same rule is used for shops and scan counts below.
        String sm=activeDataBean.getScanShops()==0?"-":activeDataBean.getScanShops()+"";
        myViewHolder.mSmStoreNumber.setText(sm);


        String gx=activeDataBean.getShops()==0?"-":activeDataBean.getShops()+"";
        myViewHolder.mGxStoreNumber.setText(gx);

        // Going through String.valueOf gives the decimal the double prints as, and BigDecimal then
        // multiplies by 100 exactly. stripTrailingZeros plus toPlainString trims the result, e.g.
        // 0.1 gives 10.0, then 1E+1, then "10", and 0.125 gives "12.5".
        String s = new BigDecimal(String.valueOf(activeDataBean.getBriskRate())).multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString();
        // The string is parsed back only to test for zero: a zero rate shows "-", while "12.5"
        // becomes "12.5%".
        String huo=Double.parseDouble(s)==0?"-":s+"%";

        myViewHolder.mActivity.setText(huo);


        String scan=activeDataBean.getScanCounts()==0?"-":activeDataBean.getScanCounts()+"";

        myViewHolder.mScanRate.setText(scan);


        // Read on every bind, so a changed stored user id takes effect the next time each row is
        // rebound.
        String userId = SPUtils.getInstance().getString("userId");

        // Both branches set the background and all five text colours because holders are recycled;
        // without the else branch a reused row would stay blue.
        if (StringUtils.equals(activeDataBean.getUser_id(), userId)) {
            myViewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.blue));
            myViewHolder.mSalesman.setTextColor(context.getResources().getColor(R.color.white));
            myViewHolder.mSmStoreNumber.setTextColor(context.getResources().getColor( R.color.white));
            myViewHolder.mGxStoreNumber.setTextColor(context.getResources().getColor(R.color.white));
            myViewHolder.mActivity.setTextColor(context.getResources().getColor(R.color.white));
            myViewHolder.mScanRate.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            myViewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            myViewHolder.mSalesman.setTextColor(context.getResources().getColor(R.color.text_333));
            myViewHolder.mSmStoreNumber.setTextColor(context.getResources().getColor(R.color.text_333));
            myViewHolder.mGxStoreNumber.setTextColor(context.getResources().getColor(R.color.text_333));
            myViewHolder.mActivity.setTextColor(context.getResources().getColor(R.color.text_333));
            myViewHolder.mScanRate.setTextColor(context.getResources().getColor(R.color.text_333));
        }

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }


    /**
     * Looks up the five TextViews once per inflated row so that binding does no view searches.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView mSalesman,mSmStoreNumber,mGxStoreNumber,mActivity,mScanRate;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mSalesman=itemView.findViewById(R.id.mSalesman);
            mSmStoreNumber=itemView.findViewById(R.id.mSmStoreNumber);
            mGxStoreNumber=itemView.findViewById(R.id.mGxStoreNumber);
            mActivity=itemView.findViewById(R.id.mActivity);
            mScanRate=itemView.findViewById(R.id.mScanRate);
        }
    }
}
