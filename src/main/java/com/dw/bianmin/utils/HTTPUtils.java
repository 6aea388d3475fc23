/*
 * Builds the app's server requests, sends them over one shared Volley RequestQueue, and prepares
 * pictures for multipart upload. Each request wraps its payload in a BaseRequest. In MD5 mode
 * (encryption type 1) the data goes as JSON and the sign is the lower-case MD5 of that JSON. In
 * AES mode (type 2) the data is encrypted with the application key and sent with the token, and
 * the sign is the MD5 of the ciphertext. The constructors leave prepared form fields in the static
 * hashRequest or hashMap, which post(Activity, String, VolleyListener) and bianMinPost copy later,
 * so a constructor must run before its matching post. Uploads copy each picture into the cache
 * dir, shrink the copy on a background thread, then post it with credentials from the config that
 * requestConfig saves through SPUtils.
 */
package com.dw.bianmin.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dw.bianmin.activity.my.ReviseMyDataActivity;
import com.dw.bianmin.application.MyApplication;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DialogLogin;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestWallet;
import com.dw.bianmin.utils.Gson.RequestWalletData;
import com.dw.bianmin.utils.requestData.BaseRequest;
import com.dw.bianmin.utils.requestData.Wallet;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mixes static helpers that share the queue, dialog and field maps with a few instance members
 * that only the constructors and bianMinPost use.
 */
public class HTTPUtils {
    /**
     * Static, so every instance shares it: the (dataMap, encryptionType) constructor clears and
     * refills it, and bianMinPost sends a copy of whatever the latest such construction left.
     */
    private static HashMap<String, String> hashMap = new HashMap<String, String>();
    /**
     * Static field map that each Activity constructor replaces with a fresh one; the upload
     * methods also put their image_* and water/thumb keys into it, so those keys stay in later
     * copies until a constructor runs again.
     */
    private static HashMap<String, String> hashRequest = new HashMap<String, String>();
    private static Gson gson = new Gson();
    /**
     * Per-instance envelope holding the nested data map and the encryption type; Gson serializes
     * it whole into the request field.
     */
    private HashMap<String, Object> dataHashMap = new HashMap<String, Object>();
    private HashMap<String, String> dataHashMapAES = new HashMap<String, String>();
    private String textSign;
    private DWAESUtils dwaesUtils = new DWAESUtils();
    /**
     * Created lazily by init with the context of the first caller that finds it null; every send
     * path in this class, except requestMD5Post, adds to this one queue.
     */
    private static RequestQueue mRequestQueue;
    /**
     * Upload settings parsed from the saved config; each upload's onPostExecute refreshes it when
     * a saved config exists, otherwise it keeps its last value, which may be null.
     */
    public static RequestWalletData walletData;

    private HTTPUtils() {

    }

    /**
     * Prepares an AES request: hashData becomes fastjson JSON, is encrypted with the application
     * key, and is stored with the token and type 2; the sign is the MD5 of the ciphertext. The
     * result lands in the static hashRequest for post(Activity, String, VolleyListener). The
     * activity's application must be a MyApplication, or the cast throws ClassCastException.
     */
    public HTTPUtils(Activity activity, HashMap<String, String> hashData) {
        MyApplication application = ((MyApplication) activity.getApplication());
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setEncryptionType(2);
        baseRequest.setToken(application.getToken());
        String dataStr = JSON.toJSONString(hashData);
        String aesEncryptStr = DWAESUtils.encrypt(dataStr, application.getKey());
        baseRequest.setData(aesEncryptStr);
        // A new map rather than a cleared one, so a copy already taken by post is not changed, and
        // keys left by an earlier upload are dropped.
        hashRequest = new HashMap<String, String>();
        hashRequest.put(RequestDataArray.requestRequest, JSON.toJSONString(baseRequest));
        String strDataMD5 = MD5Util.textToLowerMD5U32(aesEncryptStr);
        hashRequest.put(RequestDataArray.requestSign, strDataMD5);
        // 只记录参数名，请求体中含有token
        Log.e("hashRequ", " hashRequ" + hashRequest.keySet());
    }

    /**
     * Same AES preparation as the Activity constructor, and it also keeps the activity in
     * reviseMyDataActivity.
     */
    public HTTPUtils(ReviseMyDataActivity reviseMyDataActivity, HashMap<String, String> hashData) {
        this.reviseMyDataActivity = reviseMyDataActivity;
        MyApplication application = ((MyApplication) reviseMyDataActivity.getApplication());
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setEncryptionType(2);
        baseRequest.setToken(application.getToken());
        String dataStr = JSON.toJSONString(hashData);
        String aesEncryptStr = DWAESUtils.encrypt(dataStr, application.getKey());
        baseRequest.setData(aesEncryptStr);
        hashRequest = new HashMap<String, String>();
        hashRequest.put(RequestDataArray.requestRequest, JSON.toJSONString(baseRequest));
        String strDataMD5 = MD5Util.textToLowerMD5U32(aesEncryptStr);
        hashRequest.put(RequestDataArray.requestSign, strDataMD5);
        // 只记录参数名，请求体中含有token
        Log.e("hashRequ", " hashRequ" + hashRequest.keySet());
    }


    /**
     * 创建构造方法
     *
     * @param dataMap           数据包
     * @param encryptionTypeMd5 加密規則
     */
    public HTTPUtils(HashMap<String, String> dataMap, String encryptionTypeMd5) {
        dataHashMap.clear();
        dataHashMap.put(RequestDataArray.requestData, dataMap);
        dataHashMap.put(RequestDataArray.requestEncryptionType, encryptionTypeMd5);
        // The sign covers only the Gson JSON of the raw dataMap, not the envelope that also
        // carries the encryption type.
        textSign = MD5Util.textToLowerMD5U32(gson.toJson(dataMap));
        // Clearing the shared static map means only the most recent construction decides what any
        // later bianMinPost sends.
        hashMap.clear();
        hashMap.put(RequestDataArray.requestSign, textSign);
        hashMap.put(RequestDataArray.requestRequest, gson.toJson(dataHashMap));
    }

    //接口回传状态值
    public interface buttonInteface{
        /**
         * requestMyCouponList always passes an empty msg; isCallback is true only when the
         * server's resultCode equals requestIsSuccess.
         */
        public void buttonOnlick(String msg, boolean isCallback);
    }

    //声明接口
    public static buttonInteface buttonInte;

    //将接口对象使用set方法传递进来
    public static void setButtonInetface(buttonInteface buttonInte) {

        // A single static listener: setting it replaces the one before. requestMyCouponList calls
        // it without a null check, so it must be set before that request answers.
        HTTPUtils.buttonInte=buttonInte;
    }

    /**
     * The loading dialog shared by showDialogData and dismissDialog; only one reference is held,
     * so showing a new one replaces the old reference.
     */
    private static DialogLogin dialogLogin;


    /**
     * 关闭登陆对话框
     * @param activity
     */
    private static void dismissDialog(Context activity) {
        // If nothing was ever shown, a dialog is built only so that dismiss has a target.
        if (null == dialogLogin) {
            dialogLogin = new DialogLogin(activity);
        }
        dialogLogin.dismiss();
    }
    /**
     * 请求我的优惠券列表，并通过接口回传结果
     */
    public static void requestMyCouponList(final Activity activity, Object data, String url) {
        // The dialog is dismissed on both the success and the error path below.
        showDialogData("正在加载", activity);
        // Goes through requesDataAESInteface, so the token and key come from
        // MyApplication.getInstance and there is no login check.
        requesDataAESInteface(data, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    dismissDialog(activity);
                    // Any exception here, including unparsable JSON or a null result, reaches the
                    // catch and reports false; the dialog was already dismissed first.
                    JsonResultCode result = gson.fromJson(s, JsonResultCode.class);
                    if (RequestDataArray.requestIsSuccess.equals(result.getResultCode())) {
                        buttonInte.buttonOnlick("",true);
                    } else {
                        buttonInte.buttonOnlick("",false);
                        ToastUtils.showErrorCode(activity, result);
                    }
                } catch (Exception e) {
                    buttonInte.buttonOnlick("",false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissDialog(activity);
                buttonInte.buttonOnlick("",false);
                System.out.println(volleyError.getMessage());
            }
        });
    }

    /**
     * Keeps the new dialog in the shared field so that dismissDialog closes this one.
     */
    private static void showDialogData(String data, Activity activity) {
        dialogLogin = new DialogLogin(activity, data);
    }

    /**
     * Collects each file's absolute path into a local list; fileList must not be null.
     */
    public static void upImageList(List<File> fileList, String s) {
        List<String> commentImageURLList = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            commentImageURLList.add(fileList.get(i).getAbsolutePath());
        }
    }

    /**
     * Set only by the ReviseMyDataActivity constructor.
     */
    private ReviseMyDataActivity reviseMyDataActivity;
    /**
     * 上传图片
     */
    public static void postUpLoadImage(final String url, final String path, final Response.Listener<String> listent, final Response.ErrorListener errorListener) {
        // Path of upload0.jpg in the cache dir. It is passed as params[0] and also captured for
        // onPostExecute, so both steps work on the same file; a batch upload's first picture uses
        // this same file.
        final String copy = uploadCopy(0);
        // doInBackground does the file copying and decoding off the main thread; onPostExecute
        // then runs on the main thread and queues the request.
        new AsyncTask<String, String, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                try {
                    //压缩图片（压缩的是缓存里的副本，用户的原图不动）
                    copyFile(path, params[0]);
                    // getLoacalBitmap decodes the copy at half width and height and bitmapToImage
                    // rewrites it as JPEG 80; getimage then shrinks the file further while its
                    // in-memory JPEG stays over 300 KB.
                    bitmapToImage(HTTPUtils.getLoacalBitmap(params[0]), params[0]);
                    Bitmap bitmap = HTTPUtils.getimage(params[0]);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean v) {
                File f1 = new File(copy);
                // When the copy is absent this returns before building a request, so neither
                // listener is called.
                if (!f1.exists()) {
                    Log.e("doUploadTest", "图片不存在");
                    return;
                }
                List<File> f = new ArrayList<>();
                f.add(f1);

                // Re-reads the saved config on each upload; an empty or null string leaves
                // walletData as it was.
                String strScoreAndRate = SPUtils.getScoreAndRate(MyApplication.getInstance());
                if (null != strScoreAndRate && ! "".equals(strScoreAndRate)) {
                    walletData = gson.fromJson(strScoreAndRate, RequestWallet.class).getData();
                }
                if (null!=walletData){
                    // The request goes to image_hostname from the config.
                    String url = walletData.getImage_hostname();
                    hashRequest.put("image_account", walletData.getImage_account());
                    // The password field is the MD5 of account, hostname and password joined in
                    // that order, e.g. account "a", host "h", password "p" gives the MD5 of "ahp",
                    // so the raw password is not sent.
                    hashRequest.put("image_password", MD5Util.textToLowerMD5U32(walletData.getImage_account() + walletData.getImage_hostname() + walletData.getImage_password()));
                    hashRequest.put("waterSwitch", walletData.getWaterSwitch());
                    hashRequest.put("waterLogo", walletData.getWaterLogo());
                    // A single upload asks for a thumbnail and no watermark; the batch upload asks
                    // for the opposite.
                    hashRequest.put("isThumb", "1");
                    hashRequest.put("isWater", "0");
                    // Files go under the part name f_file[]; the form fields are the whole shared
                    // hashRequest, including any request and sign keys that a constructor left
                    // there.
                    final MultipartRequest multipartRequest = new MultipartRequest(url, listent, errorListener, "f_file[]", f, hashRequest);
                    multipartRequest.setShouldCache(true);
                    if (mRequestQueue == null) {
                        init(MyApplication.getInstance());
                    }
                    mRequestQueue.add(multipartRequest);
                }else{
                    // With no config loaded, it fetches the config in the background for a later
                    // try and fails this upload at once through errorListener.
                    requestConfig();
                    errorListener.onErrorResponse(new VolleyError("config not loaded"));
                }


            }
        }.execute(copy);

    }

    /**
     * 批量上传图片
     *
     * @param url
     * @param pathUrlList
     * @param listent
     * @param errorListener
     */
    public static void postUpLoadImage(final String url, final List<PhotoInfo> pathUrlList, final Response.Listener<String> listent, final Response.ErrorListener errorListener) {
        // Passes an empty string as the task parameter; the paths come from pathUrlList through
        // the closure.
        new AsyncTask<String, String, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(String... params) {
                // Picture i is copied to upload<i>.jpg and shrunk there. A failure on one picture
                // is printed and the loop moves on to the next.
                for (int i = 0; i < pathUrlList.size(); i++) {
                    try {
                        //压缩图片（压缩的是缓存里的副本，用户的原图不动）
                        String copy = uploadCopy(i);
                        copyFile(pathUrlList.get(i).getPath_absolute(), copy);
                        bitmapToImage(HTTPUtils.getLoacalBitmap(copy), copy);
                        Bitmap bitmap = HTTPUtils.getimage(copy);
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean v) {
                List<File> f = new ArrayList<File>();
                // Only copies that exist are attached, so a failed picture is left out; if every
                // one failed, the list is empty but is still sent when config exists.
                for (int i = 0; i < pathUrlList.size(); i++) {
                    String path = uploadCopy(i);
                    File f1 = new File(path);
                    if (f1.exists()) {
                        f.add(f1);
                    }
                }

                String strScoreAndRate = SPUtils.getScoreAndRate(MyApplication.getInstance());
                if (null != strScoreAndRate && !"".equals(strScoreAndRate)) {
                    walletData = gson.fromJson(strScoreAndRate, RequestWallet.class).getData();
                }

                String upDataImageHead = RequestACT.upDataImageHead;
                if (null != walletData) {
                    String url = walletData.getImage_hostname();
                    hashRequest.put("image_account", walletData.getImage_account());
                    hashRequest.put("image_password", MD5Util.textToLowerMD5U32(walletData.getImage_account() + walletData.getImage_hostname() + walletData.getImage_password()));
                    hashRequest.put("waterSwitch", walletData.getWaterSwitch());
                    hashRequest.put("waterLogo", walletData.getWaterLogo());
                    // Batch uploads ask for no thumbnail and for a watermark.
                    hashRequest.put("isThumb", "0");
                    hashRequest.put("isWater", "1");

                    final MultipartRequest multipartRequest = new MultipartRequest(url, listent, errorListener, "f_file[]", f, hashRequest);
                    if (mRequestQueue == null) {
                        init(MyApplication.getInstance());
                    }
                    mRequestQueue.add(multipartRequest);
                } else {
                    requestConfig();
                    errorListener.onErrorResponse(new VolleyError("config not loaded"));
                }
            }
        }.execute("");

    }

    /**
     * 获取到配置文件
     */
    public static void requestConfig() {
        // The config request carries the token and region id and uses the MD5 envelope.
        final Wallet wallet = new Wallet();
        wallet.setToken(MyApplication.getInstance().getToken());
        wallet.setRegionId(MyApplication.getInstance().getRegionId());
        requestPostMD5(MyApplication.getInstance(), wallet, RequestACT.requestConfig, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JsonResultCode jsonResultCode = gson.fromJson(s, JsonResultCode.class);
                    if (null == jsonResultCode) {
                        return;
                    }
                    String code = jsonResultCode.getResultCode();
                    // Saves the raw response string only on a success code; the upload methods
                    // later parse that same string as RequestWallet.
                    if (RequestDataArray.requestIsSuccess.equals(code)) {
                        SPUtils.saveScoreAndRate(MyApplication.getInstance(), s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored, so the saved config stays unchanged.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }


    /**
     * Volley.newRequestQueue builds the queue and starts its dispatcher threads.
     */
    private static void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Sends the caller's params map as the form body; params must not be null, since toString is
     * called on it first.
     */
    public static void post(final Activity context, final String url, final Map<String, String> params, final VolleyListener listener){
        params.toString();
        StringRequest myReq = new UTFStringRequest(Request.Method.POST,
                url,context,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                return params;
            }
        };
        if (mRequestQueue == null){
            init(context);
        }

        // Lets Volley store this response in its cache.
        myReq.setShouldCache(true);
        mRequestQueue.add(myReq);
    }
    /**
     * MD5-mode POST on the shared queue; the listeners receive the raw response string.
     */
    public static void requestPostMD5(Context mContext, Object data, String url, Response.Listener<String> listener, Response.ErrorListener errorListene) {
        MyApplication application = MyApplication.getInstance();
        final String token = application.getToken();
        final HashMap<String, String> parm = new HashMap<>();

        BaseRequest baseReq = new BaseRequest();
        // The token is attached only when it is non-null, non-empty and not "-1"; otherwise the
        // request goes without one.
        if (null != token && !"".equals(token) && !"-1".equals(token)) {
            baseReq.setToken(token);
        }
        baseReq.setEncryptionType(1);
        Object dataObject = JSON.toJSON(data);
        baseReq.setData(dataObject);
        // The sign is the MD5 of fastjson's string of data, while the envelope carries data
        // converted by JSON.toJSON.
        String dataMd5 = MD5Util.textToLowerMD5U32(JSON.toJSONString(data));

        parm.put(RequestDataArray.requestRequest, JSON.toJSONString(baseReq));
        parm.put(RequestDataArray.requestSign, dataMd5);
        StringRequest myReq = new UTFStringRequest(Request.Method.POST,
                url, mContext,
                listener,
                errorListene) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                String ss = (url + parm.toString())
                        .replace("{request=", "&request=")
                        .replace("}, sign=", "}&sign=")
                        .replace("{sign=", "&sign=")
                        .replace("}, request=", "}&request=");
                ss = ss.substring(0, ss.length() - 1);
                return parm;
            }
        };
        if (mRequestQueue == null) {
            init(mContext);
        }
        myReq.setShouldCache(true);
        mRequestQueue.add(myReq);
        mRequestQueue.start();
    }
    /**
     * Copies hashRequest at call time, so a later constructor or upload does not change this
     * request. Without an earlier Activity constructor the copy holds whatever the map has, at
     * first nothing.
     */
    public static void post(final Activity context,final String url,final VolleyListener listener){
        final Map<String, String> requestParams = new HashMap<String, String>(hashRequest);
        StringRequest myReq = new UTFStringRequest(Request.Method.POST,
                url,context,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                return requestParams;
            }
        };
        if (mRequestQueue == null){
            init(context);
        }

        myReq.setShouldCache(true);
        mRequestQueue.add(myReq);
    }

    /**
     * Though an instance method, it reads the static hashMap, so it sends the latest (dataMap,
     * encryptionType) construction, not necessarily this instance's.
     */
    public void bianMinPost(final Activity context,final String url,final VolleyListener listener){
        final Map<String, String> requestParams = new HashMap<String, String>(hashMap);
        StringRequest myReq = new UTFStringRequest(Request.Method.POST,
                url,context,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {


                // Logs the URL followed by the parameter map each time Volley asks for the body.
                Log.i("bianMinPost", url+requestParams.toString());
                String s= url+requestParams.toString();
                System.out.println(s);
                return requestParams;
            }
        };
        if (mRequestQueue == null){
            init(context);
        }
        myReq.setShouldCache(true);
        mRequestQueue.add(myReq);
    }
    /**
     * Plain GET with no body; the URL must already carry any query.
     */
    public static void get(Activity context,final String url,final VolleyListener listener){
        StringRequest myReq = new UTFStringRequest(Request.Method.GET,
                url,context,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(error);
                    }
                });
        if (mRequestQueue == null){
            init(context);
        }
        mRequestQueue.add(myReq);
    }

    /**
     * Throws IllegalStateException until some send method has created the queue.
     */
    public static RequestQueue getRequestQueue(Context context) {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    /**
     * Cancels only the queued requests whose tag equals this context; does nothing before the
     * queue exists.
     */
    public static void cancelAll(Context context) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(context);
        }
    }
    /**
     * 以MD5 的方式进行加密
     *
     * @param data        接口数据
     * @param requestUrl  请求接口
     * @param volleyInterface  请求监听
     */
    public static void requestMD5Post(Object data, String requestUrl, VolleyInterface volleyInterface) {
        // Same MD5 envelope as requestPostMD5 but with no token, sent through
        // VolleyRequest.requestPost instead of the shared queue.
        BaseRequest baseReq = new BaseRequest();
        baseReq.setEncryptionType(1);
        Object dataObject = JSON.toJSON(data);
        baseReq.setData(dataObject);
        String dataMd5 = MD5Util.textToLowerMD5U32(JSON.toJSONString(data));
        HashMap<String, String> parm = new HashMap<>();
        parm.put(RequestDataArray.requestRequest, JSON.toJSONString(baseReq));
        parm.put(RequestDataArray.requestSign, dataMd5);
        VolleyRequest.requestPost(requestUrl, parm, volleyInterface);
    }

    /**
     * 以AES加密方式请求接口，未登录时提示先登录
     *
     * @param data     接口数据
     * @param url      请求接口
     * @param listener 请求监听
     */
    public static void requesDataAES(final Activity context, Object data, final String url, Response.Listener<String> listener, Response.ErrorListener errorListene) {
        // When not logged in, it closes the activity's dialog if the activity is a BaseActivity (a
        // failed cast is caught), shows a toast, and sends nothing, so neither listener runs.
        boolean isLogn = UIHelper.isLogn(context);
        if (!isLogn) {
            try {
                BaseActivity a = (BaseActivity) context;
                a.dismissDialog();
            }catch (Exception e){
                e.printStackTrace();
            }

            ToastUtils.show("请先登录");
        } else {
            // The token and key come from the activity's application, which must be a
            // MyApplication.
            MyApplication application = ((MyApplication) context.getApplication());
            final BaseRequest baseReq = new BaseRequest();
            baseReq.setEncryptionType(2);
            baseReq.setToken(application.getToken());
            String dataStr = JSON.toJSONString(data);
            String aesEncryptStr = DWAESUtils.encrypt(dataStr, application.getKey());
            baseReq.setData(aesEncryptStr);
            String dataMd5 = MD5Util.textToLowerMD5U32(aesEncryptStr);
            final HashMap<String, String> parm = new HashMap<>();
            parm.put("request", JSON.toJSONString(baseReq));
            parm.put("sign", dataMd5);
            StringRequest myReq = new UTFStringRequest(Request.Method.POST,
                    url,context,
                    listener,
                    errorListene) {
                @Override
                protected Map<String, String> getParams()
                        throws AuthFailureError {
                    String ss = (url + parm.toString())
                            .replace("{request=", "&request=")
                            .replace("}, sign=", "}&sign=")
                            .replace("{sign=", "&sign=")
                            .replace("}, request=", "}&request=")
                            .replace(", request={", "&request={");
                    ss = ss.substring(0, ss.length() - 1);
                    return parm;
                }
            };
            if (mRequestQueue == null) {
                init(context);
            }
            myReq.setShouldCache(true);
            mRequestQueue.add(myReq);
            mRequestQueue.start();
        }
    }

    /**
     * @param data     接口数据
     * @param url      请求接口
     * @param listener 请求监听
     */
    public static void requesDataAESInteface(Object data, final String url, Response.Listener<String> listener, Response.ErrorListener errorListene) {
        // No login check; the token, the key and the request context all come from
        // MyApplication.getInstance, so this works without an Activity.
        final BaseRequest baseReq = new BaseRequest();
        baseReq.setEncryptionType(2);
        baseReq.setToken(MyApplication.getInstance().getToken());
        String dataStr = JSON.toJSONString(data);
        String aesEncryptStr = DWAESUtils.encrypt(dataStr, MyApplication.getInstance().getKey());
        baseReq.setData(aesEncryptStr);
        String dataMd5 = MD5Util.textToLowerMD5U32(aesEncryptStr);
        final HashMap<String, String> parm = new HashMap<>();
        parm.put("request", JSON.toJSONString(baseReq));
        parm.put("sign", dataMd5);
        StringRequest myReq = new UTFStringRequest(Request.Method.POST,
                url, MyApplication.getInstance(),
                listener,
                errorListene) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                String ss = (url + parm.toString());
                return parm;
            }
        };
        if (mRequestQueue == null) {
            init(MyApplication.getInstance());
        }
        myReq.setShouldCache(true);
        mRequestQueue.add(myReq);
        mRequestQueue.start();
    }


    /**
     * 以AES加密方式发送请求，不处理返回结果
     *
     * @param data 数据
     * @param url  链接
     */
    public static void requesDataAES(final Activity context, Object data, final String url) {
        // Fire-and-forget AES POST: both listeners are empty, so the response and any error are
        // dropped. There is no login check.
        MyApplication application = ((MyApplication) context.getApplication());
        final BaseRequest baseReq = new BaseRequest();
        baseReq.setEncryptionType(2);
        baseReq.setToken(application.getToken());
        String dataStr = JSON.toJSONString(data);
        String aesEncryptStr = DWAESUtils.encrypt(dataStr, application.getKey());
        baseReq.setData(aesEncryptStr);
        String dataMd5 = MD5Util.textToLowerMD5U32(aesEncryptStr);
        final HashMap<String, String> parm = new HashMap<>();
        parm.put("request", JSON.toJSONString(baseReq));
        parm.put("sign", dataMd5);

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
            }
        };

        Response.ErrorListener errorListene = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        };
        StringRequest myReq = new UTFStringRequest(Request.Method.POST,
                url,context,
                listener,
                errorListene) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                String ss = (url + parm.toString())
                        .replace("{request=", "&request=")
                        .replace("}, sign=", "}&sign=")
                        .replace("{sign=", "&sign=")
                        .replace("}, request=", "}&request=");
                ss = ss.substring(0, ss.length() - 1);
                return parm;
            }
        };
        if (mRequestQueue == null) {
            init(context);
        }
        myReq.setShouldCache(true);
        mRequestQueue.add(myReq);
        mRequestQueue.start();
    }


    /**
     * 图片处理
     *
     * @param srcPath
     * @return
     */
    public static Bitmap getimage(String srcPath) {
        // Scales by an integer sample size, then quality-compresses; it also rewrites the file at
        // srcPath through compressImage.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled, and no pixels are
        // loaded.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1028f;// 这里设置高度为1028f
        float ww = 700f;// 这里设置宽度为700f
        int be = 1;// be=1表示不缩放
        // Worked numbers: 3000x2000 is wider and over 700, so be = (int)(3000/700) = 4 and it
        // decodes at 750x500; 1500x3000 gives be = (int)(3000/1028) = 2 and 750x1500. A square
        // picture matches neither branch and keeps be = 1.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps the sample size at least 1.
        if (be <= 0) {
            be = 1;
        }
        // Android treats a sample size that is not a power of two as the next lower power of two,
        // so 3 acts as 2.
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // If the file cannot be decoded, bitmap is null and compressImage throws; the upload tasks
        // catch that.
        return compressImage(bitmap, srcPath, newOpts);//压缩好比例大小后再进行质量压缩
    }

    /**
     * Encodes image at quality 100 into memory. While that is over 300 KB, it re-decodes srcPath
     * at half size, overwrites the file as JPEG 80, decodes the file with newOpts and re-encodes
     * at 80, so each pass shrinks the file on disk.
     */
    public static Bitmap compressImage(Bitmap image,String srcPath,BitmapFactory.Options newOpts) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division: 308223 bytes gives 300 and stops the loop, while 308224 gives 301 and
        // runs another pass.
        while (baos.toByteArray().length / 1024 > 300) { // 循环判断如果压缩后图片是否大于300kb,大于继续压缩
            // Leaves the loop when the file cannot be read or written, and returns the last
            // encoded bytes.
            if (!bitmapToImage(getLoacalBitmap(srcPath), srcPath)) {
                break;
            }
            Bitmap bitmap1 = BitmapFactory.decodeFile(srcPath, newOpts);
            baos.reset(); // 重置baos即清空baos
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 按80%质量压缩，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap newImage = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        return newImage;
    }

    /**
     * @param image
     * @param path
     * @return
     */
    public static Boolean bitmapToImage(Bitmap image, String path) {
        // A null bitmap writes nothing and leaves the file as it was.
        if (image == null) {
            return false;
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(path);
            // Overwrites the file at path with JPEG quality 80; it returns true once the file
            // opens, whatever compress reports.
            image.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Flushing and closing in finally also runs after an early return; a close failure is
            // only printed.
            if (stream != null) {
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 第 index 张上传图片在缓存里的副本：压缩改写的是它，不是用户选的原图
     */
    private static String uploadCopy(int index) {
        // The same index always maps to the same file, so each upload overwrites the copy left by
        // the one before.
        return new File(MyApplication.getInstance().getCacheDir(), "upload" + index + ".jpg").getPath();
    }

    /**
     * 复制文件；原文件读不到时不留下上一次的副本
     */
    private static void copyFile(String from, String to) throws IOException {
        new File(to).delete();
        // If the source is missing this throws before the target is created, so no stale copy is
        // left at that path.
        FileInputStream in = new FileInputStream(from);
        FileOutputStream out = new FileOutputStream(to);
        try {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the file.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * 加载本地图片
     *
     * @param url
     * @return
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Decodes at inSampleSize 2, half width and height, e.g. 4000x3000 becomes 2000x1500. The
        // outer Throwable catch also swallows OutOfMemoryError, so the result is null on that or
        // on an unreadable file.
        Bitmap bitmap = null;
        try {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                bitmap = BitmapFactory.decodeFile(url, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return bitmap;
    }


}
