/*
 * Files a camera under a favourite folder. onCreate reads the camera's code and name, the type and
 * the user from the intent, then shows the user's folders with the first one ticked. The user can
 * tick another folder, create a new one, confirm or cancel. Confirming posts the code, the name,
 * the ticked folder's id and the user; a 200 reply toasts, posts a ChangeEvent on the default
 * EventBus and closes the screen.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.adapter.VideoFolderAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleBean;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏路径: puts a camera into a favourite folder, as a new favourite (type "collect") or moved
 * from another folder (type "change"), and tells the video screen.
 */
public class VideoCollectionPathActiviy extends AppCompatActivity {
    /**
     * The same list object the adapter is given, so a tapped position indexes it directly.
     */
    private final List<NewModuleBean.BodyBean.ChannelListBean> mFolderList = new ArrayList<>();
    private VideoFolderAdapter mAdapter;
    /**
     * Id of the ticked folder; it stays empty until the folders load or a row is tapped, and even
     * then it is posted as TYPE.
     */
    private String mFolderId = "";
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_catogry);
        final String code = getIntent().getStringExtra("code");
        final String name = getIntent().getStringExtra("name");
        // Any type other than collect, null included, is treated as a move.
        final boolean collect = "collect".equals(getIntent().getStringExtra("type"));
        // Set before getFolderList below, which reads it.
        userId = getIntent().getStringExtra("userId");

        RecyclerView rv = findViewById(R.id.rv);
        mAdapter = new VideoFolderAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position) -> {
            // The tick and the id move together; mFolderId is what confirm sends.
            mAdapter.check(position);
            mFolderId = mFolderList.get(position).getID();
        });
        // Runs at once; until the reply arrives, the list is empty and mFolderId stays empty.
        getFolderList();

        final EditText etFolder = findViewById(R.id.et_folder);
        // 新建收藏文件夹
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // A blank name stops here; a name of spaces alone passes, since isEmpty checks only
            // the length.
            if (TextUtils.isEmpty(etFolder.getText().toString())) {
                Toast.makeText(this, "请输入文件夹名称", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("APP_USER_ID", userId);
            map.put("NAME", etFolder.getText().toString());
            HttpUtil.post(this, ServerAddress.INSERT_COLLECTION_TYPE, map, new ResultCallback<NewModuleBean>() {
                @Override
                public void onDataReceived(NewModuleBean bean) {
                    // A reply other than 200 changes nothing and shows no message.
                    if (bean.getStatus() == 200) {
                        Toast.makeText(VideoCollectionPathActiviy.this, "文件夹新建成功", Toast.LENGTH_SHORT).show();
                        // Clearing the box makes way for the next name; the reload then lists the
                        // new folder.
                        etFolder.setText("");
                        getFolderList();
                    }
                }

                @Override
                public void onError(int code) {
                    Toast.makeText(VideoCollectionPathActiviy.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            });
        });
        // 添加收藏 into the checked folder
        findViewById(R.id.ll_ok).setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("CODE", code);
            map.put("NAME", name);
            map.put("TYPE", mFolderId);
            map.put("APP_USER_ID", userId);
            HttpUtil.post(this, ServerAddress.INSERT_COLLECTION, map, new ResultCallback<NewModuleResponse>() {
                @Override
                public void onDataReceived(NewModuleResponse response) {
                    if (response.getStatus() == 200) {
                        Toast.makeText(VideoCollectionPathActiviy.this, collect ? "收藏成功" : "修改分类成功", Toast.LENGTH_SHORT).show();
                        // A new favourite marks the camera's stars; a moved one reloads the favourites.
                        EventBus.getDefault().post(collect ? new ChangeEvent("refreshCollection", code, null, null) : new ChangeEvent("refreshResource"));
                        finish();
                    } else {
                        // A null exception shows as the text null.
                        Toast.makeText(VideoCollectionPathActiviy.this, response.getException() + "", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(int code) {
                    Toast.makeText(VideoCollectionPathActiviy.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            });
        });
        // Cancel closes the screen without posting anything.
        findViewById(R.id.ll_cancel).setOnClickListener(v -> finish());
    }

    /** Loads the user's folders and checks the first one. */
    private void getFolderList() {
        Map<String, String> map = new HashMap<>();
        map.put("APP_USER_ID", userId);
        HttpUtil.post(this, ServerAddress.COLLECTION_TYPE_LIST, map, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean bean) {
                // A reply other than 200 leaves the list and the tick as they were, with no
                // message.
                if (bean.getStatus() == 200) {
                    mFolderList.clear();
                    // The body's folder list must be present, because addAll reads it.
                    mFolderList.addAll(bean.getBody().getJkinfocollectiontypeList());
                    mAdapter.setData(mFolderList);
                    // Each reload moves the tick and mFolderId back to the first folder, so
                    // creating a folder drops the user's earlier choice; an empty list leaves both
                    // as they were.
                    if (mFolderList.size() > 0) {
                        mAdapter.setDefaultCheckedItemPosition(0);
                        mFolderId = mFolderList.get(0).getID();
                    }
                }
            }

            @Override
            public void onError(int code) {
                Toast.makeText(VideoCollectionPathActiviy.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
