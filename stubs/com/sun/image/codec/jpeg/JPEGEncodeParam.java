/*
 * Stand-in for the old JDK JPEG codec (com.sun.image.codec.jpeg): the quality of one encoding.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

	float quality = 0.75f;

	public void setQuality(float quality, boolean forceBaseline) {
		this.quality = quality;
	}
}
