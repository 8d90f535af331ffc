/*
 * Lists the steps of one bus route plan as RecyclerView rows, one row per BusStep. Each row joins
 * at most two lines of text: a walking distance, then one ride description. The ride is chosen in
 * the order bus line, railway, taxi. Line names and distances come from AMapUtil, so they read the
 * same as on the map overlay.
 */
package com.garrenex.zhxl.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.overlay.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of one bus plan: the walk, then the bus, railway or taxi ride of each step.
 */
public class BusPathAdapter extends RecyclerView.Adapter<BusPathAdapter.ViewHolder> {

    /**
     * The list reference is kept as passed in, not copied, so later changes to it show only after
     * a notify call.
     */
    private Context mContext;
    private List<BusStep> mSteps;

    public BusPathAdapter(Context context, List<BusStep> steps) {
        mContext = context;
        mSteps = steps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bus_step, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BusStep step = mSteps.get(position);
        List<String> texts = new ArrayList<>();
        // A walk of zero metres is left out, so a step that is only a ride gets a single line.
        if (step.getWalk() != null && step.getWalk().getDistance() > 0) {
            texts.add("步行" + AMapUtil.getFriendlyLength(step.getWalk().getDistance()));
        }
        RouteBusLineItem busLine = step.getBusLine();
        RouteRailwayItem railway = step.getRailway();
        // Only one ride is described per step, because of the else-if chain. For example, a 350 m
        // walk, then bus "42路(火车站--会展中心)" with 5 stops between two stations, gives "步行350米" and a
        // second line starting "乘坐42路，".
        if (busLine != null) {
            texts.add("乘坐" + AMapUtil.getLineName(step) + "，" + busLine.getDepartureBusStation().getBusStationName()
                    + "上车，经过" + busLine.getPassStationNum() + "站，" + busLine.getArrivalBusStation().getBusStationName() + "下车");
        } else if (railway != null) {
            texts.add("乘坐" + railway.getName() + "，" + railway.getDeparturestop().getName() + "上车，"
                    + railway.getArrivalstop().getName() + "下车");
        } else if (step.getTaxi() != null) {
            texts.add("打车" + AMapUtil.getFriendlyLength(step.getTaxi().getDistance()));
        }
        // With no walk and no ride, the row text is empty.
        holder.mTvStep.setText(TextUtils.join("\n", texts));
    }

    @Override
    public int getItemCount() {
        return mSteps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvStep;

        ViewHolder(View itemView) {
            super(itemView);
            mTvStep = itemView.findViewById(R.id.tv_step);
        }
    }
}
