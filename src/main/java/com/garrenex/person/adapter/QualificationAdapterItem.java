/*
 * Renders one qualification record as a list row: its validity range and the picture of its first
 * certificate. The list adapter inflates the layout from getLayoutResId and calls bindViews once
 * per inflated row to inject the views and keep the context. It then calls handleData for each
 * record shown in that row. Picasso loads the picture into the image view, and a tap on the
 * picture area opens the same picture through ViewLargerImgUtils.
 */
package com.garrenex.person.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.bean.EnterprisequaListBean;
import com.garrenex.person.utils.ViewLargerImgUtils;
import com.squareup.picasso.Picasso;
import com.raltaro.zhstz.R;

public class QualificationAdapterItem implements AdapterItem<EnterprisequaListBean> {

    @BindView(R.id.comCerValTimeTv)
    TextView comCerValTimeTv;
    @BindView(R.id.cerPhotoLl)
    LinearLayout cerPhotoLl;
    @BindView(R.id.cerPhotoImg)
    ImageView cerPhotoImg;

    /**
     * Context of the row's root view, kept by bindViews so the click listener can open the larger
     * picture.
     */
    private Context context;

    @Override
    public int getLayoutResId() {
        return com.garrenex.person.R.layout.item_qualification;
    }

    @Override
    public void bindViews(View root) {
        context = root.getContext();
        ButterKnife.bind(this,root);
    }

    @Override
    public void setViews() {
    }

    @Override
    public void handleData(EnterprisequaListBean enterprisequaListBean, int position) {
        // Both ends go through %s, so a null time shows as the text "null", e.g. "2019-01-01 -
        // null".
        comCerValTimeTv.setText(String.format("%s - %s", enterprisequaListBean.getSTART_TIME(), enterprisequaListBean.getEND_TIME()));

        // With no certificates the image view is cleared and the click listener removed, so a
        // recycled row shows and opens nothing of the previous record.
        if(enterprisequaListBean.getZsList() != null && enterprisequaListBean.getZsList().size() > 0){
            // An empty or null picture path loads the default drawable instead, since Picasso
            // rejects an empty path string.
            if(TextUtils.isEmpty(enterprisequaListBean.getZsList().get(0).getZS_PIC())) {
                Picasso.get().load(com.garrenex.person.R.drawable.aio_image_default_round).
                        placeholder(com.garrenex.person.R.drawable.aio_image_default_round).into(cerPhotoImg);
            }else{
                Picasso.get().load(enterprisequaListBean.getZsList().get(0).getZS_PIC()).
                        placeholder(com.garrenex.person.R.drawable.aio_image_default_round).into(cerPhotoImg);
            }

            // Only the first certificate is shown and opened; any further entries in getZsList are
            // not used by this row.
            cerPhotoLl.setOnClickListener(v -> ViewLargerImgUtils.showLargerImg(context, enterprisequaListBean.getZsList().get(0).getZS_PIC()));
        }else{
            Picasso.get().cancelRequest(cerPhotoImg);
            cerPhotoImg.setImageDrawable(null);
            cerPhotoLl.setOnClickListener(null);
        }
    }
}
