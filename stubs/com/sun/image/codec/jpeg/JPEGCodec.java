/*
 * Stand-in for the old JDK JPEG codec (com.sun.image.codec.jpeg), gone since Java 7.
 * Only what ScreenCapture.saveImage calls; the work is handed on to javax.imageio's JPEG writer.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

	public static JPEGImageEncoder createJPEGEncoder(OutputStream dest) {
		return new JPEGImageEncoder(dest);
	}
}
