/*
 * Lets the user edit their profile (name, signature, gender, birthday and avatar), starting from
 * the user data passed in the launching intent. Gender comes from a dialog, the birthday from a
 * date selector, and the avatar from a gallery pick or a camera capture; onActivityResult stores
 * the chosen file path in img_path. Saving first uploads that image if one was chosen, then sends
 * a modify-user-info request built from the views' current text plus the returned image URL. On
 * success it refreshes the application's login state, broadcasts it, opens the home screen and
 * finishes. photoPath, written by openCarama and read by phoResult, marks that a camera capture
 * was started.
 */
package com.dw.bianmin.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DateTimeSelectorDialogBuilder;
import com.dw.bianmin.dialog.DialogLogin;
import com.dw.bianmin.dialog.DialogSetSex;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.popup.DatePopuWin;
import com.dw.bianmin.ui.popup.SharePopuWin;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestImageData;
import com.dw.bianmin.utils.Gson.RequestImageDataDatum;
import com.dw.bianmin.utils.Gson.RequestUserInfoData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.ImageUtils;
import com.dw.bianmin.utils.PhotoInfo;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.UilDownloaderImage;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.requestData.ModifyUserInfo;
import com.dw.bianmin.utils.requestData.ReplaceMyData;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReviseMyDataActivity extends BaseActivity implements
        View.OnClickListener, DateTimeSelectorDialogBuilder.OnSaveListener {
    /**
     * One Gson instance parses both the image-upload and the modify-user-info responses.
     */
    private Gson gson = new Gson();
    private CircleImageView mImMyHead;
    /**
     * These views also hold the form state: getMyData reads their text back when saving.
     */
    private TextView mReviseBirthday, mReviseQianming, mReviseSex, mReviseUserName;
    private String strUserName, strQianming, strBirthday, strSex;
    private DateTimeSelectorDialogBuilder dialogBuilder;
    private RequestUserInfoData userData;
    private MyApplication application;
    private DialogLogin dialogLogin;
    private HashMap<String, String> dataMap = new HashMap<String, String>();
    /**
     * Local file path of the chosen avatar; it stays null until a gallery pick or camera capture
     * returns, and a non-empty value makes doUploadTest upload the image first.
     */
    private String img_path;
    /**
     * Holds the request code of the last camera launch, or -1 before any; phoResult switches on
     * this value, not on the incoming requestCode, to recognise a camera result.
     */
    public int photoPath = -1;
    private SharePopuWin datePopuWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_my_data);
        // initDownData must run before initUI, because initUI fills the views from userData.
        initDownData();
        initUI();
        HTTPUtils.requestConfig();
    }


    /**
     * The selector is built once and reused; the picked date comes back through
     * onSaveSelectedDate.
     */
    private void timeDialog() {
        if (dialogBuilder == null) {
            dialogBuilder = DateTimeSelectorDialogBuilder.getInstanceDay(this);
            dialogBuilder.setOnSaveListener(this);
        }
        dialogBuilder.show();
    }

    private void initDownData() {
        application = ((MyApplication) getApplication());
        Intent intent = getIntent();
        // userData is null if the intent carries no such extra, and initUI then leaves every view
        // at its layout default.
        userData = (RequestUserInfoData) intent
                .getSerializableExtra(IConstant.intentUsetData);
    }

    private void initUI() {

        mReviseUserName = (TextView) findViewById(R.id.tv_Revise_UserName);
        findViewById(R.id.im_Reviae_Back).setOnClickListener(this);
        mReviseQianming = (TextView) findViewById(R.id.tv_revise_qianming);
        mReviseSex = (TextView) findViewById(R.id.tv_revise_sex);
        mReviseBirthday = (TextView) findViewById(R.id.tv_revise_birthday);
        mImMyHead = (CircleImageView) findViewById(R.id.im_my_data_head);
        mImMyHead.setOnClickListener(this);
        mReviseSex.setOnClickListener(this);
        mReviseBirthday.setOnClickListener(this);
        findViewById(R.id.tv_SaveMyData).setOnClickListener(this);

        if (userData != null) {
            mReviseUserName.setText(userData.getUserName());
            mReviseQianming.setText(userData.getSignature());
            // Server gender "1" is shown as male and "0" as female; any other value leaves the
            // layout text in place. saveData maps the text back the same way.
            if ("1".equals(userData.getGender())) {
                mReviseSex.setText("男");
            } else if ("0".equals(userData.getGender())) {
                mReviseSex.setText("女");
            }
            mReviseBirthday.setText(userData.getBirthday());

            String avatarUrl = userData.getAvatarUrl();
            // Only a non-null, non-empty URL is loaded into the avatar view.
            if (avatarUrl != null && !"".equals(avatarUrl)) {
                UilDownloaderImage.downLoaderImageNoDisplayer(avatarUrl, mImMyHead);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_Reviae_Back:
                finish();
                break;
            case R.id.tv_SaveMyData:
                doUploadTest();
                break;
            case R.id.im_my_data_head:
                setImageHead();
                break;
            case R.id.tv_revise_sex:
                setSex();
                break;
            case R.id.tv_revise_birthday:
                timeDialog();
                break;
        }
    }

    /**
     * 启动相机获取照片
     *
     * @param requsetCode
     * @param path
     */
    public void openCarama(int requsetCode, String path) {

        // The capture result is written to the given file through EXTRA_OUTPUT, so phoResult reads
        // the photo back from disk rather than from the result Intent.
        Intent getImageByCamera = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(path);
        File parentDir = file.getParentFile();
        // The parent folders and an empty file are created first so the camera app gets an
        // existing, world-writable target; an IOException is ignored and the capture still starts.
        if (parentDir != null) {
            parentDir.mkdirs();
        }
        try {
            file.createNewFile();
            file.setWritable(true, false); // 修改文件的读写权限
        } catch (IOException e1) {

        }
        getImageByCamera.putExtra("return-data", false);
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Utils.getUriForFile(this, file));
        getImageByCamera.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        getImageByCamera.putExtra("noFaceDetection", true);
        // Recorded before launching so that phoResult can tell this result came from the camera,
        // e.g. openCarama(11, IConstant.myDataPnotoHead) sets photoPath to 11.
        photoPath = requsetCode;

        startActivityForResult(getImageByCamera, requsetCode);
    }


    /**
     * Sends a profile update built from fixed literal values plus the given avatar URL; both the
     * response and the error are only logged.
     */
    private void ReplaceMyData(String url) {
        ReplaceMyData myData = new ReplaceMyData();
        myData.setUsername("我们");
        myData.setBirthday("1992-10-10");
        myData.setSignature("我的个性签名");
        myData.setGender("1");
        myData.setAvatarUrl(url);

        HTTPUtils.requesDataAES(this, myData, RequestACT.requestModifyUserInfo,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("onResponse", response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("onResponse", error.toString());
                    }
                });

    }

    /**
     * 保存我的资料
     */
    private void saveData(String imageUrl) {
        // Takes a fresh snapshot of the trimmed view texts so the request carries exactly what is
        // displayed.
        getMyData();
        ModifyUserInfo modifyUserInfo = new ModifyUserInfo();
        modifyUserInfo.setBirthday(strBirthday);
        // Gender text is mapped back to the server codes (male to "1", female to "0"); any other
        // text leaves gender unset on the request.
        if ("男".equals(strSex)) {
            modifyUserInfo.setGender("1");
        } else if ("女".equals(strSex)) {
            modifyUserInfo.setGender("0");
        }
        modifyUserInfo.setSignature(strQianming);
        modifyUserInfo.setUserName(strUserName);
        // A null imageUrl means no new avatar, so the avatar field is not set.
        if (imageUrl != null) {
            modifyUserInfo.setAvatarUrl(imageUrl);
        }

        HTTPUtils.requesDataAES(this, modifyUserInfo, RequestACT.requestModifyUserInfo,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String strResponse) {
                        // The loading dialog is dismissed before parsing, on the success and error
                        // paths alike.
                        dismissDialogLoagin();
                        Log.e("onResponse", "22222222" + strResponse);
                        JsonResultCode resultCode = gson.fromJson(strResponse, JsonResultCode.class);
                        // On success the login state is re-applied with the current token and key
                        // and a login broadcast is sent before returning to home and closing this
                        // screen.
                        if (RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                            ToastUtils.show(ReviseMyDataActivity.this, "修改成功");
                            application.setIsLogin(true, application.getToken(), application.getKey());
                            application.sendBroadcastLogon();
                        	UIHelper.showHome(ReviseMyDataActivity.this);
                        	finish();

                        } else {
                            // A non-success result code is shown to the user and the screen stays
                            // open for another try.
                            ToastUtils.showErrorCode(ReviseMyDataActivity.this, resultCode);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.e("onErrorResponse", "22222222" + volleyError.toString());
                        ToastUtils.show(ReviseMyDataActivity.this, "修改失败");
                        dismissDialogLoagin();
                    }
                });
    }

    /**
     * 得到需要保存的信息
     */
    private void getMyData() {
        // Each value is trimmed, so whitespace-only text is sent as an empty string.
        strUserName = mReviseUserName.getText().toString().trim();
        strQianming = mReviseQianming.getText().toString().trim();
        strSex = mReviseSex.getText().toString().trim();
        strBirthday = mReviseBirthday.getText().toString().trim();
    }

    /**
     * 设置生日
     *
     * @param v
     */
    private void setBirthday(View v) {
        showPopupDate(v);
    }

    /**
     * Writes a date string into the birthday view, the same effect as onSaveSelectedDate.
     */
    public void setReviseBirthday(String time) {
        mReviseBirthday.setText(time);
    }

    /**
     * 显示时间popuwin
     */
    private void showPopupDate(View v) {
        // The popup's click listener has an empty body; the popup is shown centred relative to the
        // given view.
        DatePopuWin datePopuWin = new DatePopuWin(ReviseMyDataActivity.this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        datePopuWin.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置性别
     */
    private void setSex() {
        // The gender TextView itself is handed to the dialog; saveData later reads whatever text
        // that view holds.
        DialogSetSex dialogSetSex = new DialogSetSex(this, mReviseSex);
        dialogSetSex.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, gallery or camera, goes through phoResult.
        phoResult(requestCode, resultCode, data);

    }

    private void phoResult(int requestCode, int resultCode, Intent data) {
        // Camera branch: the photo is decoded from the fixed capture path, and img_path is set
        // only when decoding succeeds, so an empty or failed capture is not queued for upload.
        if (resultCode == RESULT_OK) {
            switch (photoPath) {
                case 11:
                    Bitmap bitmap = ImageUtils.getLoacalBitmap(IConstant.myDataPnotoHead);
                    if (bitmap != null) {
                        img_path = IConstant.myDataPnotoHead;
                        mImMyHead.setImageBitmap(bitmap);
                    }
                    break;

            }
        }
        // Gallery branch: keyed on request code 10 and needs a non-null result Intent carrying the
        // picked image's content URI.
        if (data != null) {
            switch (requestCode) {
                case 10:
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // 好像是查询ContentProvider之后，将结果放到cursor里
                    Cursor actualimagecursor = managedQuery(uri, proj, null, null,
                            null);
                    int actual_image_column_index = actualimagecursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // The query returns the single picked image, so the first row holds its path;
                    // img_path is stored even if the preview below fails to decode.
                    actualimagecursor.moveToFirst();
                    img_path = actualimagecursor
                            .getString(actual_image_column_index);
                    setImageHeadPath(img_path);
                    break;
            }
        }

    }

    private void setImageHeadPath(String path) {
        Bitmap bitmap = ImageUtils.getLoacalBitmap(path);
        if (bitmap != null) {

            mImMyHead.setImageBitmap(bitmap);
        }
    }

    /**
     * The dialog is created once with the text of the first call; later calls reuse it and the
     * text passed then is not applied.
     */
    private void showDialogLoagin(String text) {
        if (dialogLogin == null) {
            dialogLogin = new DialogLogin(this, text);
        }
        dialogLogin.show();
    }

    /**
     * A dialog is created if none exists so that dismiss always has an object to act on.
     */
    private void dismissDialogLoagin() {
        if (dialogLogin == null) {
            dialogLogin = new DialogLogin(this);
        }
        dialogLogin.dismiss();
    }

    /**
     * Two-step save: with an image, upload it with the token and then call saveData with the
     * returned URL; without one, call saveData(null) directly.
     */
    private void doUploadTest() {
        showDialogLoagin("修改中。。。");
        HashMap<String, String> hashData = new HashMap<String, String>();

        // The upload request carries only the session token taken from the application.
        hashData.put(RequestDataArray.requestToken, application.getToken());


        String url = RequestACT.upDataImageHead;
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setPath_absolute(img_path);

        List<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();
        if (img_path != null && !"".equals(img_path)) {
            // The HTTPUtils instance is constructed with the token map just before the static
            // upload call, which receives no parameter map of its own.
            new HTTPUtils(this, hashData);
            HTTPUtils.postUpLoadImage(url, img_path, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
                            String code = resultCode.getResultCode();
                            // On a successful upload the first entry of the response's data list
                            // supplies the origin URL used as the new avatar.
                            if (RequestDataArray.requestIsSuccess.equals(code)) {
                                RequestImageData requestImageData = gson.fromJson(response, RequestImageData.class);
                                RequestImageDataDatum imageDataDatum = (RequestImageDataDatum) requestImageData.getData().get(0);
                                String imageUrl = imageDataDatum.getOriginUrl();
                                saveData(imageUrl);
                            } else {
                                // If the upload returns a failure code, the text fields are still
                                // saved without an avatar, and the error code is shown.
                                saveData(null);
                                ToastUtils.showErrorCode(ReviseMyDataActivity.this, resultCode);
                            }
                            dismissDialog();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network error during upload shows the error message and closes the
                            // loading dialog; no profile update is sent in that case.
                            Toast.makeText(getApplicationContext(), "uploadError,response = " + error.getMessage(), Toast.LENGTH_SHORT).show();
                            dismissDialogLoagin();
                        }
                    });
        } else {
            saveData(null);
        }

    }

    /**
     * 设置头像
     */
    private void setImageHead() {
        // Builds a small chooser dialog: the file icon opens the gallery with request code 10 and
        // the camera icon calls openCarama with code 11; each first dismisses the dialog.
        final Dialog dialog = new Dialog(ReviseMyDataActivity.this);

        View view = ReviseMyDataActivity.this.getLayoutInflater().inflate(
                R.layout.my_head_deng_ok_setphoto, null);
        ImageView imagewenjian = (ImageView) view
                .findViewById(R.id.imagewenjian);
        ImageView imagexiangji = (ImageView) view
                .findViewById(R.id.imagexiangji);
        imagewenjian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //                跳转到相册页面
                Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(picture, 10);
            }
        });
        imagexiangji.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //            拍照
                openCarama(11, IConstant.myDataPnotoHead);
            }
        });

        dialog.setContentView(view);
        dialog.setTitle("请选择");
        dialog.show();
    }


    @Override
    public void onSaveSelectedDate(String selectedDate) {
        mReviseBirthday.setText(selectedDate);

    }
}
