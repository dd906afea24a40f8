/*
 * Stand-in for the ColorMasqueradeFilter image filter library, which no registry serves.
 * Only getReverseColorFilter(), which ImageList and ParentImageList use to draw selected
 * thumbnails inverted.
 */
package jp.gr.java_conf.tama.image.filter;

import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;

public class ColorMasqueradeFilter extends RGBImageFilter {

	public ColorMasqueradeFilter() {
		canFilterIndexColorModel = true;
	}

	// 赤・緑・青を反転し、アルファはそのまま残す
	public int filterRGB(int x, int y, int rgb) {
		return (rgb & 0xff000000) | (~rgb & 0x00ffffff);
	}

	public static ImageFilter getReverseColorFilter() {
		return new ColorMasqueradeFilter();
	}
}
