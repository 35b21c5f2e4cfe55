/*
 * Parser callback registered by DataDownloadTask.parseFeed: when the id element closes, its text
 * becomes the shared item's id, replacing any earlier value.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.sax.EndTextElementListener;

import com.brateno.model.WallpaperItem;

class IdListener implements EndTextElementListener {
	final DataDownloadTask task;
	final WallpaperItem item;
	IdListener(DataDownloadTask task, WallpaperItem item) {
		this.task = task;
		this.item = item;
	}

	@Override
	public void end(String body) {
		item.setId(body);
	}
}
