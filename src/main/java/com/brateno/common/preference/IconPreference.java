/*
 * Preference whose rows are drawn with the icon_preference layout instead of the default one; the
 * two-argument constructor passes a default style of 0.
 */
package com.brateno.common.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.brateno.compass.yamaha.motocross.lwp.R;

public class IconPreference extends Preference {
	
    public IconPreference(Context context, AttributeSet attrs) {
    	this(context, attrs, 0);
    }

    public IconPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutResource(R.layout.icon_preference);
    }	
}
