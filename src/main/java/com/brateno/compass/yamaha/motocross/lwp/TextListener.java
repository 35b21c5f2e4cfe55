/*
 * Parser callback registered by parseFeed: when the text element closes, its body becomes the
 * item's text, shown as the notification content.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.sax.EndTextElementListener;

import com.brateno.model.WallpaperItem;

class TextListener implements EndTextElementListener {
	final DataDownloadTask task;
	final WallpaperItem item;
	TextListener(DataDownloadTask task, WallpaperItem item) {
		this.task = task;
		this.item = item;
	}

	@Override
	public void end(String body) {
		item.setText(body);
	}
}
