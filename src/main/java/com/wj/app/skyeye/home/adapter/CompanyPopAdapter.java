/*
 * Lists company types with their counts in a popup list. The entry whose id equals the int
 * "GroupsID" stored in SPUtils is drawn selected with white text. Tapping an entry hands its name,
 * id and count to the GroupsCompany callback set through setmGroups. The adapter never writes
 * GroupsID itself, so the highlighted entry changes only after that key is updated elsewhere and
 * the rows are rebound.
 */
package com.wj.app.skyeye.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.GroupsDateBean;

import java.util.ArrayList;

public class CompanyPopAdapter extends RecyclerView.Adapter<CompanyPopAdapter.CompanyPopViewHolder>{
    /**
     * Null until setList is called; getItemCount treats null as an empty list.
     */
    private ArrayList<GroupsDateBean.ResultBean.CompanyTypeListBean> list;
    private Context context;

    public CompanyPopAdapter(Context context) {
        this.context=context;
    }

    public void setList(ArrayList<GroupsDateBean.ResultBean.CompanyTypeListBean> list){
        this.list=list;
    }

    @NonNull
    @Override
    public CompanyPopViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_pop, viewGroup, false);
        return new CompanyPopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyPopViewHolder mCompanyPopViewHolder, int position) {
        mCompanyPopViewHolder.mCompany_popName.setText(list.get(position).getCompanyTypeName());
        int companyTypeId = list.get(position).getCompanyTypeId();
        int groupsId = SPUtils.getInstance().getInt("GroupsID");
        // The count is an int turned into text by concatenation, e.g. 7 becomes "7".
        mCompanyPopViewHolder.mNumber.setText(list.get(position).getCount()+"");

        // Both branches set the selected state and the text colours, so a recycled holder never
        // keeps a previous row's highlight.
        if(groupsId==companyTypeId){
            mCompanyPopViewHolder.ll_layout.setSelected(true);
            mCompanyPopViewHolder.mCompany_popName.setTextColor(context.getResources().getColor(R.color.white1));
            mCompanyPopViewHolder.mNumber.setTextColor(context.getResources().getColor(R.color.white1));
        }else{
            mCompanyPopViewHolder.ll_layout.setSelected(false);
            mCompanyPopViewHolder.mCompany_popName.setTextColor(context.getResources().getColor(R.color.text_666));
            mCompanyPopViewHolder.mNumber.setTextColor(context.getResources().getColor(R.color.text_666));
        }


        // A new listener is attached on each bind and reads the item at the bound position when
        // tapped. mGroups is called without a null check, so setmGroups must run before any entry
        // can be tapped.
        mCompanyPopViewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGroups.setGroupsName(list.get(position).getCompanyTypeName(),list.get(position).getCompanyTypeId(),list.get(position).getCount());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    class CompanyPopViewHolder extends RecyclerView.ViewHolder{
        private final TextView mCompany_popName;
        private final LinearLayout ll_layout;
        private final TextView mNumber;


        public CompanyPopViewHolder(@NonNull View itemView) {
            super(itemView);
            mCompany_popName=itemView.findViewById(R.id.mCompany_PopName);
            ll_layout=itemView.findViewById(R.id.ll_layout);
            mNumber = itemView.findViewById(R.id.number);
        }
    }

    /**
     * Set by the host to receive taps; it is null until setmGroups is called.
     */
    public GroupsCompany mGroups;

    public void setmGroups(GroupsCompany mGroups){
        this.mGroups=mGroups;
    }


    public interface GroupsCompany{
        /**
         * Receives the tapped entry's type name, type id and count, in that order.
         */
        void setGroupsName(String name,int id,int num);
    }
}
