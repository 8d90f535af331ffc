/*
 * Shows a display name for a code in one row: each bind posts a request for an item list with
 * fixed parameters, and the answer's entry whose BIANMA equals the code gives the NAME to show.
 * The request is asynchronous and row views are reused, so curCode is set before posting and
 * checked in the callback.
 */
package com.garrenex.person.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.MyApplication;
import com.garrenex.person.bean.NewModuleBean;
import com.garrenex.person.network.ServerAddress;
import com.garrenex.person.utils.HttpUtil;
import com.garrenex.person.utils.ResultCallback;
import com.raltaro.zhstz.R;

import java.util.HashMap;
import java.util.Map;

public class LightSpotAdapterItem implements AdapterItem<String> {
    @BindView(R.id.lightSpotTv)
    TextView lightSpotTv;

    // The code of the latest bind; an answer for an earlier code is ignored.
    private String curCode;

    @Override
    public int getLayoutResId() {
        return com.garrenex.person.R.layout.item_light_spot;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {
        lightSpotTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void handleData(String code, int curPosition) {
        curCode = code;
        // The parameters are the same for every code; only the loop over the response filters by
        // code.
        Map<String, String> param = new HashMap<>();
        param.put("pcode","ZWLD");
        param.put("is_show_all","N");
        HttpUtil.post(this, ServerAddress.GET_ITEM_LISTS, param, new ResultCallback<NewModuleBean>() {

            @Override
            public void onDataReceived(NewModuleBean response) {
                // code is the value captured by this callback and curCode the latest bind; if the
                // row was rebound to another code meanwhile they differ and the answer is dropped.
                if (response.getStatus() == 200 && code.equals(curCode)) {
                    for (int i = 0; i < response.getBody().getItemList().size(); i++){
                        // There is no break, so if several entries share the code the last one's
                        // name is shown; with no match the text is left as it was.
                        if (response.getBody().getItemList().get(i).getBIANMA().equals(code)){
                            lightSpotTv.setText(response.getBody().getItemList().get(i).getNAME());
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                // The application context is used because this item keeps no context of its own.
                Toast.makeText(MyApplication.applicationContext, "数据错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
