/*
 * Binds temperature-control rows: a client name, or a fixed shared-project title when there are
 * several names, an optional route line, up to two temperature readings colored by an abnormal
 * flag, the required temperature, the plate and the driver. Each row has three tap targets: the
 * phone icon opens the dialer for the driver, the right-hand layout passes the row to
 * interfaceUtils for details, and the name layout passes several client names to CoAllocation.
 * Both callbacks must be set before those areas are tapped. getItemViewType returns the position,
 * so holders are reused only by the same position.
 */
package com.wj.app.skyeye.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.bean.TemperatureControlDataBean;
import com.wj.app.skyeye.util.interfaceu.AdapterInterfaceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 温控Adapter
 */

public class TemperatureAdapter extends RecyclerView.Adapter<TemperatureAdapter.MyViewHolder> {
    private Context context;
    /**
     * Null until setList is called; getItemCount treats that as zero rows.
     */
    private ArrayList<TemperatureControlDataBean.ResultBean.ResultListBean> list;
    /**
     * Receives the tapped row's bean when the detail area is clicked.
     */
    private AdapterInterfaceUtils<TemperatureControlDataBean.ResultBean.ResultListBean> interfaceUtils;
    /**
     * Receives the client names when a row with more than one client has its name tapped.
     */
    public CoAllocation mCoAllocation;

    public TemperatureAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<TemperatureControlDataBean.ResultBean.ResultListBean> list) {
        this.list = list;
    }

    public void setInterfaceUtils(AdapterInterfaceUtils<TemperatureControlDataBean.ResultBean.ResultListBean> interfaceUtils) {
        this.interfaceUtils = interfaceUtils;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_temperature, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        //客户名称    带Label的    不带的
        List<String> clientNames = list.get(position).getClientNames();
        // With two or more names the label appears and the title is fixed; with null, none or one
        // name the row shows getClientName.
        if (clientNames != null && clientNames.size() > 1) {
            holder.mLabel.setVisibility(View.VISIBLE);
            holder.mName.setText("共配项目");
        } else {
            holder.mLabel.setVisibility(View.GONE);
            holder.mName.setText(list.get(position).getClientName());
        }
        //线路
        if (!StringUtils.isEmpty(list.get(position).getPickingLine())) {
            // The route row is shown only when the picking line is non-empty, with the prefix
            // added here.
            holder.mPickingLine.setVisibility(View.VISIBLE);
            holder.mPickingLine.setText("线路：" + list.get(position).getPickingLine());
        } else {
            holder.mPickingLine.setVisibility(View.GONE);
        }

        //最多显示前两个温度
        //温度是否是异常
        final int heightFlag = list.get(position).getHeightFlag();//0 正常 1异常
        // A flag of 1 selects the abnormal icon and red text; any other value selects the normal
        // icon and green.
        if (heightFlag == 1) {
            holder.mOvertemperatureImage.setBackground(context.getResources().getDrawable(R.drawable.s_cw));
            holder.temperature.setTextColor(context.getResources().getColor(R.color.red_fc));
        } else {
            holder.mOvertemperatureImage.setBackground(context.getResources().getDrawable(R.drawable.s_zc));
            holder.temperature.setTextColor(context.getResources().getColor(R.color.green_02));
        }
        List<String> tmpList = list.get(position).getTmpList();
        // A null or empty list shows "-". Otherwise the first two entries decide the text, e.g.
        // ["2.5","3.1"] gives "设备1:2.5  设备2:3.1", ["2.5"] gives "温度:2.5", and an empty first entry
        // gives empty text even when a second one exists.
        if (tmpList != null && tmpList.size() > 0) {
            final String temperature;
            final String temperature2;
            if (tmpList.size() > 0) {
                temperature = tmpList.get(0);
            } else {
                temperature = "";
            }
            if (tmpList.size() > 1) {
                temperature2 = tmpList.get(1);
            } else {
                temperature2 = "";
            }

            // Stays empty unless the first reading is non-empty.
            String temperature2Key = "";

            if (!StringUtils.isEmpty(temperature)) {
                temperature2Key = "温度:" + temperature;
                if (!StringUtils.isEmpty(temperature2)) {
                    temperature2Key = "设备1:" + temperature + "  设备2:" + temperature2;
                }

            }
            holder.temperature.setText(temperature2Key);
        } else {
            holder.temperature.setText("-");
        }
        //要求温度
        String requireKey = "-";
        // A null or empty required temperature is shown as "-".
        String temtature = list.get(position).getClientRequireTemp();
        if (!StringUtils.isEmpty(temtature)) {
            requireKey = list.get(position).getClientRequireTemp();
        }

        holder.mReqTemperatur.setText("要求温度：" + requireKey);
        //车牌
        holder.mLicensePlate.setText("车牌：" + list.get(position).getCarLicense());
        //司机名字
        holder.mSjName.setText("司机：" + list.get(position).getDriverName());
        //点击事件
        //拨打电话
        holder.mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Uri data = Uri.parse("tel:" + list.get(position).getDriverPhone());
                Intent intent = new Intent(Intent.ACTION_DIAL, data);
                context.startActivity(intent);
            }
        });

        //详情
        holder.mRight_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the bean at the bind-time position to the detail callback.
                interfaceUtils.onClick(list.get(position));
            }
        });

        //共配项目选择客户名称
        holder.mNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = list.get(position).getClientNames();
                //有共配的时候可以打开Dialog来选择，反之不处理
                if (strings != null && strings.size() > 1) {
                    // Rows with one or no client name ignore the tap, so the callback only ever
                    // gets two or more names.
                    mCoAllocation.onCoAllocation(strings);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mRight_Layout;
        private final LinearLayout mNameLayout;
        private final TextView mName;
        private final TextView mPickingLine;
        private final ImageView mLabel;
        private final ImageView mOvertemperatureImage;
        private final TextView temperature;
        private final TextView mSjName;
        private final TextView mLicensePlate;
        private final ImageView mPhoto;
        private final TextView mReqTemperatur;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mRight_Layout = itemView.findViewById(R.id.mRight_Layout);
            mNameLayout = itemView.findViewById(R.id.mNameLayout);
            mName = itemView.findViewById(R.id.mName);
            mPickingLine = itemView.findViewById(R.id.mPickingLine);

            mLabel = itemView.findViewById(R.id.mLabel);
            mOvertemperatureImage = itemView.findViewById(R.id.mOvertemperatureImage);
            temperature = itemView.findViewById(R.id.temperature);
            mSjName = itemView.findViewById(R.id.mSjName);
            mLicensePlate = itemView.findViewById(R.id.mLicensePlate);
            mPhoto = itemView.findViewById(R.id.mPhoto);
            mReqTemperatur = itemView.findViewById(R.id.mReqTemperatur);
        }
    }

    public void setCoAllocation(CoAllocation coAllocation) {
        this.mCoAllocation = coAllocation;
    }

    public interface CoAllocation {
        public void onCoAllocation(List<String> list);
    }

    /**
     * Giving every position its own view type means onCreateViewHolder runs at least once per
     * position and holders are never shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
