/*
 * Parser callback registered by parseFeed: when the type element closes, its body becomes the
 * item's type, which showIfNew compares with TYPE_IMAGE.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.sax.EndTextElementListener;

import com.brateno.model.WallpaperItem;

class TypeListener implements EndTextElementListener {
	final DataDownloadTask task;
	final WallpaperItem item;
	TypeListener(DataDownloadTask task, WallpaperItem item) {
		this.task = task;
		this.item = item;
	}

	@Override
	public void end(String body) {
		item.setType(body);
	}
}
