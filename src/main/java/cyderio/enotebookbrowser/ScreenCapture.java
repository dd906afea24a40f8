/*
 * Grabs screen pixels with an AWT Robot and saves them as JPEG. captureFrame records the browser
 * window's current on-screen bounds into imageFrame, and saveImage encodes that image, so
 * captureFrame must run first; capture and getImage use the separate full-screen rect and image.
 */
package cyderio.enotebookbrowser;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ScreenCapture {

    Robot robot;
    Rectangle rect;
    Rectangle rectFrame;
    BufferedImage image;
    BufferedImage imageFrame;
    BrowserFrame frame;


    ScreenCapture(BrowserFrame fr) {

        frame = fr;

        // If no Robot can be made, the program exits with status -1, since nothing here works
        // without one.
        try {
            robot = new Robot();
            Toolkit tk = Toolkit.getDefaultToolkit();
            Dimension screenSize = tk.getScreenSize();
            rect = new Rectangle(0, 0, (int) screenSize.getWidth(),
                    (int) screenSize.getHeight());
        }
        catch (AWTException e) {
            e.printStackTrace();
            System.exit(-1);
        }
    }

    public void setRect(Rectangle rect) {
        this.rect = rect;
    }

    public Rectangle getRect() {
        return rect;
    }

    public void capture() {
        image = robot.createScreenCapture(rect);
    }

    public void captureFrame() {

        // getLocationOnScreen requires the frame to be showing on screen; the rectangle covers the
        // whole window, including its title bar and borders.
        Point startFrameLocation = frame.getLocationOnScreen();

        Dimension frameSize = frame.getSize();

        rectFrame = new Rectangle( startFrameLocation.x, startFrameLocation.y,
                                  frameSize.width, frameSize.height );

        imageFrame = robot.createScreenCapture( rectFrame );

    }

    public BufferedImage getImage() {
        return image;
    }

    public void saveImage(File outfile) {

        try ( FileOutputStream fo = new FileOutputStream(outfile) ) {

            BufferedOutputStream bo = new BufferedOutputStream(fo);
            JPEGImageEncoder jpegImageEncoder =
                    JPEGCodec.createJPEGEncoder(bo);
            JPEGEncodeParam encodeParam =
                    jpegImageEncoder.getDefaultJPEGEncodeParam(
                    imageFrame);
            // Quality 0.7 on the encoder's 0 to 1 scale; false leaves baseline JPEG unforced.
            encodeParam.setQuality(0.7f, false);

            jpegImageEncoder.encode(imageFrame, encodeParam);

            // Closing bo flushes the buffered JPEG bytes into fo before try-with-resources closes
            // fo.
            bo.close();

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
