/*
 * Shows the signed-in user's profile in editable fields, saves the edits through the view model,
 * and lets the user replace the avatar. At creation the fields are filled from UserCenter, three
 * observers are registered, and the current avatar is requested. Replacing the avatar is a chain
 * of activity results: a camera or gallery pick goes to a square crop, and a non-empty crop is
 * uploaded. The fields tempFile, cropTempFile and avatarFile carry the files between these steps.
 */
package com.caldedex.android.daliandong.functions.mine.profile;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.GlideImageLoader;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widgets.InputField;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MineProfileTileActivity extends BaseTileActivity<MineProfileViewModel> {

    @BindView(R.id.nickname_if)
    InputField nicknameField;
    @BindView(R.id.name_if)
    InputField nameField;
    @BindView(R.id.department_if)
    InputField departmentField;
    @BindView(R.id.post_if)
    InputField postField;
    @BindView(R.id.phone_if)
    InputField phoneField;
    @BindView(R.id.modile_phone_if)
    InputField modilePhoneField;

    @BindView(R.id.address_if)
    InputField addressField;
    @BindView(R.id.id_card_if)
    InputField idCardField;
    @BindView(R.id.device_number_if)
    InputField deviceNumberField;
    @BindView(R.id.device_phone_if)
    InputField devicePhoneField;
    @BindView(R.id.sim_if)
    InputField simField;

    @BindView(R.id.fl_edit_avatar)
    FrameLayout avatarLayout;
    @BindView(R.id.new_avatar_iv)
    ImageView newAvatarIv;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.cv_edit_avatar)
    CardView editAvatarCard;
    @BindView(R.id.tv_upload_avatar)
    TextView updateAvatarCard;
    @BindView(R.id.tv_save_avatar)
    TextView saveAvatarCard;

    @BindView(R.id.sv_content)
    ScrollView scrollView;


    @Override
    protected Class<MineProfileViewModel> getViewModelClazz() {
        return MineProfileViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_profile;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // Binding comes first because every call below uses the bound fields.
        ButterKnife.bind(this);

        // The three phone fields get a numeric keyboard.
        phoneField.setInputTYpe(InputType.TYPE_CLASS_NUMBER);
        modilePhoneField.setInputTYpe(InputType.TYPE_CLASS_NUMBER);
        devicePhoneField.setInputTYpe(InputType.TYPE_CLASS_NUMBER);

        loadPageInfo();
        observeData();

        // The avatar request is sent after observeData, so its result already has an observer
        // waiting for it.
        mViewModel.requestUserAvatar();
    }

    private void observeData() {
        observeData(mViewModel.getSaveUserProfileResult(), new Callback<BaseResponseBean>() {
            @Override
            protected void onSuccess(BaseResponseBean data, String message) {
                super.onSuccess(data, message);
                finish();
            }
        });

        // A null bitmap leaves the avatar view showing whatever it already held.
        observeData(mViewModel.getUserAvatarResult(), new Callback<Bitmap>() {
            @Override
            protected void onSuccess(Bitmap data, String message) {
                super.onSuccess(data, message);
                if (data != null) {
                    avatarIv.setImageBitmap(data);
                }
            }
        });

        observeData(mViewModel.getUploadUserAvatarResult(), new Callback<BaseResponseBean>() {
            @Override
            protected void onSuccess(BaseResponseBean data, String message) {
                super.onSuccess(data, message);
                editAvatarCard.setVisibility(View.GONE);
                // The scroll and image load are posted to run after the card has been hidden, and
                // the uploaded image is read from avatarFile.
                editAvatarCard.post(() -> {
                    scrollView.smoothScrollTo(0,0);
                    GlideImageLoader.displayFile(MineProfileTileActivity.this,avatarFile,avatarIv);
                });
            }
        });
    }

    private void loadPageInfo() {
        // Most fields come from this snapshot, but the ID card number is read from the LiveData's
        // current value instead.
        UserInfo.UserinfoBean userInfo = UserCenter.get().getUserInfo();
        LiveData<UserInfo.UserinfoBean> userInfoLiveData = UserCenter.get().getUserInfoLiveData();
        nicknameField.setContent(userInfo.getUsername());
        nameField.setContent(userInfo.getRealName());
        departmentField.setContent(userInfo.getDepartmentName());

        postField.setContent(userInfo.getDuty());
        phoneField.setContent(userInfo.getTelephone());
        modilePhoneField.setContent(userInfo.getMobilephone());


        addressField.setContent(userInfo.getAddress());
        idCardField.setContent(userInfoLiveData.getValue().getIdCard());

        deviceNumberField.setContent(userInfo.getDeviceNumber());
        devicePhoneField.setContent(userInfo.getDevicephone());
        simField.setContent(userInfo.getSimNumber());
    }

    private static final String PASSWORD_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Built on the first avatar tap and reused after that. It is dismissed in onPageDestroy so it
     * is not left showing once the page is gone.
     */
    AlertDialog alertDialog;

    @Override
    protected void onPageDestroy() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onPageDestroy();
    }

    @OnClick({R.id.tv_save_profile, R.id.backImg, R.id.fl_edit_avatar, R.id.tv_back, R.id.tv_save_avatar, R.id.tv_upload_avatar})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_profile: {
                // Sends nine values in this fixed order; the nickname field is shown but not sent.
                mViewModel.saveUserProfile(nameField.getContent(),
                        postField.getContent(), phoneField.getContent(), modilePhoneField.getContent(),
                        addressField.getContent(), idCardField.getContent(), deviceNumberField.getContent(),
                        devicePhoneField.getContent(), simField.getContent());
                break;
            }
            case R.id.tv_back:
            case R.id.backImg: {
                finish();
                break;
            }
            case R.id.fl_edit_avatar: {
                if (alertDialog == null) {
                    // The negative button starts the camera and the positive one opens the
                    // gallery. Both results come back through onActivityResult.
                    alertDialog = new AlertDialog.Builder(this)
                            .setTitle("选择照片...")
                            .setNegativeButton("拍照", (dialog, which) -> {
                                takePicture();
                            })
                            .setPositiveButton("相册", (dialog, which) -> {
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                // The picked image's uri comes back in data under SELECT_PICTURE.
                                startActivityForResult(intent, SELECT_PICTURE);
                            })
                            .create();
                }
                alertDialog.show();
                break;
            }
            case R.id.tv_save_avatar: {
                // Requires a non-empty avatarFile, and only a successful crop sets one.
                if (avatarFile != null && avatarFile.exists() && avatarFile.length() > 0) {
                    mViewModel.uploadUserAvatar(avatarFile);
                } else {
                    ToastUtils.showLong("请选择头像");
                }
                break;
            }
            case R.id.tv_upload_avatar: {
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code moves the flow one step: a camera or gallery result leads to a crop,
        // and a crop result leads to an upload.
        if (requestCode == TAKE_PICTURE) {
            // The camera output file is turned into a media store content uri before cropping. A
            // page made again while the camera ran has no file.
            if (tempFile != null) {
                cropPic(getCropPictureFileUri(tempFile));
            }
        } else if (requestCode == SELECT_PICTURE) {
            // A cancelled pick can return null data, and then nothing more happens.
            if (data != null) {
                cropPic(data.getData());
            }
        } else if (requestCode == CROP_PICTURE) {
            // Only a non-empty crop output replaces avatarFile. The previous avatar file is
            // deleted first, so at most one is kept.
            if (cropTempFile != null && cropTempFile.exists() && cropTempFile.length() > 0) {
                if (avatarFile != null && avatarFile.exists()) {
                    avatarFile.delete();
                }
                avatarFile = cropTempFile;
            }
            // A page made again while the crop ran has no crop file.
            if (cropTempFile != null) {
                new GlideImageLoader().displayImage(this, cropTempFile.getAbsolutePath(), avatarIv);
            }

            // After a good crop the upload starts at once, without waiting for the save button.
            if (avatarFile != null && avatarFile.exists() && avatarFile.length() > 0) {
                mViewModel.uploadUserAvatar(avatarFile);
            }
        }
    }

    /**
     * cropTempFile is the latest crop output. avatarFile is the last crop that produced a
     * non-empty file.
     */
    File cropTempFile;
    File avatarFile;


    /***************************************** 拍照和相册相关 ***************************************/

    public static final int TAKE_PICTURE = 1;
    /**
     * TAKE_PICTURE, CROP_PICTURE and SELECT_PICTURE are the request codes that onActivityResult
     * checks.
     */
    public static final int CROP_PICTURE = 2;
    public static final int SELECT_PICTURE = 3;

    /**
     * tempFile is the camera's output file, and taskPictureTempFileUri is the uri given to the
     * camera for it.
     */
    File tempFile;
    Uri taskPictureTempFileUri;

    private void takePicture() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The previous shot is deleted first, so repeated captures leave only one camera file.
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }
        tempFile = createTempPictureFile();
        if (tempFile != null) {
            // Before API 24 a plain file uri is passed. From Android N on, giving another app a
            // file uri throws FileUriExposedException, so a FileProvider content uri is used
            // instead, under the authority package name plus ".provider".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                taskPictureTempFileUri = Uri.fromFile(tempFile);
            } else {
                taskPictureTempFileUri = FileProvider.getUriForFile(this, ContextHelper.getAppContext().getPackageName() + ".provider", tempFile);
            }
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, taskPictureTempFileUri);
            // No camera is launched if the file could not be created.
            startActivityForResult(intentFromCapture, TAKE_PICTURE);
        }
    }

    /**
     * 创建图片文件
     */
    private File createTempPictureFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "HomePic_" + timeStamp;
        // Uses an OriPicture subfolder of the app's external pictures directory and creates it if
        // needed.
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/OriPicture");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = null;
        try {
            // createTempFile adds random digits after the prefix, so two shots in the same second
            // still get different names.
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            // On failure the method returns null, and takePicture then does not start the camera.
            e.printStackTrace();
        }
        return image;
    }

    private void cropPic(Uri uri) {
        // A null uri, such as one from a failed media store lookup, ends the flow here.
        if (uri == null) {
            return;
        }
        cropTempFile = createCropTempPictureFile();
        // The crop app writes its output to a file uri built from the temp file's absolute path.
        cropFileUri = Uri.parse("file:///" + cropTempFile.getAbsolutePath());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // The crop uses a 1:1 aspect and a 320x320 output. With return-data false, the image is
        // written to EXTRA_OUTPUT instead of coming back inside the result intent.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropFileUri);
        startActivityForResult(intent, CROP_PICTURE);
    }

    private Uri cropFileUri;

    private File createCropTempPictureFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The "pj" prefix plus the timestamp is long enough for createTempFile, which needs at
        // least three characters.
        String imageFileName = "pj" + timeStamp;
        // The app's own pictures folder, which it may write without a permission.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
        }
        return image;
    }

    /**
     * 根据文件的路径获取uri。
     */
    private Uri getCropPictureFileUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }
}
