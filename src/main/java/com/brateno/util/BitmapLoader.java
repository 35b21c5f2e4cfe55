/*
 * Opens the address with URL.openStream, decodes the whole stream into a Bitmap, and closes the
 * stream even when decoding throws.
 */
package com.brateno.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from an address.
 */
public class BitmapLoader {
	/**
	 * Returns the decoded image at the address, or null when it is not an image.
	 */
	public static Bitmap load(String url) throws IOException {
		// Any scheme that java.net.URL handles works here, file: included; an unparsable address
		// throws MalformedURLException.
		InputStream in = new URL(url).openStream();
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
}
