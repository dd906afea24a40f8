/*
 * Overlays a parent-marker picture on a thumbnail image and returns the blended result.
 * superposition loads both images, scales them to the thumbnail size less two pixels, waits for
 * them with a MediaTracker, then blendImage mixes their pixels; the Canvas supplies the toolkit,
 * image observer and createImage.
 */
package cyderio.enotebook;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class Superposition
	extends Canvas{

	int imageWidth ;
	int imageHeight;

	public Superposition()
	{
		imageWidth  = MainFrame.imageSizeX - 2;
		imageHeight = MainFrame.imageSizeY - 2;
	}


	// サムネイル画像に親子関係を示す画像を重畳する
	public  Image superposition(String path_under)
	{
		{
			// 初期イメージの読み込み
			System.out.println("path_under : " + path_under);

			Image image1 = getToolkit().getImage(path_under);
			image1 = image1.getScaledInstance(imageWidth,imageHeight,Image.SCALE_DEFAULT);


			// 上に重ねるイメージの読み込み
			Image image2 = getToolkit().getImage(MainFrame.imagePath + "mark(Parent)"
																																	 +	".gif");
			image2 = image2.getScaledInstance(imageWidth,imageHeight,Image.SCALE_DEFAULT);


			// イメージIDを設定
			// イメージの読み込みが完了するまでブロックされる
			MediaTracker mt = new MediaTracker(this);
			mt.addImage(image1, 0);
			mt.addImage(image2, 0);
			try{
				// Waiting matters because getWidth and getHeight in blendImage return -1 for an
				// image still loading.
				mt.waitForAll();
			}catch(InterruptedException ex){ex.printStackTrace();}

			// ９９％の透明度で重ね合わせ
			return blendImage(image1, image2, 0.99);
		}
	}


	/**
	 *  画像処理 : 画像Aと画像Bを透明度tpで合成する
	 */
	public Image blendImage(Image imageUnder,
                          Image imageOver,
                          double tp)
	{
		// 画像が無いときの例外処理
		if(imageUnder == null) return null;
		// Null or out-of-range inputs return one image unblended; tp is the weight given to the
		// overlay.
		if(imageOver  == null) return imageUnder;

		// 透明度が不適切な時の例外処理
		if(tp <= 0.0) return imageUnder;
		if(tp >= 1.0) return imageOver;

		 // Background画像のサイズ
		int width  = imageUnder.getWidth(this);
		int height = imageUnder.getHeight(this);

		// 画像をピクセルの配列にする.
		// 画像AをimageUnderにして, 画像Bを上に重ねる.
		// Both arrays take the base image's size; the overlay is scaled to the same size in
		// superposition.
		int[] pixelsUnder = new int[width * height];
		PixelGrabber pg = new PixelGrabber(imageUnder, 0, 0, width, height, pixelsUnder, 0, width);
		try{
			pg.grabPixels();
		}catch(InterruptedException ex){
			ex.printStackTrace();
		}

		int[] pixelsOver = new int[width * height];
		pg = new PixelGrabber(imageOver, 0, 0, width, height, pixelsOver, 0, width);
		try{
			pg.grabPixels();
		}catch(InterruptedException ex){
			ex.printStackTrace();
		}

		for(int i = 0; i < width*height; i++)
		{
			//透過色なら補完処理をしない
			int under = pixelsUnder[i];
			int over  = pixelsOver[i];
			// Only pixels with nonzero overlay alpha are mixed; fully transparent overlay pixels
			// keep the base pixel, alpha included. Beyond that test the overlay alpha plays no
			// part in the weight.
			if((over & 0xff000000) != 0)
			{
				// Background の R, G, B を得る
				double ur = (pixelsUnder[i]&0x00ff0000) >> 16;
				double ug = (pixelsUnder[i]&0x0000ff00) >> 8 ;
				double ub = (pixelsUnder[i]&0x000000ff);

				// Foreground の R, G, B を得る
				double or = (pixelsOver[i] &0x00ff0000) >> 16;
				double og = (pixelsOver[i] &0x0000ff00) >> 8 ;
				double ob = (pixelsOver[i] &0x000000ff);

				// 新しい RGB情報を得る
				int nr = (int)(ur * (1.0 - tp) + or * tp);
				int ng = (int)(ug * (1.0 - tp) + og * tp);
				int nb = (int)(ub * (1.0 - tp) + ob * tp);

				//background imageにコピー
				pixelsUnder[i] = 0xff000000 | (nr << 16) | (ng << 8) | (nb);
			}
		}
		// イメージの作成
		return createImage(new MemoryImageSource(width, height, pixelsUnder, 0, width));
	}

}
