/*
 * Shows address search results by name and address, and marks the selected one using each bean's
 * boolean flag. Tapping a row passes the bean and its bind-time position to the
 * ChoiceAddressListener, then hides the soft keyboard. The listener has to be set through
 * setChoiceAddressAdapter before any row is tapped, because the click handler calls it without a
 * check.
 */
package com.wj.app.skyeye.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.BaiDuAddressBean;

import java.util.ArrayList;

/**
 * 地址搜索  Adapter
 */
public class MapAddressSearchAdapter extends RecyclerView.Adapter<MapAddressSearchAdapter.MyViewHolder> {
    private Context context;
    public ChoiceAddressListener mChoiceAddressListener;
    /**
     * Stays null until setList is called; getItemCount treats that as zero rows.
     */
    private  ArrayList<BaiDuAddressBean> list;

    public MapAddressSearchAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<BaiDuAddressBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MapAddressSearchAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_choiceaddress, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MapAddressSearchAdapter.MyViewHolder holder, final int position) {
        holder.mName.setText(list.get(position).getName());
        holder.mAddress.setText(list.get(position).getAddress());

        // Selection is read from the bean on every bind, so a recycled row shows its own mark;
        // this adapter only reads the flag and never changes it.
        holder.carry_image.setSelected(list.get(position).isBoolean());


        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the keyboard is hidden and gets the position captured
                // when this row was bound.
                mChoiceAddressListener.getChoiceAddress(list.get(position),position);
                //关闭键盘
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the tapped row's window token, which belongs to the same window as the
                // search field, so the open keyboard closes.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mAddress;
        private final TextView mName;
        private final ImageView carry_image;
        private final View mItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            mAddress = itemView.findViewById(R.id.c_address);
            mName = itemView.findViewById(R.id.c_name);
            carry_image = itemView.findViewById(R.id.carry_image);
        }
    }


    /**
     * Stores the selection callback that row clicks call.
     */
    public void setChoiceAddressAdapter(ChoiceAddressListener choiceAddressListener) {
        this.mChoiceAddressListener = choiceAddressListener;
    }

    /**
     * Callback for a tapped address, with its row position at bind time.
     */
    public interface ChoiceAddressListener {
        //传递数据
        public void getChoiceAddress(BaiDuAddressBean address, int position);
    }
}
