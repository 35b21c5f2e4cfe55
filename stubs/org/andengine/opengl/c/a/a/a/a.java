/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.opengl.c.a.a.a;

import java.io.DataInputStream;
import java.io.IOException;

import android.content.res.AssetManager;

/**
 * Image source read from an asset: its size, taken from the PNG header.
 */
public class a {
	private final int width;
	private final int height;

	private a(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Opens the asset at the path; a missing asset fails. */
	public static a a(AssetManager assets, String path) {
		try {
			DataInputStream in = new DataInputStream(assets.open(path));
			try {
				// PNG signature (8 bytes), IHDR length and type (8 bytes), then width and height
				in.skipBytes(16);
				// Reads the size straight from the PNG header, so an image in any other format the
				// library accepts gets a wrong size here.
				return new a(in.readInt(), in.readInt());
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + path, e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
