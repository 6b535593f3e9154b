/*
 * Shows one location read from the intent on an AMap map, together with the device's own position
 * and heading. initUI prepares the map and the orientation sensor, and initData reads the Logis
 * extra. The map's location source calls activate and deactivate, which start and stop a location
 * client; its fixes move mGPSMarker and update the latitude and longitude fields. The first fix
 * triggers addMarker so that both points fit in view, and orientation events rotate mGPSMarker.
 * The sensor listener is registered in onResume and removed through deactivate, which onPause
 * calls.
 */
package com.zalnemex.backstage.module.mycourier.module.common.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.drasavia.lib.utils.ImageLoader;
import com.zalnemex.backstage.R;
import com.zalnemex.backstage.module.commit.base.BaseActivity;
import com.zalnemex.backstage.module.mycourier.module.common.model.Logis;
import com.zalnemex.backstage.utils.HeaderHelper;

import java.util.ArrayList;

public class MultyLocationActivity extends BaseActivity implements
		LocationSource, AMapLocationListener, View.OnClickListener , SensorEventListener{
	private AMap aMap;
	private MapView mapView;
	private OnLocationChangedListener mListener;
	private Marker mMarker;
	private Marker mGPSMarker;
	AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	private static final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 1;
	private Logis mLocationInfo;
	private Sensor mSensor;
	private SensorManager mSensorManager;
	/**
	 * lastTime and TIME_SENSOR limit applied sensor updates to one per 100 ms, and mAngle keeps
	 * the last heading that was applied to the marker.
	 */
	private long lastTime=0;
	private final int TIME_SENSOR=100;
	private float mAngle;
	
	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_multy_location);
		
		HeaderHelper.setTitle(this, R.id.header_middle_title, R.string.express_address);
		HeaderHelper.initMenu(this, R.id.header_left_iv,R.drawable.common_back_selector);
		HeaderHelper.setClickListener(this, R.id.header_left_iv, this);
		
		mapView = (MapView)findViewById(R.id.map);
		// The MapView must receive onCreate before getMap is used, and its other lifecycle calls
		// are forwarded in the overrides below.
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		
		mSensorManager =(SensorManager) getSystemService(SENSOR_SERVICE);
		// TYPE_ORIENTATION gives the device heading in degrees as values[0], which onSensorChanged
		// reads.
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

		aMap = mapView.getMap();
		setUpMap();
		// The my-location button re-adds the target marker and refits the view; it does nothing
		// until the intent's Logis has been read.
		findViewById(R.id.fl_mylocation).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mLocationInfo != null) {
							addMarker(mLocationInfo);
						}

					}
				});
	}


	@Override
	public void initData(Bundle savedInstanceState) {
		// The Logis arrives as a serializable extra under logisinfo; when it is absent, the labels
		// keep their layout text and no target marker is ever added.
		mLocationInfo=(Logis)getIntent().getSerializableExtra("logisinfo");
		if(mLocationInfo!=null){
			((TextView)findViewById(R.id.tv_name)).setText(mLocationInfo.getName());
			((TextView)findViewById(R.id.tv_address)).setText(mLocationInfo.getAddress());
		}
		
	}
	
	/**
	 * Last fix from onLocationChanged; both stay 0 until the first fix arrives, and addMarker and
	 * onLocationChanged treat 0, 0 as no fix yet.
	 */
	double latitude, longitude;
	/**
	 * Adds the passed point and, once a fix exists, an invisible marker at the last fix, so that
	 * addMarkers with true frames both in view. The locals shadow the fields, and this. selects the last fix.
	 * parseDouble throws on a null or non-numeric coordinate. Each call adds new markers, and
	 * earlier ones stay on the map.
	 */
	private void addMarker(Logis locationinfo) {
			double latitude=Double.parseDouble(locationinfo.getLatitude());
			double longitude=Double.parseDouble(locationinfo.getLongitude());
			MarkerOptions markerOption = new MarkerOptions();
			final LatLng mCurrentLatLng = new LatLng(latitude, longitude);
			markerOption.setFlat(true).draggable(true).position(mCurrentLatLng)
					.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
							.decodeResource(getResources(),
									R.drawable.coordinate)));

			ArrayList<MarkerOptions> markerOptionlst = new ArrayList<MarkerOptions>();
			markerOptionlst.add(markerOption);

			MarkerOptions markerOption1 = new MarkerOptions();
			final LatLng mCurrentLatLng1 = new LatLng(this.latitude,
					this.longitude);
			markerOption1
					.setFlat(true)
					.draggable(true)
					.position(mCurrentLatLng1)
					.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
									getResources(), R.drawable.transparent)));
			if (this.latitude != 0 || this.longitude != 0) {
				markerOptionlst.add(markerOption1);
			}
			aMap.addMarkers(markerOptionlst, true);
	}
		
	/**
	 * mGPSMarker is added without a position and anchored at its icon's centre so it can rotate in
	 * place. The built-in location dot, circle and fill are made transparent, so only this marker
	 * shows the device.
	 */
	private void setUpMap() {
		mGPSMarker=aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.userlocation))).anchor(0.5f, 0.5f).setFlat(true));
		
		MyLocationStyle myLocationStyle=new MyLocationStyle();
		myLocationStyle.strokeColor(getResources().getColor(R.color.transparent));
		myLocationStyle.radiusFillColor(getResources().getColor(R.color.transparent));
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.transparent));
		UiSettings uiSettings = aMap.getUiSettings();
		aMap.setMyLocationStyle(myLocationStyle);
		// Registering this class as the location source lets the map call activate and deactivate
		// to start and stop fixes.
		aMap.setLocationSource(this);// 设置定位监听
		uiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，
		aMap.setMyLocationType(2);// 设置定位的类型
		uiSettings.setZoomControlsEnabled(false);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		// The sensor is registered here and unregistered inside deactivate, so onResume and
		// onPause keep the pair balanced.
		registerSensorListener();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// deactivate also stops the location client and the sensor listener, so no fixes or sensor
		// events arrive while paused.
		deactivate();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	/**
	 * 定位成功后回调函数
	 */
	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		// Fixes are dropped once deactivate has cleared mListener, so a late callback does not
		// move the markers.
		if (mListener != null && aLocation != null) {
			mListener.onLocationChanged(aLocation);// 显示系统小蓝点
			 LatLng mCurrentLatLng = new
			 LatLng(aLocation.getLatitude(),aLocation.getLongitude());
			 mGPSMarker.setPosition(mCurrentLatLng);
			// firstFix must be computed before the fields are overwritten. For example, fields at
			// 0, 0 and a fix at 30.5, 114.3 give true, so addMarker runs once and includes the
			// fix, while later fixes only move mGPSMarker.
			boolean firstFix = latitude == 0 && longitude == 0;
			latitude = aLocation.getLatitude();
			longitude = aLocation.getLongitude();
			if (firstFix && mLocationInfo != null) {
				addMarker(mLocationInfo);
			}
		}
	}

	/**
	 * 定位初始化
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		mListener = listener;
		// mLocationOption doubles as the started flag: a second activate while running only swaps
		// the listener, and deactivate sets it back to null.
		if (mLocationOption == null) {
			mLocationOption = new AMapLocationClientOption();
			mlocationClient = new AMapLocationClient(this);
			mlocationClient.setLocationListener(this);
			// 设置定位间隔
			mLocationOption.setInterval(2000);
			mlocationClient.setLocationOption(mLocationOption);
			mlocationClient.startLocation();
		}
	}

	/**
	 * 定位销毁
	 */
	@Override
	public void deactivate() {
		mListener = null;
		if (mLocationOption != null) {
			// The client is stopped and released. The next activate creates a new one.
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
		}
		mLocationOption = null;
		unRegisterSensorListener();
	}
	
	//注册传感器监听器
	public void registerSensorListener() {
		
		mSensorManager.registerListener(this,mSensor,SensorManager.SENSOR_DELAY_FASTEST);
	}
	
	//取消传感器监听器
	public void unRegisterSensorListener() {
		
		mSensorManager.unregisterListener(this, mSensor);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Events within 100 ms of the last applied rotation are skipped; lastTime moves only when
		// the marker rotates, so ignored events do not extend the wait.
		if(System.currentTimeMillis()-lastTime<TIME_SENSOR){
            return;
		}
		
		switch (event.sensor.getType()) {
		   case Sensor.TYPE_ORIENTATION: {
			 final float x = event.values[0];
			 
			 // Adds the screen rotation to the heading and folds the result into -180..180. For
			 // example, 300 with rotation -90 gives 210 and then -150, and 350 with rotation 90
			 // gives 80.
			 float diff =(x+getScreenRotationOnPhone(this))%360;
			 float angle=diff;
			 if (angle > 180.0F)
                 angle -= 360.0F;
			 else if (angle < -180.0F)
                angle += 360.0F;
			 // Compares against the last applied angle, not the last event, so a slow drift is
			 // applied once it totals 5 degrees.
			 if(Math.abs(mAngle-angle)<5.0F){
				//防抖动 
                return;
             }
			 mAngle=angle;
			 if(mGPSMarker!=null){
				 mGPSMarker.setRotateAngle(-mAngle);
			 }
			 lastTime=System.currentTimeMillis();
			 break;
		   }
		}	
	}
	
	/**
	 * Maps the display rotation to the degrees added to the heading; 270 is returned as -90, and
	 * any unrecognised rotation counts as 0.
	 */
	public static int getScreenRotationOnPhone(Context context) {  
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();  
 
        switch (display.getRotation()) {  
            case Surface.ROTATION_0:  
                return 0;  
 
            case Surface.ROTATION_90:  
                return 90;  
 
            case Surface.ROTATION_180:  
                return 180;  
 
            case Surface.ROTATION_270:  
                return -90;  
        }  
        return 0;  
    } 


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_iv:
				finish();
			break;
		}
		
	}
	
	/**
	 * Fills an info-window view for a marker. The badge shows the Logis image or is hidden when
	 * there is none, a null title becomes empty text, and a null snippet leaves the snippet view's
	 * existing text.
	 */
	public void render(Marker marker, View view) {
		ImageView badge = ((ImageView) view.findViewById(R.id.badge));
		if(mLocationInfo!=null && !TextUtils.isEmpty(mLocationInfo.getImg())){
			ImageLoader.display(this,mLocationInfo.getImg() , badge);
		}else{
			badge.setVisibility(View.GONE);
		}
		String title = marker.getTitle();
		TextView titleUi = ((TextView) view.findViewById(R.id.title));
		if (title != null) {
			titleUi.setText(title);
		} else {
			titleUi.setText("");
		}
		String snippet = marker.getSnippet();
		TextView tv_snippet = ((TextView) view.findViewById(R.id.snippet));
		if (snippet != null) {
			tv_snippet.setText(snippet);
		}
	}

}
