/*
 * Lets a user pick services from a grid, a booking time and an address, then submits a service
 * order for one merchant. onCreate binds the views, builds the service grid and the address list,
 * loads the services passed in the Intent and requests the user's saved addresses. Grid taps
 * toggle entries in isClickItemList, which runs index-parallel to bminserviceDataLists and drives
 * the note text, the price and the list of chosen services. The time and address pickers report
 * back through onActivityResult and fill the booking and contact fields. Submit works only after
 * an address has been picked; it then posts the order and, on success, opens the order screen.
 */
package com.dw.bianmin.activity.bMinOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.activity.my.RegisterActivity;
import com.dw.bianmin.adapter.AddressAdapter;
import com.dw.bianmin.adapter.BminserviceAdapter;
import com.dw.bianmin.base.BaseActivity;
import com.dw.bianmin.dialog.DialogLogin;
import com.dw.bianmin.ui.UIHelper;
import com.dw.bianmin.ui.customviews.CustomViewGridView;
import com.dw.bianmin.ui.customviews.CustomViewListView;
import com.dw.bianmin.utils.DWAESUtils;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestAddress;
import com.dw.bianmin.utils.Gson.RequestAddressDatum;
import com.dw.bianmin.utils.Gson.RequestBminserviceData;
import com.dw.bianmin.utils.Gson.RequestBminserviceDataList;
import com.dw.bianmin.utils.Gson.RequestMyBminorderDataDetail;
import com.dw.bianmin.utils.Gson.RequestMyBminorderDetail;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.IConstant;
import com.dw.bianmin.utils.MD5Util;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.Serializable.AddBminorder;
import com.dw.bianmin.utils.ToastUtils;
import com.dw.bianmin.utils.Utils;
import com.dw.bianmin.utils.VolleyListener;
import com.dw.bianmin.utils.requestData.BaseRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddBMminorderActivity extends BaseActivity {
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.gvBminservice)
    CustomViewGridView gvBminservice;
    private BminserviceAdapter bminserviceAdapter;
    /**
     * Holds one flag per entry of bminserviceDataLists, at the same index; true means the service
     * is selected. initData fills it with false and changeGvBminserviceUI toggles it.
     */
    private List<Boolean> isClickItemList = new ArrayList<Boolean>();
    @Bind(R.id.tvNoteData)
    TextView tvNoteData;
    @Bind(R.id.tv_choose_name)
    TextView tv_choose_name;
    @Bind(R.id.tv_choose_address)
    TextView tv_choose_address;

    /**
     * Services handed in through the Intent; this stays null when no service data was passed.
     */
    private List<RequestBminserviceDataList> bminserviceDataLists;
    private String merchantId;
    /**
     * Request codes for the time picker and the address picker, matched again in onActivityResult
     * to tell the two replies apart.
     */
    private static final int CHOOSE_DATE = 1001;
    private static final int CHOOSE_ADDRESS = 1002;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Contact fields copied from the address picker's reply and sent with the order by btnSubmit.
     */
    private String name;
    private String tel;
    private String address;
    /**
     * Day, start and end parts of the chosen booking time, taken from the time picker's reply and
     * joined into the booking start and end strings on submit.
     */
    private String strTimeDay;
    private String strStartDay;
    private String strEndDay;

    private Gson gson = new Gson();
    private DialogLogin dialogLogin;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etTel)
    EditText etTel;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.btnChooseTime)
    Button btnChooseTime;
    @Bind(R.id.edAddNoteData)
    EditText edAddNoteData;
    @Bind(R.id.lv_Address)
    CustomViewListView mLvAddress;
    @Bind(R.id.btn_add_address)
    TextView btn_add_address;
    @Bind(R.id.btn_choose_address1)
    LinearLayout btn_choose_address1;
    @Bind(R.id.btn_choose_address)
    LinearLayout btn_choose_address;

    private AddressAdapter mAddressAdapter;
    private List<RequestAddressDatum> requestAddressData = new ArrayList<>();

    /**
     * Index of the tapped address or, after loading, of the default address; it is -1 until either
     * of these happens.
     */
    private int possion = -1;
    /**
     * Set only through changeChooseAddress. The submit button does nothing but warn while this is
     * false.
     */
    private boolean isChooseAddress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bmminorder);
        // Views must be bound before initUI touches them. initUI must also run before initData,
        // because initData fills the adapter that initGvBminservice creates.
        ButterKnife.bind(this);
        initUI();
        initData();
        requestData();
    }

    private void requestData() {
        requestAddressData();
    }

    /**
     * The adapter starts with no data, and requestAddressData supplies the list later. A tap
     * records the position and marks it in the adapter, so that row is redrawn as the chosen one.
     */
    private void initListView() {
        mAddressAdapter = new AddressAdapter();
        mAddressAdapter.putData(getLayoutInflater(), this, null);
        mLvAddress.setAdapter(mAddressAdapter);
        mLvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                possion = position;
                requestAddressData.get(position).getAddressId();
                mAddressAdapter.setItemClickPosition(position);
                mAddressAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Without the service extra nothing is filled: the grid and isClickItemList stay empty, and
     * submit later reports that no service is chosen. Otherwise the flag list is cleared and
     * rebuilt to one false per service before the adapter gets both lists, so the two lists have
     * the same length.
     */
    private void initData() {
        Intent intent = getIntent();
        merchantId = intent.getStringExtra(IConstant.intentMerchantId);

        RequestBminserviceData requestBminserviceData = (RequestBminserviceData) intent.getSerializableExtra(IConstant.intentBminServiceDataAll);
        if (requestBminserviceData != null) {
            bminserviceDataLists = requestBminserviceData.getData();
            isClickItemList.clear();
            for (int i = 0; i < bminserviceDataLists.size(); i++) {
                isClickItemList.add(false);
            }
            bminserviceAdapter.putClicItem(isClickItemList);
            bminserviceAdapter.putData(bminserviceDataLists);
            bminserviceAdapter.notifyDataSetChanged();
            // Scrolls back to the top once the grid has been filled.
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    private void initUI() {
        tvTopTitle.setText("填写信息");
        initGvBminservice();
        initListView();
        // Starts in the no-address state: the picker prompt row shows and the filled address row
        // is hidden.
        changeChooseAddress(false);
    }

    private void initGvBminservice() {
        bminserviceAdapter = new BminserviceAdapter();
        bminserviceAdapter.initData(getLayoutInflater(), this);
        gvBminservice.setAdapter(bminserviceAdapter);
        gvBminservice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                gvBminserviceOnItemClick(i);
            }
        });
    }

    /**
     * Flips the tapped item's flag, then rebuilds the note text from all the flags.
     */
    private void gvBminserviceOnItemClick(int position) {
        changeGvBminserviceUI(position);
        changeNoteDataText();
    }

    /**
     * Joins the names of the selected services, each followed by a space. For example, flags
     * [true, false, true] over services A, B, C give "A C " with a trailing space. A null flag
     * counts as unselected.
     */
    private void changeNoteDataText() {
        String strNodeData = "";
        for (int i = 0; i < isClickItemList.size(); i++) {
            if (isClickItemList.get(i) != null) {
                if (isClickItemList.get(i).booleanValue()) {
                    strNodeData = strNodeData + bminserviceDataLists.get(i).getServiceName();
                    strNodeData = strNodeData + " ";
                }
            }
        }
        tvNoteData.setText(strNodeData);
    }


    /**
     * Replaces the flag at position with its inverse by removing it and adding the new value at
     * the same index, which keeps the list order. For example, [false, true] tapped at 0 becomes
     * [true, true]. A null flag becomes false. The adapter then receives the list again and
     * redraws.
     */
    private void changeGvBminserviceUI(int position) {
        Boolean isClieck = isClickItemList.get(position);
        if (isClieck != null) {
            isClickItemList.remove(position);
            isClickItemList.add(position, !isClieck);
        } else {
            isClickItemList.remove(position);
            isClickItemList.add(position, false);
        }
        bminserviceAdapter.putClicItem(isClickItemList);
        bminserviceAdapter.notifyDataSetChanged();
    }

    /**
     * One handler serves all seven click views bound by the view binder. Both back controls close
     * the screen, and both address rows open the same picker.
     */
    @OnClick({R.id.btnChooseTime, R.id.btn_choose_address1, R.id.btn_choose_address, R.id.btn_add_address,
            R.id.btnSubmitOrderBM, R.id.btnBack, R.id.imIsShowBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.imIsShowBack:
                finish();
                break;
            case R.id.btnChooseTime:
                btnChooseTime();
                break;
            case R.id.btn_add_address:
                btn_add_address();
                break;
            case R.id.btn_choose_address1:
            case R.id.btn_choose_address:
                btn_choose_address();
                break;
            case R.id.btnSubmitOrderBM:
                // Submitting needs an address from the picker first; otherwise only a toast is
                // shown and nothing is sent.
                if(isChooseAddress){
                    btnSubmit();
                }else{
                    ToastUtils.show("请先选择您的地址");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the address picker for a result under CHOOSE_ADDRESS; its reply lands in
     * onActivityResult.
     */
    private void btn_choose_address() {
        UIHelper.showChooseAddress(this, CHOOSE_ADDRESS);
    }

    private void btn_add_address() {
        UIHelper.showNewShippingAddress(this, null);
    }

    /**
     * Checks the chosen time, then scans for the first selected service; if the scan ends with i
     * equal to the list size, nothing is selected. Only after both checks pass is the order built
     * from the picked address fields, the selected services and their summed price.
     */
    private void btnSubmit() {
        if("".equals(this.strTimeDay)){
            ToastUtils.show(this,"请选择出行日期");
        }else if("".equals(this.strStartDay)){
            ToastUtils.show(this,"请选择出行日期");
        }else if("".equals(btnChooseTime.getText().toString())){
            ToastUtils.show(this,"请选择出行日期");
        }else if("".equals(btnChooseTime.getText().toString())){
            ToastUtils.show(this,"请选择出行日期");
        }else {
            int i = 0;
            for (i = 0; i < isClickItemList.size(); i++) {
                if (isClickItemList.get(i).booleanValue()) {
                    break;
                }
            }
            if(i >= isClickItemList.size()){
                ToastUtils.show(this,"请选择服务项目");
            }else{
                // The dialog shown here is dismissed in both response listeners below.
                showDialogLoagin();
                AddBminorder addBminorder = new AddBminorder();
                addBminorder.setMerchantId(merchantId);
                addBminorder.setPrice(getPrice());
                addBminorder.setBminServiceList(getBminService());

                addBminorder.setName(name);
                addBminorder.setTel(tel);
                addBminorder.setAddress(address);

                // Both times share the chosen day: day D with start S and end E give "D S" and "D
                // E".
                addBminorder.setBookingStartTime(strTimeDay + " " + strStartDay);
                addBminorder.setBookingEndTime(strTimeDay + " " + strEndDay);

                addBminorder.setContent(edAddNoteData.getText().toString().trim());

                // The order object and the add-order action go to HTTPUtils.requesDataAES, and the
                // listeners below handle its reply.
                HTTPUtils.requesDataAES(this, addBminorder, RequestACT.requestAddBminorder, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showDialogDismiss();
                        // Every reply is first parsed as JsonResultCode only to read the result
                        // code. Only a success code leads to a second parse as
                        // RequestMyBminorderDetail, which supplies the order number and id.
                        JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                        if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                            RequestMyBminorderDataDetail data = gson.fromJson(response, RequestMyBminorderDetail.class).getData();
                            UIHelper.showAddSuccessBMOrderList(AddBMminorderActivity.this, data.getOrderNo(), data.getBminOrderId());
                            ToastUtils.show("预约成功");
                            // The form closes after the order screen is opened, so going back does
                            // not return to it.
                            AddBMminorderActivity.this.finish();
                        } else {
                            ToastUtils.showErrorCode(AddBMminorderActivity.this, jsonResultCode);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure only closes the dialog; the form keeps its input, so
                        // the user can submit again.
                        showDialogDismiss();
                    }
                });
            }
        }
    }

    /**
     * Opens the time picker for a result under CHOOSE_DATE.
     */
    private void btnChooseTime() {
        UIHelper.showChooseTime(this, CHOOSE_DATE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked, so a returned Intent is read
        // whatever resultCode says. The time picker's three extras become the button text "day
        // start-end". The address picker's extras fill the contact fields and switch the screen to
        // the chosen-address state.
        switch (requestCode) {
            case CHOOSE_DATE:
                if (data != null) {
                    strTimeDay = data.getStringExtra("etTimeDay");
                    strStartDay = data.getStringExtra("etOnStartDay");
                    strEndDay = data.getStringExtra("etOnEndDay");
                    btnChooseTime.setText(strTimeDay + " " + strStartDay + "-" + strEndDay);
                }
                break;
            case CHOOSE_ADDRESS:
                if (data != null) {
                    name = data.getStringExtra("name");
                    tel = data.getStringExtra("tel");
                    address = data.getStringExtra("address");
                    changeChooseAddress(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows exactly one of the two address rows. When an address is chosen, the name and phone are
     * joined by three spaces. isChooseAddress also acts as the submit gate in onClick.
     */
    private void changeChooseAddress(boolean isChoose) {
        isChooseAddress = isChoose;
        if (isChoose) {
            btn_choose_address1.setVisibility(View.GONE);
            btn_choose_address.setVisibility(View.VISIBLE);
            tv_choose_name.setText(name + "   " + tel);
            tv_choose_address.setText(address);
        } else {
            btn_choose_address1.setVisibility(View.VISIBLE);
            btn_choose_address.setVisibility(View.GONE);
        }
    }

    private void btnSubmitOrderBM() {
        if ("".equals(etName.getText().toString().trim())) {
            ToastUtils.show(this, "请输入姓名");
        } else if ("".equals(etTel.getText().toString().trim())) {
            ToastUtils.show(this, "请输入电话号码");
        } else if (!RegisterActivity.isMobileNO(etTel.getText().toString().trim())) {
            ToastUtils.show(this, "请输入正确电话号码");
        } else if ("".equals(etAddress.getText().toString().trim())) {
            ToastUtils.show(this, "请请详细地址");
        } else if ("".equals(strTimeDay)) {
            ToastUtils.show(this, "请选择出行日期");
        } else if ("".equals(strStartDay)) {
            ToastUtils.show(this, "请选择出行日期");
        } else if ("".equals(strEndDay)) {
            ToastUtils.show(this, "请选择出行日期");
        } else {
            int i = 0;
            for (i = 0; i < isClickItemList.size(); i++) {
                if (isClickItemList.get(i).booleanValue()) {
                    break;
                }
            }
            if (i >= isClickItemList.size()) {
                ToastUtils.show(this, "请选择服务项目");
            } else {
                requestAddBminorder();
            }
        }

    }

    private void requestAddBminorder() {
        showDialogLoagin();
        AddBminorder addBminorder = new AddBminorder();
        addBminorder.setMerchantId(merchantId);
        addBminorder.setPrice(getPrice());
        addBminorder.setBminServiceList(getBminService());

        addBminorder.setName(etName.getText().toString().trim());
        addBminorder.setTel(etTel.getText().toString().trim());
        addBminorder.setAddress(etAddress.getText().toString().trim());

        addBminorder.setBookingStartTime(strTimeDay + " " + strStartDay);
        addBminorder.setBookingEndTime(strTimeDay + " " + strEndDay);

        addBminorder.setContent(edAddNoteData.getText().toString().trim());

        HTTPUtils.requesDataAES(this, addBminorder, RequestACT.requestAddBminorder, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showDialogDismiss();
                JsonResultCode jsonResultCode = gson.fromJson(response, JsonResultCode.class);
                if (RequestDataArray.requestIsSuccess.equals(jsonResultCode.getResultCode())) {
                    RequestMyBminorderDataDetail data = gson.fromJson(response, RequestMyBminorderDetail.class).getData();
                    UIHelper.showAddSuccessBMOrderList(AddBMminorderActivity.this, data.getOrderNo(), data.getBminOrderId());
                    ToastUtils.show("预约成功");
                    AddBMminorderActivity.this.finish();
                } else {
                    ToastUtils.showErrorCode(AddBMminorderActivity.this, jsonResultCode);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showDialogDismiss();
            }
        });
    }

    /**
     * Builds the request in steps. The page query (page 1, up to 100 entries) is serialised to
     * JSON with fastjson and passed with the application key to DWAESUtils.encrypt. The result
     * becomes the request data, sent with encryption type 2 and the user's token. The sign is the
     * MD5 of that data string alone and travels beside the request JSON.
     */
    private void requestAddressData() {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setEncryptionType(2);
        baseRequest.setToken(application.getToken());

        HashMap<String, String> hashData = new HashMap<String, String>();
        hashData.put(RequestDataArray.requestListAddressPageIndex, "1");
        hashData.put(RequestDataArray.requestListAddressPageCount, "100");
        String dataStr = JSON.toJSONString(hashData);

        String strDataAES = DWAESUtils.encrypt(dataStr, application.getKey());
        baseRequest.setData(strDataAES);

        HashMap<String, String> hashRequest = new HashMap<String, String>();
        hashRequest.put(RequestDataArray.requestRequest, JSON.toJSONString(baseRequest));

        String strDataMD5 = MD5Util.textToLowerMD5U32(strDataAES);
        hashRequest.put(RequestDataArray.requestSign, strDataMD5);

        String requestUrl = RequestACT.requestListAddress;
        // Network errors are ignored in this listener; no dialog was shown for this request, so
        // nothing needs closing.
        HTTPUtils.post(this, requestUrl, hashRequest, new VolleyListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }

            @Override
            public void onResponse(String response) {
                // On success, the returned list replaces requestAddressData and the adapter's
                // data. The loop has no break, so when several rows have isDefault "1", the last
                // one sets possion. A null data list leaves the adapter untouched.
                JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
                if(RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())){
                    RequestAddress requestAddress = gson.fromJson(response, RequestAddress.class);
                    requestAddressData = requestAddress.getData();
                    if (requestAddressData != null) {
                        mAddressAdapter.putData(getLayoutInflater(),AddBMminorderActivity.this,requestAddressData);
                        mAddressAdapter.notifyDataSetChanged();
                        for (int i = 0; i < requestAddressData.size(); i++) {
                            if ("1".equals(requestAddressData.get(i).getIsDefault())) {
                                possion = i;
                            }
                        }
                    }
                }else {
                    ToastUtils.showErrorCode(AddBMminorderActivity.this,resultCode);
                }
            }
        });
    }

    /**
     * Adds up the prices of the selected services, each parsed with Double.valueOf, which throws
     * NumberFormatException on a non-numeric price. The double total becomes text by string
     * concatenation, so a whole total such as 50 reads "50.0".
     */
    private String getPrice() {
        double allPrice = 0.00;
        for (int i = 0; i < isClickItemList.size(); i++) {
            if (isClickItemList.get(i).booleanValue()) {
                allPrice = Utils.sum(allPrice, Double.valueOf(bminserviceDataLists.get(i).getPrice()));
            }
        }
        return "" + allPrice;
    }

    /**
     * Collects the services whose flag is set, in grid order. This relies on isClickItemList and
     * bminserviceDataLists sharing the same indices.
     */
    private List<RequestBminserviceDataList> getBminService() {
        List<RequestBminserviceDataList> bminserviceDataList = new ArrayList<>();
        for (int i = 0; i < isClickItemList.size(); i++) {
            if (isClickItemList.get(i).booleanValue()) {
                bminserviceDataList.add(bminserviceDataLists.get(i));
            }
        }
        return bminserviceDataList;
    }


    /**
     * Creates the dialog on first use and reuses it on later calls.
     */
    private void showDialogLoagin() {
        if (dialogLogin == null) {
            dialogLogin = new DialogLogin(this);
        }
        dialogLogin.show();
    }

    /**
     * Also creates the dialog when it is absent, so dismissing before any show never meets a null
     * reference.
     */
    private void showDialogDismiss() {
        if (dialogLogin == null) {
            dialogLogin = new DialogLogin(this);
        }
        dialogLogin.dismiss();
    }
}
