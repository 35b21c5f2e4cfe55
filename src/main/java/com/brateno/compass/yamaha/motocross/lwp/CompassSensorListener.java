/*
 * Feeds accelerometer and magnetometer events into one smoothing filter and computes the compass
 * heading from the latest smoothed pair on each event. It then offsets that heading for the
 * current screen orientation and tells the compass how far to rotate. The filtered vectors are
 * kept between events, so the heading settles over many readings rather than following each raw
 * sample.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class CompassSensorListener implements SensorEventListener
{
	final CompassWallpaperService service;

	private float[] gravity;
	private float[] geomagnetic;
	private float azimuth;
	
	CompassSensorListener(CompassWallpaperService service)
	{
		this.service = service;
		gravity = new float[3];
		geomagnetic = new float[3];
		azimuth = 0;
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		try
		{
			// Low-pass filter factor for the raw sensor readings
			final float alpha = 0.97f;
			// Both sensors deliver to this one listener, so the shared vectors are updated and
			// read under one lock.
			synchronized (this)
			{
				if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) 
				{
					// Each reading contributes only 3%: starting from 0, a steady 9.8 gives 0.294
					// after one event and approaches 9.8 only over many events.
					gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
					gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
					gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];
				}
				if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
				{
					geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0];
					geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1];
					geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2];
				}
				// This runs after either sensor's event, using the newest smoothed value of the
				// other sensor.
				float R[] = new float[9];
				float I[] = new float[9];
				// While both vectors are still near zero at startup, or the device is in free
				// fall, this returns false and no rotation is applied.
				boolean success = SensorManager.getRotationMatrix(R, I, gravity, geomagnetic);
				
				if (success)
				{
					float orientation[] = new float[3];
					SensorManager.getOrientation(R, orientation);
					azimuth = (float) Math.toDegrees(orientation[0]);
					// The radians-to-degrees result lies in -180..180; this shifts it into 0..360,
					// so -90 becomes 270.
					azimuth = (azimuth + 360)%360;
					if (service.compass!=null)
					{
						float rotationValue = 0;
						// A portrait result matches no case and keeps the offset at 0.
						switch(service.getScreenOrientation())
						{
							
							case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
							{
								rotationValue = -90f;
								break;
							}
							case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
							{
								rotationValue = 90f;
								break;
							}
							case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
							{
								rotationValue = 180f;
								break;
							}
							
						}

						// The heading is negated so the dial turns against the device: in
						// landscape, a heading of 30 gives -90 - 30 = -120.
						service.compass.rotateCompass(rotationValue-azimuth);
					}					
				}
				
			}
		}
		catch (Exception e)
		{
		}
		
	}
	
	
}
