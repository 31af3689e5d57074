/*
 * Shows companies grouped by the first letter of citySort, with a letter header on the first row
 * of each group, plus the company name, its city and a check image. Tapping a row stores its
 * company id under "choiceCompanyId" in SPUtils and reports the name and id to the CompanyName
 * callback. The check image goes on the row matching "choiceCompanyId"; when that key is empty, it
 * goes on the row matching the stored "companyId". Header placement depends on
 * getSectionForPosition and getPositionForSection working together.
 */
package com.wj.app.skyeye.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.CompanyDateBean;

import java.util.ArrayList;

public class HomeCompanyAdapter extends RecyclerView.Adapter<HomeCompanyAdapter.MyViewHolder>{

    /**
     * Starts empty, and getItemCount calls size() without a null check, so setListCompany must not
     * be given null.
     */
    private ArrayList<CompanyDateBean.ResultBean.SortValueBean> list=new ArrayList<>();
    private Context context;

    public HomeCompanyAdapter(Context context) {
        this.context=context;
    }

    public void setListCompany(ArrayList<CompanyDateBean.ResultBean.SortValueBean> list) {
        this.list=list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homecompany, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder myViewHolder, int position) {

        // Show the letter header only on the first item of each section
        int section = getSectionForPosition(position);
        // Example: with citySort values "A", "A", "B", row 1 has section 65, whose first index is
        // 0, so its header is hidden. Row 2 has section 66, first found at index 2, so it shows
        // the header "B".
        if (position == getPositionForSection(section)) {
            myViewHolder.mTag.setVisibility(View.VISIBLE);
            myViewHolder.mTag.setText(list.get(position).getCitySort());
        } else {
            myViewHolder.mTag.setVisibility(View.GONE);
        }


        myViewHolder.mName.setText(list.get(position).getCompanyName());
        myViewHolder.mCaty.setText(list.get(position).getCityName());

        // Ids are compared as strings because the stored SPUtils values are strings.
        String id=list.get(position).getCompanyId()+"";
        String companyId = SPUtils.getInstance().getString("companyId");

        myViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = list.get(position).getCompanyId() + "";
                // The id is stored before the callback runs, so any rebind triggered by the
                // callback already marks this row. Other visible rows change their check image
                // only when they are rebound.
                SPUtils.getInstance().put("choiceCompanyId", s);
                // mCompanyName is called without a null check, so setCompanyName must be called
                // before a row can be tapped.
                mCompanyName.setCompanyName(list.get(position).getCompanyName(),list.get(position).getCompanyId());
            }
        });

        // With no explicit choice saved, the row matching the stored "companyId" gets the check
        // mark instead.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("choiceCompanyId"))) {
            if (companyId.equals(id)) {
                myViewHolder.mImage.setImageResource(R.mipmap.h_choice2x);
            } else {
                // Passing a colour resource replaces the check icon with a plain white1 fill,
                // which clears any mark left on a recycled holder.
                myViewHolder.mImage.setImageResource(R.color.white1);
            }
        } else {
            if (id.equals(SPUtils.getInstance().getString("choiceCompanyId"))) {
                myViewHolder.mImage.setImageResource(R.mipmap.h_choice2x);
            } else {
                myViewHolder.mImage.setImageResource(R.color.white1);
            }
        }


    }

    @Override
    public int getItemCount() {

       // An empty list and a non-empty list both end up returning list.size().
       if (list.size()==0){
           return 0;
       }

        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTag;
        private final TextView mName;
        private final TextView mCaty;
        private final ImageView mImage;
        private final LinearLayout linearLayout;
        private View rootView;

        public MyViewHolder(@NonNull View view) {
            super(view);
            rootView = view;
            linearLayout = view.findViewById(R.id.ll_layout);
            mTag = view.findViewById(R.id.tag);
            mCaty = view.findViewById(R.id.company_City);
            mName = view.findViewById(R.id.company_name);
            mImage = view.findViewById(R.id.company_image);
        }
    }

    public CompanyName mCompanyName;

    public void setCompanyName(CompanyName mCompanyName){
        this.mCompanyName=mCompanyName;
    }

    public interface CompanyName{
        void setCompanyName(String name,int companyId);
    }

    public int getSectionForPosition(int position) {
        // Returns the character code of the first letter, e.g. "B" gives 66; citySort must be
        // non-empty or charAt throws.
        return list.get(position).getCitySort().charAt(0);
    }

    public int getPositionForSection(int section) {
        // Scans the list from the start, so the cost grows with list length on every bind. It
        // returns the first index whose uppercased first letter equals section, or -1 when no row
        // matches.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = list.get(i).getCitySort().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
