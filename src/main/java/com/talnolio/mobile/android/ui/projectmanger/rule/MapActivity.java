/*
 * Shows an AMap map screen in two modes, chosen by the type extra: "1" only displays a given
 * point, and "2" lets the user pick an address by tapping the map or choosing a search tip, set a
 * radius and return the choice as an AddressRuleBean. Location starts 1.5 s after initView, and
 * the first successful fix fires handler once, which centres the map on the intent's coordinates
 * or on the fix. Map taps call showLocation directly and tips reach it through moveToPoint, while
 * reverse or forward geocoding fills address and selectedPoint asynchronously. The shared fields
 * address, selectedPoint, marker, circle and radius carry the pick to the save action.
 */
package com.talnolio.mobile.android.ui.projectmanger.rule;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.AddressRuleBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_gray_row, titleText = "地图定位", titleColor = R.color.black)
public class MapActivity extends BaseActivity {
    /**
     * 纬度
     */
    private static final String LAT_KEY = "lat";
    /**
     * 经度
     */
    private static final String LNG_KEY = "lng";
    /**
     * Intent key for the screen mode: "1" is view-only and "2" is pick-address; initView reads it
     * once.
     */
    private static final String TYPE_KEY = "type_2";


    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.edit_distance)
    EditText editDistance;
    /**
     * 定位权限
     */
    private final String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Search suggestions backing TipAdapter; updateTips replaces them and a tip click clears them.
     */
    private List<Tip> tips = new ArrayList<>();
    private TipAdapter adapter;
    /**
     * Set false when a tip is picked, so that the next suggestion result, caused by writing the
     * tip name into map_search, is dropped; updateTips sets it back to true.
     */
    private boolean searchEnabled = true;

    private AMap aMap;
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    // 定位成功返回的AMapLocation
    private AMapLocation location;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.map_search)
    EditText map_search;
    @BindView(R.id.search_list)
    ListView search_list;
    @BindView(R.id.layout_list)
    LinearLayout layout_list;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address_input)
    TextView tvAddressInput;
    @BindView(R.id.tv_name1)
    TextView tvName1;

    /**
     * 经度
     */
    private double longitude;
    /**
     * 纬度
     */
    private double latitude;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String type;

    /**
     * Name of the last chosen tip; moveToPoint only moves the map while this is non-empty.
     */
    private String keyword;
    /**
     * Radius of the circle drawn around the marker; it starts from the distance extra and follows
     * edit_distance in mode "2".
     */
    private Integer radius = 0;
    /**
     * Address returned on save; it is filled from the address extra, from reverse geocoding or
     * from a chosen tip name, and emptied when forward geocoding finds no point.
     */
    private String address;
    // 首次定位成功后只处理一次，将地图移动到目标点
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Removing pending messages and nulling the field makes this run once; the location
            // listener and onDestroy both skip a null handler.
            handler.removeMessages(0);
            handler = null;
            if (location != null) {

                // Coordinates from the intent take priority over the fix; with no lat extra, as
                // after startPick, the fix itself is shown. Double.valueOf parses the string
                // extras as given.
                if (getIntent().getStringExtra("lat") == null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                } else {
                    latitude = Double.valueOf(getIntent().getStringExtra("lat"));
                    longitude = Double.valueOf(getIntent().getStringExtra("lng"));
                }
                LatLng latLng = new LatLng(latitude, longitude);

                showLocation(latLng, "目标点");
            }
        }
    };
    /**
     * Last circle drawn; the distance watcher removes it before drawing a new one.
     */
    private Circle circle;

    /**
     * Adds a circle at latLng with an opaque blue outline, a blue fill at alpha 50 of 255 and
     * zIndex 10, and stores it in circle.
     */
    private void drawRadiusCircle(LatLng latLng, double radius) {
        CircleOptions circleOptions = new CircleOptions()
                .center(latLng)
                .radius(radius)
                .strokeWidth(2)
                .zIndex(10)
                .strokeColor(Color.argb(255, 0, 0, 255))
                .fillColor(Color.argb(50, 0, 0, 255));
        circle = aMap.addCircle(circleOptions);
    }

    /**
     * Most recently added marker; its position centres the radius circle, and it receives the
     * reverse-geocoded address as its snippet.
     */
    Marker marker;
    private GeocodeSearch geocodeSearch;

    /**
     * Puts the bottom centre of the icon (anchor 0.5, 1) on latLng and stores the marker in
     * marker; it returns null without touching marker when the map or the point is missing. Info
     * windows are disabled, so title and snippet do not pop up.
     */
    private Marker addMarker(LatLng latLng, String titleId) {
        if (aMap == null || latLng == null) {
            return null;
        }
        marker = aMap.addMarker(new MarkerOptions()
                .anchor(.5F, 1F)
                .position(latLng)
                .title(titleId)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.image_map_point_get))));
        marker.setInfoWindowEnable(false);
        return marker;
    }

    /**
     * Starts an asynchronous address lookup for latLng with search radius 200 in AMap coordinates;
     * the answer arrives in onRegeocodeSearched. geocodeSearch is created by initGeocodeSearch,
     * which runs inside initLocation.
     */
    private void reverseGeocode(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Creates the geocoder shared by map taps and tip clicks; both callbacks run later, when a
     * lookup completes, and write to address, tvAddressInput and, for forward lookups,
     * selectedPoint.
     */
    private void initGeocodeSearch() {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Success with an address replaces address and the shown text and tags the current
                // marker; a failure only shows a toast and leaves address unchanged.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null) {
                        address = result.getRegeocodeAddress().getFormatAddress(); // 完整地址
                        tvAddressInput.setText(address);
                        if (marker != null) {
                            marker.setSnippet(address);
                        }
                    } else {
                        ToastUtils.show("未找到地址信息");
                    }
                } else {
                    ToastUtils.show("地址解析失败");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // Only the first match is used: it becomes selectedPoint and moveToPoint
                    // centres on it, which works because the tip click set keyword first. No match
                    // clears address, so saving then asks for an address.
                    if (result.getGeocodeAddressList().size() > 0) {
                        selectedPoint = result.getGeocodeAddressList().get(0).getLatLonPoint();
                        moveToPoint(result.getGeocodeAddressList().get(0).getLatLonPoint());
                    } else {
                        ToastUtils.show("没有具体坐标");
                        address = "";
                        tvAddressInput.setText("");
                    }
                } else {
                    ToastUtils.show("没有具体坐标");
                    address = "";
                    tvAddressInput.setText("");
                }
            }
        });
    }

    /**
     * Point chosen by a tap, a tip or geocoding; while it is null, saving falls back to the lat
     * and lng extras or, without them, refuses.
     */
    private LatLonPoint selectedPoint;

    /**
     * Builds a one-shot, high-accuracy location client, starts it, then creates the geocoder; it
     * is called once, from the delayed runnable posted in initView.
     */
    private void initLocation() {
        // 定位
        locationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();

        //设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation1) {
                // Every non-null result is stored, even one with an error code, so location may
                // hold a failed fix; only error code 0 triggers the one-time centring.
                if (aMapLocation1 != null) {
                    location = aMapLocation1;
                    if (location.getErrorCode() == 0) {
                        // Both modes move to the intent's point, or to the first fix when none
                        // was given.
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                        Log.e("sss", aMapLocation1.getCity()
                                + aMapLocation1.getDistrict() + aMapLocation1.getStreet() + aMapLocation1.getStreetNum() + aMapLocation1.getAoiName());

                    } else {
                        LogUtils.error("AmapError  location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }

                }
            }

        });
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置只定位一次
        locationOption.setOnceLocation(true);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
        initGeocodeSearch();

    }

    /**
     * 设置定位的样式
     */
    private void setupMyLocationStyle() {
        //自定义定位蓝点图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.image_map_point_now));
        myLocationStyle.interval(2000); //描述：连续定位模式下设置定位间隔时间，单位为毫秒
        //只定位一次
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        //显示定位层并且可以触发定位
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Sets up the map and the mode. mapview.onCreate must run before getMap, and aMap must exist
     * before the listeners, the style and the delayed location start that follow.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_map);

        type = getIntent().getStringExtra(TYPE_KEY);

        adapter = new TipAdapter();
        search_list.setAdapter(adapter);

        mapview.onCreate(savedInstanceState);
        aMap = mapview.getMap();
        // Distance extra from startPickWithAddress; it is 0 when absent, so the first circle then
        // has radius 0.
        radius = getIntent().getIntExtra("distance", 0);

        // Returning false keeps the map's default marker click handling.
        aMap.setOnMarkerClickListener(marker -> false);
        aMap.setOnMapClickListener(lng -> onMapClicked(lng));

        setupMyLocationStyle();
        // Location starts 1500 ms later through the same handler that later receives the first-fix
        // message.
        handler.postDelayed(() -> startLocationDelayed(), 1500);
        // "2"：选择地址模式
        if ("2".endsWith(type)) {
            address = getIntent().getStringExtra("address");
            navigationbar.addAction(new NavigationBar.NavigationBarItem("保存", ColorUtils.getColor(R.color.black)) {
                @Override
                public void onClick(View view) {
                    // Without a lat extra (a fresh pick) a selected point is required; with one,
                    // the original coordinates are reused.
                    if (TextUtils.isEmpty(getIntent().getStringExtra("lat"))) {
                        if (selectedPoint == null) {
                            ToastUtils.show("请选择地址");
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.show("请选择地址");
                    } else {
                        Intent intent = new Intent();

                        AddressRuleBean bean = new AddressRuleBean();
                        bean.setAddress(address);
                        // Non-numeric text throws here; the field takes nine digits at most, which an int holds.
                        bean.setDistance(TextUtils.isEmpty(editDistance.getText()) ? 0 : Integer.parseInt(editDistance.getText().toString()));
                        if (selectedPoint != null) {
                            bean.setPositionLng(selectedPoint.getLongitude() + "");
                            bean.setPositionLat(selectedPoint.getLatitude() + "");
                        } else {
                            bean.setPositionLng(getIntent().getStringExtra("lng") + "");
                            bean.setPositionLat(getIntent().getStringExtra("lat") + "");
                        }
                        intent.putExtra("beans", bean);
                        // Result code 100 marks a new pick from startPick and 99 an edit of an
                        // existing point from startPickWithAddress; the caller receives the bean
                        // under "beans".
                        if (TextUtils.isEmpty(getIntent().getStringExtra("lat"))) {
                            setResult(100, intent);
                        } else {
                            setResult(99, intent);
                        }

                        finish();
                    }


                }
            });
            // Pre-fills the edited address and radius; the distance text is set before the watcher
            // is added, so it redraws nothing.
            tvAddressInput.setText(getIntent().getStringExtra("address"));
            editDistance.setText(radius + "");
            editDistance.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text means radius 0, and any other text is parsed as an int; then the
                    // old circle is replaced by one around the current marker. Typing 5, 0, 0
                    // after a tap redraws three times, ending at radius 500.
                    if (TextUtils.isEmpty(s)) {
                        radius = 0;
                    } else {
                        radius = Integer.parseInt(s.toString());
                    }
                    if (circle != null) {
                        circle.remove();
                        circle = null;
                    }
                    if (marker != null) {
                        drawRadiusCircle(marker.getPosition(), radius);
                    }
                }
            });
            layout_list.setVisibility(View.VISIBLE);
        }
        // "1"：仅查看位置
        if (type.equals("1")) {
            // View-only mode hides the search list and the bottom panel.
            layout_list.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * A tap replaces everything on the map: clear removes the old marker and circle, a new marker
     * and circle go at the tap, and reverse geocoding fills the address.
     */
    private void onMapClicked(LatLng latLng) {
        selectedPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        aMap.clear();
        showLocation(latLng, "目标点");
        reverseGeocode(latLng);
    }

    private void startLocationDelayed() {
        initLocation();

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Lists tips by name; each row is inflated fresh without reusing convertView, and item ids are
     * the positions.
     */
    private class TipAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tips.size();
        }

        @Override
        public Object getItem(int pos) {
            return tips.get(pos);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.tip_item, null);
            TextView tip = view.findViewById(R.id.content);
            tip.setText(tips.get(i).getName());
            return view;
        }
    }

    /**
     * Centres on latLonPoint at zoom 14 and swaps the target marker, but only when a tip keyword
     * is set.
     */
    private void moveToPoint(LatLonPoint latLonPoint) {
        if (!TextUtils.isEmpty(keyword)) {
            double latitude = latLonPoint.getLatitude();
            double longitude = latLonPoint.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            View v = LayoutInflater.from(MapActivity.this).inflate(R.layout.layout_map_point, null);
            ImageView imgPoint = v.findViewById(R.id.image_point);
            imgPoint.setImageResource(R.drawable.image_map_point_get);
            if (marker != null) {
                marker.remove();
            }
            showLocation(latLng, "目标点");
        }

    }

    /**
     * Opens view-only mode at the given coordinate strings, which the first-fix handler parses
     * with Double.valueOf.
     */
    public static void startView(String poslat, String poslng) {
        ActivityUtils.startActivity(MapActivity.class, intent -> {
            intent.putExtra(LAT_KEY, poslat);
            intent.putExtra(LNG_KEY, poslng);
            intent.putExtra(TYPE_KEY, "1");
        });

    }

    /**
     * Opens pick mode with no coordinates and request code 100; saving then returns result 100.
     */
    public static void startPick(BaseActivity act) {
        ActivityUtils.startActivityForResult(act, MapActivity.class, 100, intent -> {
            intent.putExtra(TYPE_KEY, "2");
        });
    }

    /**
     * Opens pick mode pre-filled with an existing point, address and radius; saving returns result
     * 99 and uses these coordinates if nothing new is chosen.
     */
    public static void startPickWithAddress(BaseActivity act, String poslat, String poslng, String cpyAddress, int distance) {
        ActivityUtils.startActivityForResult(act, MapActivity.class, 100, intent -> {
            intent.putExtra(TYPE_KEY, "2");
            intent.putExtra(LAT_KEY, poslat);
            intent.putExtra(LNG_KEY, poslng);
            intent.putExtra("address", cpyAddress);
            intent.putExtra("distance", distance);
        });
    }

    /**
     * Adds a marker, centres on it at zoom 14 and draws the radius circle at the marker's
     * position; the tap and tip paths clear or remove the previous marker before calling this.
     */
    public void showLocation(LatLng latLng, String titleId) {
        addMarker(latLng, titleId);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        if (marker != null) {
            drawRadiusCircle(marker.getPosition(), radius);
        }
    }

    @Override
    protected void initListener() {
        // Picking a tip sets selectedPoint and address from it; a tip without coordinates is
        // instead forward-geocoded within the fix's city. location is non-null here because tips
        // are only requested once a fix is stored.
        search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedPoint = tips.get(i).getPoint();
                address = tips.get(i).getName();
                // Suppresses the suggestion search that setText on the next line triggers; keyword
                // must be set before moveToPoint, or the map would not move.
                searchEnabled = false;
                map_search.setText(tips.get(i).getName());
                keyword = tips.get(i).getName();
                if (selectedPoint == null) {
                    GeocodeQuery query = new GeocodeQuery(address, location.getCity());
                    geocodeSearch.getFromLocationNameAsyn(query);
                } else {
                    moveToPoint(tips.get(i).getPoint());
                }
                // Clears and hides the list; tvAddressInput shows the tip name even before a
                // geocoded point arrives.
                tips.clear();
                adapter.notifyDataSetChanged();
                search_list.setVisibility(View.GONE);
                tvAddressInput.setText(address);
            }
        });

        map_search.addTextChangedListener(new TextWatcher() {

            // Shows a result only while searchEnabled; otherwise it drops this one result and
            // re-arms, so one response after a tip click is skipped. resultCode is not checked.
            private void updateTips(List<Tip> list, int resultCode) {
                // 选中提示项后设置文字引起的这一次搜索结果不显示
                if (searchEnabled) {
                    tips.clear();
                    tips.addAll(list);
                    Log.d("zw--", tips.size() + "*********");
                    adapter.notifyDataSetChanged();
                    search_list.setVisibility(View.VISIBLE);
                } else {
                    searchEnabled = true;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Each edit sends an async tip request for the whole text, with an empty city and the
            // city limit on; nothing is sent before the first location is stored.
            public void afterTextChanged(Editable s) {
                if (location == null) {
                    return;
                }
                InputtipsQuery inputquery = new InputtipsQuery(map_search.getText().toString(), "");
                inputquery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(MapActivity.this, inputquery);
                inputTips.setInputtipsListener((list, resultCode) -> updateTips(list, resultCode));
                inputTips.requestInputtipsAsyn();
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        });
    }


    /**
     * Releases the map view and the location client, and drops pending handler work so the delayed
     * runnable or first-fix message cannot run after destruction.
     */
    @Override
    protected void onDestroy() {       //通过在生命周期方法中实现相应生命周期来让地图执行相应生命周期。
        super.onDestroy();
        mapview.onDestroy();
        if (locationClient != null)
            locationClient.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();

    }

    /**
     * Reapplies navigation and status bar styling on every resume and forwards the lifecycle call
     * to the map view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        mapview.onResume();
    }

    /**
     * Forwards saved state to the map view; this overload also receives a PersistableBundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mapview.onSaveInstanceState(outState);
    }

}
