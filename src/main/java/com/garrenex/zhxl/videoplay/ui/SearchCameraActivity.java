/*
 * Searches the cameras a user may see. Tapping tv_search posts the typed name and the intent's
 * userId to the server, and a 200 reply refills the list. Tapping a row posts a play ChangeEvent
 * with that camera on the default EventBus and closes the screen. A reply other than 200 toasts
 * the reply's exception, and a failed request toasts a network message.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索摄像头, opened with the user: the cameras the user may watch whose names hold the text typed;
 * a tap on one plays it in the video screen's selected tile.
 */
public class SearchCameraActivity extends AppCompatActivity {
    /**
     * Holds the last search's cameras; after the first result the adapter holds this same list,
     * and row taps index into it.
     */
    private final List<DialogListItem.BodyBean.ChannelListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_camera1);
        // Sent with every search as APP_USER_ID.
        final String userId = getIntent().getStringExtra("userId");
        final EditText etName = findViewById(R.id.filter_edit1);

        RecyclerView rv = findViewById(R.id.rv);
        final BaseRecyclerViewAdapter<DialogListItem.BodyBean.ChannelListBean> adapter =
                new BaseRecyclerViewAdapter<DialogListItem.BodyBean.ChannelListBean>(this) {
                    @Override
                    protected int getLayoutId() {
                        return R.layout.image_list_item1;
                    }

                    @Override
                    protected void bind(View view, DialogListItem.BodyBean.ChannelListBean item, int position) {
                        ((TextView) view.findViewById(R.id.tv)).setText(item.getNAME());
                    }
                };
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // position is the row's current position, and it indexes mList because the adapter
            // shows this very list.
            EventBus.getDefault().post(new ChangeEvent("play", mList.get(position)));
            finish();
        });

        findViewById(R.id.tv_search).setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            // The text is read at tap time, so an empty box searches with an empty name.
            map.put("NAME", etName.getText().toString());
            map.put("APP_USER_ID", userId);
            HttpUtil.post(this, ServerAddress.GET_VIDEO_ITEM_LIST, map, new ResultCallback<DialogListItem>() {
                @Override
                public void onDataReceived(DialogListItem data) {
                    if (data.getStatus() == 200) {
                        // Clearing and refilling keeps the list object the adapter already holds;
                        // setData then redraws all rows.
                        mList.clear();
                        mList.addAll(data.getBody().getItemList());
                        adapter.setData(mList);
                    } else {
                        // "" + turns a null exception into the text null.
                        Toast.makeText(SearchCameraActivity.this, "" + data.getException(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(int code) {
                    // code is ignored; every error shows the same message.
                    Toast.makeText(SearchCameraActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
