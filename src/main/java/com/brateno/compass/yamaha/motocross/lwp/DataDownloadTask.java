/*
 * Runs the feed download off the main thread: downloadAndStore parses the first url into a
 * WallpaperItem, asks the service whether it is complete, loads the optional image and passes both
 * to showIfNew. It returns true only when a complete item was handed on.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.sax.RootElement;
import android.util.Xml;

import com.brateno.model.WallpaperItem;
import com.brateno.util.BitmapLoader;

import java.io.InputStream;
import java.net.URL;

class DataDownloadTask extends AsyncTask<URL, String, Boolean> {
	final DataDownloadService service;
	DataDownloadTask(DataDownloadService service) { 
		this.service = service; 
	}
	
	/**
	 * Each listener fills one field of the shared item when its child element closes. An I/O or
	 * parse error keeps the fields read so far, and yields an empty item if the stream never
	 * opened.
	 */
	private WallpaperItem parseFeed(URL url) {
		WallpaperItem item = new WallpaperItem();
		
		try {
			RootElement root = new RootElement(WallpaperItem.ROOT_ELEMENT);
			root.getChild(WallpaperItem.ID).setEndTextElementListener(new IdListener(this, item));
			root.getChild(WallpaperItem.TYPE).setEndTextElementListener(new TypeListener(this, item));
			root.getChild(WallpaperItem.TICKER).setEndTextElementListener(new TickerListener(this, item));
			root.getChild(WallpaperItem.TITLE).setEndTextElementListener(new TitleListener(this, item));
			root.getChild(WallpaperItem.TEXT).setEndTextElementListener(new TextListener(this, item));
			root.getChild(WallpaperItem.URL).setEndTextElementListener(new UrlListener(this, item));
			root.getChild(WallpaperItem.IMAGE).setEndTextElementListener(new ImageListener(this, item));
			InputStream in = url.openStream();
			try {
				Xml.parse(in, Xml.Encoding.UTF_8, root.getContentHandler());
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// let's go on anyway
		}
		return item;
	}

	/** 
	 * Must be run in background
	 */
	protected Boolean downloadAndStore(URL... urls) {
		try {
			URL url = urls[0];
			if (url != null) { 
				WallpaperItem item = parseFeed(url);
				if (service.isComplete(item)) {
					Bitmap iconBitmap = null;

					// If BitmapLoader.load throws, the catch below returns false and no
					// notification is shown.
					if (item.getImageUrl() != null) {
						iconBitmap = BitmapLoader.load(item.getImageUrl());
					}
					
					service.showIfNew(item, iconBitmap);					
					return true;
				}
			}
		} catch (Exception e) {
			// any failure counts as no result
		}
		return false;
	}

	@Override
	protected Boolean doInBackground(URL... urls) {
		return downloadAndStore(urls);
	}
}
