package com.raltaro.wisdomcity.adapter.common;

/**
 * The tap listener of a row of home tiles, told the position tapped.
 */
public class HomeTopHorAdapter1 {
    /**
     * position is zero-based, counted in the row's own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
