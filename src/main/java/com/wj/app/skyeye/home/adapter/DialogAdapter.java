/*
 * Shows a list of strings, one per row, in the mName TextView of adapter_item_dialog. The list
 * comes from setList; rows have no click handling.
 */
package com.wj.app.skyeye.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.app.skyeye.R;

import java.util.ArrayList;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<String> list;

    public DialogAdapter(Context context) {
        this.context=context;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout attributes of the XML root, so the
        // RecyclerView gives each row default layout params from its LayoutManager.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_dialog, null, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // setList must have been called with a non-null list before rows bind, because the list is
        // read directly here.
        myViewHolder.mName.setText(list.get(i));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return list==null?0:list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
        }
    }
}
