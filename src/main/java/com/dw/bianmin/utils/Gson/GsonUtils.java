package com.dw.bianmin.utils.Gson;

import android.app.Activity;
import android.content.Context;

import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.ToastUtils;
import com.google.gson.Gson;

/**
 * Parses server JSON after checking its result code. The Gson instance is static and shared by all
 * instances.
 */
public class GsonUtils<T> {
    private BaseActivity baseActivity;
    private static Gson gson = new Gson();
    private T t;
    private Activity activity;

    /**
     * gsonDataBaseActivity shows its toast and closes the dialog through baseActivity, so it
     * relies on this constructor.
     */
    public GsonUtils(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
    public GsonUtils(Activity activity) {
        this.activity = activity;
    }

    public static boolean gsonResultCode(String strGson, Class<ResultCode> resultCode, Context context) {
        return false;
    }

    /*
    * 在baseActivity中进行Gson
    * */
    public <T> T gsonDataBaseActivity(String strGson, Class<T> clazz) {
        try {
            // The body is parsed twice: first only for the code and message, then, on success,
            // into the requested class.
            JsonResultCode jsonResultCode = gson.fromJson(strGson, JsonResultCode.class);
            String code = jsonResultCode.getResultCode();
            if (RequestDataArray.requestIsSuccess.equals(code)) {
                return gson.fromJson(strGson, clazz);
            } else {
                // On any other code, the server message is shown, the loading dialog is closed and
                // null is returned.
                ToastUtils.show(baseActivity, jsonResultCode.getMsg());
                baseActivity.dismissDialog();
            }
        } catch (Exception e) {
            // Malformed JSON, an empty or null body, or any other exception ends here and also
            // returns null, with no toast; the loading dialog is still closed when there is one.
            e.printStackTrace();
            if (baseActivity != null) {
                baseActivity.dismissDialog();
            }
        }
        return null;
    }


}
