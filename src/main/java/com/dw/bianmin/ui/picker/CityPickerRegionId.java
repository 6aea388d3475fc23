/*
 * getRegionAllDataList parses the asset into three flat lists linked only by superId. showAtBottom
 * passes them straight to show, and the service-limited variant filters them first. show fills the
 * province wheel, then updateCities and updateDistricts cascade down, each reading the wheel above
 * through selected. The cities and districts fields always hold what the lower two wheels show,
 * index for index. setSelectedCity must be called before a show method to take effect.
 */
package com.dw.bianmin.ui.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dw.bianmin.R;
import com.dw.bianmin.utils.Gson.JsonResultCode;
import com.dw.bianmin.utils.Gson.RequestArea;
import com.dw.bianmin.utils.Gson.RequestAreaDatumData;
import com.dw.bianmin.utils.HTTPUtils;
import com.dw.bianmin.utils.RequestACT;
import com.dw.bianmin.utils.RequestDataArray;
import com.dw.bianmin.utils.Serializable.RegionPickerAllData;
import com.dw.bianmin.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Province / city / district picker shown at the bottom of the screen: three linked wheels
 * (changing the province lists its cities, changing the city lists its districts), 取消 and 确定.
 * 确定 hands the three chosen regions to the OnCityPickListener.
 * <p>
 * The regions come from the bundled file assets/region.json: a JSON array of provinces
 * {regionId, regionCode, regionName, cities: [{regionId, regionCode, regionName,
 * districts: [{regionId, regionCode, regionName}]}]}. regionId is the numeric id the server
 * knows the region by, regionCode the administrative code (the one the location service reports
 * as adCode). A city's superId is its province's regionId, a district's its city's.
 */
public class CityPickerRegionId {

    /**
     * Asset name passed to readAsset.
     */
    private static final String REGION_FILE = "region.json";

    /** One province, city or district. */
    public static class AreaRegion implements Serializable {
        private static final long serialVersionUID = 1L;

        private final int regionId;
        private final int superId;
        private final String regionCode;
        private final String regionName;

        public AreaRegion(int regionId, int superId, String regionCode, String regionName) {
            this.regionId = regionId;
            this.superId = superId;
            this.regionCode = regionCode;
            this.regionName = regionName;
        }

        public int getRegionId() {
            return regionId;
        }

        /** regionId of the enclosing region (0 for a province). */
        public int getSuperId() {
            return superId;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getRegionName() {
            return regionName;
        }
    }

    public interface OnCityPickListener {
        void onCityPicked(AreaRegion province, AreaRegion city, AreaRegion district);
    }

    private final Activity activity;
    private OnCityPickListener onCityPickListener;
    /**
     * Read only while the popup is being built; later wheel changes pass null instead, which
     * selects the first entry.
     */
    private String selectedProvinceName;
    private String selectedCityName;
    private String selectedDistrictName;

    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker districtPicker;
    /**
     * The first three hold the full lists passed to show. cities and districts hold the children
     * of the current selection, and a wheel value is an index into them.
     */
    private List<AreaRegion> provinces = new ArrayList<AreaRegion>();
    private List<AreaRegion> allCities = new ArrayList<AreaRegion>();
    private List<AreaRegion> allDistricts = new ArrayList<AreaRegion>();
    private List<AreaRegion> cities = new ArrayList<AreaRegion>();
    private List<AreaRegion> districts = new ArrayList<AreaRegion>();

    public CityPickerRegionId(Activity activity) {
        this.activity = activity;
    }

    public void setOnCityPickListener(OnCityPickListener listener) {
        this.onCityPickListener = listener;
    }

    /** Names the wheels start on; names not found start on the first entry. */
    public void setSelectedCity(String province, String city, String district) {
        this.selectedProvinceName = province;
        this.selectedCityName = city;
        this.selectedDistrictName = district;
    }

    /** Shows every bundled region. */
    public void showAtBottom() {
        RegionPickerAllData data = getRegionAllDataList(activity);
        if (data == null) {
            ToastUtils.show(activity, "地区数据读取失败");
            return;
        }
        show(data.getShengRegionAllList(), data.getShiRegionAllList(), data.getQuRegionAllList());
    }

    /**
     * Shows only the cities the service is open in: asks requestServiceReigon1 (the same request
     * as the city choice of the home page) and keeps the bundled cities whose regionId is in its
     * reply, with all their districts, and the provinces that contain them.
     */
    public void showAtBottomActiveServiceReigonList() {
        // The bundled data is read before the request, so nothing is sent if it cannot be used.
        final RegionPickerAllData data = getRegionAllDataList(activity);
        if (data == null) {
            ToastUtils.show(activity, "地区数据读取失败");
            return;
        }
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("endPlace", "1");
        HTTPUtils.requestPostMD5(activity, request, RequestACT.requestServiceReigon1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply can arrive after the Activity has begun finishing; then no
                        // toast or popup is shown.
                        if (activity.isFinishing()) {
                            return;
                        }
                        Gson gson = new Gson();
                        JsonResultCode resultCode = gson.fromJson(response, JsonResultCode.class);
                        if (!RequestDataArray.requestIsSuccess.equals(resultCode.getResultCode())) {
                            ToastUtils.showErrorCode(activity, resultCode);
                            return;
                        }
                        Set<Integer> serviceIds = new HashSet<Integer>();
                        List<RequestAreaDatumData> serviceRegions = gson.fromJson(response, RequestArea.class).getData();
                        if (serviceRegions != null) {
                            for (RequestAreaDatumData region : serviceRegions) {
                                try {
                                    // trim allows ids with surrounding spaces; a null id throws
                                    // from trim and is skipped like a non-numeric one.
                                    serviceIds.add(Integer.valueOf(region.getRegionId().trim()));
                                } catch (RuntimeException e) {
                                    // Not a numeric id: matches no bundled city.
                                }
                            }
                        }
                        ArrayList<AreaRegion> activeCities = new ArrayList<AreaRegion>();
                        Set<Integer> activeProvinceIds = new HashSet<Integer>();
                        // A city's superId is its province's regionId, so matched cities also
                        // yield the provinces to keep; both lists keep the file order.
                        for (AreaRegion city : data.getShiRegionAllList()) {
                            if (serviceIds.contains(city.getRegionId())) {
                                activeCities.add(city);
                                activeProvinceIds.add(city.getSuperId());
                            }
                        }
                        ArrayList<AreaRegion> activeProvinces = new ArrayList<AreaRegion>();
                        for (AreaRegion province : data.getShengRegionAllList()) {
                            if (activeProvinceIds.contains(province.getRegionId())) {
                                activeProvinces.add(province);
                            }
                        }
                        // An empty city list also means an empty province list, so no picker is
                        // shown.
                        if (activeCities.isEmpty()) {
                            ToastUtils.show(activity, "暂无开通服务的地区");
                            return;
                        }
                        // All districts are passed; children later keeps only those of the
                        // selected city.
                        show(activeProvinces, activeCities, data.getQuRegionAllList());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtils.show(activity, "请检查网络");
                    }
                });
    }

    private void show(List<AreaRegion> provinceList, List<AreaRegion> cityList, List<AreaRegion> districtList) {
        provinces = provinceList;
        allCities = cityList;
        allDistricts = districtList;

        View contentView = activity.getLayoutInflater().inflate(R.layout.popup_city_picker, null);
        provincePicker = (NumberPicker) contentView.findViewById(R.id.np_city_picker_province);
        cityPicker = (NumberPicker) contentView.findViewById(R.id.np_city_picker_city);
        districtPicker = (NumberPicker) contentView.findViewById(R.id.np_city_picker_district);
        // Blocking descendant focus stops the pickers' text fields from taking focus and opening
        // the keyboard.
        provincePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        cityPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        districtPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // The province wheel must be filled first, because updateCities reads its value to find
        // the cities.
        fill(provincePicker, provinces, indexOf(provinces, selectedProvinceName));
        updateCities(selectedCityName, selectedDistrictName);

        // A province change rebuilds both lower wheels on their first entries; a city change
        // rebuilds only the districts.
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCities(null, null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDistricts(null);
            }
        });

        // Focusable, together with the background and outside touch, lets back presses and taps
        // outside close the popup.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setOutsideTouchable(true);

        contentView.findViewById(R.id.tv_city_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_city_picker_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // selected gives null for a level with no entries, such as a city without
                // districts, and then the listener is not called.
                AreaRegion province = selected(provinces, provincePicker);
                AreaRegion city = selected(cities, cityPicker);
                AreaRegion district = selected(districts, districtPicker);
                if (onCityPickListener != null && province != null && city != null && district != null) {
                    onCityPickListener.onCityPicked(province, city, district);
                }
            }
        });

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void updateCities(String cityName, String districtName) {
        AreaRegion province = selected(provinces, provincePicker);
        cities = children(allCities, province);
        fill(cityPicker, cities, indexOf(cities, cityName));
        updateDistricts(districtName);
    }

    private void updateDistricts(String districtName) {
        AreaRegion city = selected(cities, cityPicker);
        districts = children(allDistricts, city);
        fill(districtPicker, districts, indexOf(districts, districtName));
    }

    /**
     * Linear scan in list order; a null parent, from an empty wheel above, gives an empty list.
     */
    private static List<AreaRegion> children(List<AreaRegion> all, AreaRegion parent) {
        List<AreaRegion> result = new ArrayList<AreaRegion>();
        if (parent != null) {
            for (AreaRegion region : all) {
                if (region.getSuperId() == parent.getRegionId()) {
                    result.add(region);
                }
            }
        }
        return result;
    }

    private static AreaRegion selected(List<AreaRegion> list, NumberPicker picker) {
        int index = picker.getValue();
        // fill sets the minimum value to 0, so a wheel value is the list index directly; the
        // one-entry placeholder of an empty list maps to null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int indexOf(List<AreaRegion> list, String name) {
        if (name != null) {
            for (int i = 0; i < list.size(); i++) {
                if (name.equals(list.get(i).getRegionName())) {
                    return i;
                }
            }
        }
        // Returns the first name match; a null name, no match or an empty list gives 0.
        return 0;
    }

    private static void fill(NumberPicker picker, List<AreaRegion> list, int index) {
        // An empty list still gets one blank entry, so the maximum value is 0 and the wheel stays
        // valid.
        String[] names = new String[Math.max(list.size(), 1)];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getRegionName();
        }
        // The old names must go before the range shrinks, and the range must fit the new names.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(index);
        // Set last because changing the range lets NumberPicker turn wrapping back on; without it
        // the wheel would cycle from last entry to first.
        picker.setWrapSelectorWheel(false);
    }

    /**
     * All bundled regions as three flat lists (provinces, cities, districts), or null when
     * assets/region.json cannot be read.
     */
    public static RegionPickerAllData getRegionAllDataList(Context context) {
        // Provinces get superId 0, and a missing cities or districts array counts as none. A
        // region without regionId, regionCode or regionName throws JSONException, so the whole
        // result becomes null.
        try {
            JSONArray provinceArray = new JSONArray(readAsset(context, REGION_FILE));
            ArrayList<AreaRegion> provinces = new ArrayList<AreaRegion>();
            ArrayList<AreaRegion> cities = new ArrayList<AreaRegion>();
            ArrayList<AreaRegion> districts = new ArrayList<AreaRegion>();
            for (int p = 0; p < provinceArray.length(); p++) {
                JSONObject provinceJson = provinceArray.getJSONObject(p);
                AreaRegion province = region(provinceJson, 0);
                provinces.add(province);
                JSONArray cityArray = provinceJson.optJSONArray("cities");
                for (int c = 0; cityArray != null && c < cityArray.length(); c++) {
                    JSONObject cityJson = cityArray.getJSONObject(c);
                    AreaRegion city = region(cityJson, province.getRegionId());
                    cities.add(city);
                    JSONArray districtArray = cityJson.optJSONArray("districts");
                    for (int d = 0; districtArray != null && d < districtArray.length(); d++) {
                        districts.add(region(districtArray.getJSONObject(d), city.getRegionId()));
                    }
                }
            }
            RegionPickerAllData allData = new RegionPickerAllData();
            allData.setShengRegionAllList(provinces);
            allData.setShiRegionAllList(cities);
            allData.setQuRegionAllList(districts);
            return allData;
        } catch (IOException e) {
            return null;
        } catch (JSONException e) {
            return null;
        }
    }

    private static AreaRegion region(JSONObject json, int superId) throws JSONException {
        return new AreaRegion(json.getInt("regionId"), superId, json.getString("regionCode"),
                json.getString("regionName"));
    }

    /**
     * Reads the whole asset into memory and decodes it as UTF-8; the stream is closed even when
     * reading fails.
     */
    private static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
