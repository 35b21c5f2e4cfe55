/*
 * Parser callback registered by parseFeed: when the title element closes, its body becomes the
 * item's title, shown as the notification title.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.sax.EndTextElementListener;

import com.brateno.model.WallpaperItem;

class TitleListener implements EndTextElementListener {
	final DataDownloadTask task;
	final WallpaperItem item;
	TitleListener(DataDownloadTask task, WallpaperItem item) {
		this.task = task;
		this.item = item;
	}

	@Override
	public void end(String body) {
		item.setTitle(body);
	}
}
