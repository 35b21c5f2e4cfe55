/*
 * Parser callback registered by parseFeed: when the ticker element closes, its body becomes the
 * item's ticker, used as the notification ticker text.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.sax.EndTextElementListener;

import com.brateno.model.WallpaperItem;

class TickerListener implements EndTextElementListener {
	final DataDownloadTask task;
	final WallpaperItem item;
	TickerListener(DataDownloadTask task, WallpaperItem item) {
		this.task = task;
		this.item = item;
	}

	@Override
	public void end(String body) {
		item.setTicker(body);
	}
}
