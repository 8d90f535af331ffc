/*
 * Estimates speed, altitude and bearing from sensor events into fields that the getters read at
 * any time. initListener starts the events and clear stops them.
 */
package com.obnofen.api.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Speed, altitude and bearing from the device's sensors: the speed follows the linear acceleration
 * and falls to 0 when the device rests, the altitude comes from the air pressure, the bearing
 * (degrees from north) from the rotation vector.
 */
public class SensorUtil implements SensorEventListener {
	/**
	 * A type the device lacks is skipped, and its value stays 0.
	 */
	private static final int[] TYPES = {Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_PRESSURE, Sensor.TYPE_ROTATION_VECTOR};
	private SensorManager mManager;
	private float speed;
	private float altitude;
	private float bearing;
	private long lastTime;

	public SensorUtil(Context context) {
		mManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Registers this object for each available sensor at the normal delay.
	 */
	public void initListener() {
		for (int type : TYPES) {
			Sensor sensor = mManager.getDefaultSensor(type);
			if (sensor != null) {
				mManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
			}
		}
	}

	public void clear() {
		// Removes this listener from every sensor it was registered on.
		mManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] v = event.values;
		switch (event.sensor.getType()) {
		case Sensor.TYPE_LINEAR_ACCELERATION:
			// Magnitude of the linear acceleration in m/s², with the direction dropped.
			float a = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
			// 静止时（加速度很小）速度归零
			if (a < 0.2f) {
				// Because only the magnitude is added below, this reset is the only way the speed
				// goes down.
				speed = 0;
			} else if (lastTime != 0) {
				// Event timestamps are in nanoseconds; for example, a = 1.5 over 0.2 s adds 0.3
				// m/s.
				speed += a * (event.timestamp - lastTime) / 1e9f;
			}
			// Updated even on a reset, so the next interval starts from this sample.
			lastTime = event.timestamp;
			break;
		case Sensor.TYPE_PRESSURE:
			// Pressure in hPa is turned into metres against the standard sea-level pressure.
			altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, v[0]);
			break;
		case Sensor.TYPE_ROTATION_VECTOR:
			float[] rotation = new float[9];
			float[] orientation = new float[3];
			// Builds the 3×3 rotation matrix whose first orientation angle is the azimuth in
			// radians.
			SensorManager.getRotationMatrixFromVector(rotation, v);
			SensorManager.getOrientation(rotation, orientation);
			// Maps -π..π to 0..360°; for example, -90° becomes 270°.
			bearing = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
			break;
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public float getSpeed() {
		return speed;
	}

	public float getAltitude() {
		return altitude;
	}

	public float getBearing() {
		return bearing;
	}
}
