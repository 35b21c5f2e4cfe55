/*
 * Parser callback registered by parseFeed: when the image element closes, its text becomes the
 * item's image url, later loaded as the notification icon.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.sax.EndTextElementListener;

import com.brateno.model.WallpaperItem;

class ImageListener implements EndTextElementListener {
	final DataDownloadTask task;
	final WallpaperItem item;
	ImageListener(DataDownloadTask task, WallpaperItem item) {
		this.task = task;
		this.item = item;
	}

	@Override
	public void end(String body) {
		item.setImageUrl(body);
	}
}
