/*
 * Plain holder for one feed item: a parser fills it through the setters, one for each child
 * element named by the constants, and readers get the values back unchanged. Nothing is checked or
 * converted here.
 */
package com.brateno.model;

/**
 * One item of the feed. The constants are the feed's element names: a root element holding one
 * child element for each field.
 */
public class WallpaperItem {
	public static final String ROOT_ELEMENT = "item";
	public static final String ID = "id";
	public static final String TYPE = "type";
	public static final String TICKER = "ticker";
	public static final String TITLE = "title";
	public static final String TEXT = "text";
	public static final String URL = "url";
	/**
	 * The text of this element goes into imageUrl, not into a field named image.
	 */
	public static final String IMAGE = "image";

	/** The only type that is shown as a notification. */
	public static final String TYPE_IMAGE = "image";

	/**
	 * Each field stays null while the feed lacks its element, and the getters return it as it is.
	 */
	private String id;
	private String type;
	private String ticker;
	private String title;
	private String text;
	private String url;
	private String imageUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
