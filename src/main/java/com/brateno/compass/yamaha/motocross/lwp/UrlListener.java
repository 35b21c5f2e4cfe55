/*
 * Parser callback registered by parseFeed: when the url element closes, its body becomes the
 * item's url, opened when the notification is tapped.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.sax.EndTextElementListener;

import com.brateno.model.WallpaperItem;

class UrlListener implements EndTextElementListener {
	final DataDownloadTask task;
	final WallpaperItem item;
	UrlListener(DataDownloadTask task, WallpaperItem item) {
		this.task = task;
		this.item = item;
	}

	@Override
	public void end(String body) {
		item.setUrl(body);
	}
}
