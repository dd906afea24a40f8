/*
 * A JList that shows the shelf icons. Its model is the DefaultListModel held in
 * TransferableListData, and every change goes through that model. The public methods come in two
 * kinds. The Icon methods load an image from a path and scale it to the cell size. The Mark
 * methods build the image with Superposition and store the path as the icon description. Each kind
 * can append, replace or insert an item, or replace an item with a colour-inverted version.
 */
package cyderio.enotebook;

import java.awt.Image;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JList;

import jp.gr.java_conf.tama.image.filter.ColorMasqueradeFilter;

/** ■クラス説明
 * 戸棚のJListです。
 */

public class ParentImageList extends JList
{

        /**
         * This is the same model object as tfld.pdlm, so anything else holding that
         * TransferableListData sees these changes.
         */
        DefaultListModel parentListModel;
	DragSource dragSource;
	DragSourceListener dragSourceListener;
        TransferableListData transferld;

        /**
         * Two pixels smaller than MainFrame's cell size; for example, an imageSizeX of 64 gives
         * icons 62 wide. It is read once, when the list is created.
         */
        int imageWidth =  MainFrame.imageSizeX - 2;
        int imageHeight = MainFrame.imageSizeY - 2;


	//コンストラクタ
	public ParentImageList(TransferableListData tfld)
	{

		super(tfld.pdlm);
                parentListModel = tfld.pdlm;
		// A row count of -1 with HORIZONTAL_WRAP lets the list fit as many icons per row as its
		// width allows.
		setVisibleRowCount(-1);
                setLayoutOrientation(JList.HORIZONTAL_WRAP);
                transferld = tfld;
	}

        /**戸棚にアイコンを貼り付けます。
         * 引数
         * path : アイコン画像パス
         */
        public void setIcon(String path){
            // The icon gets no description here, unlike the Mark methods, which store the path.
            ImageIcon icon = new ImageIcon(path);
            Image img = icon.getImage();
            img = img.getScaledInstance(imageWidth, imageHeight, Image.SCALE_DEFAULT);
            icon.setImage(img);
            parentListModel.addElement(icon);
        }

        public void setMark(String path){
            Superposition sp = new Superposition();
            ImageIcon icon = new ImageIcon();
            // The Superposition image is stored without the scaling that the Icon methods apply.
            Image img = sp.superposition(path);
            icon.setImage(img);
            icon.setDescription(path);
            parentListModel.addElement(icon);
        }

        /**戸棚のアイテムを変更します。
         * 引数
         * index : 変更するアイテムのインデックスを指定
         * name : 変更するアイテムのオブジェクトを指定
         */
        public void setIcon(int index, Object name){
            // The object's toString value is used as the image file path.
            ImageIcon icon = new ImageIcon(name.toString());
            Image img = icon.getImage();
            img = img.getScaledInstance(imageWidth, imageHeight, Image.SCALE_DEFAULT);
            icon.setImage(img);

            // This replaces the item at index. An index outside the model makes set throw.
            parentListModel.set(index, icon);
        }

        public void setMark(int index, Object name){
            Superposition sp = new Superposition();
            ImageIcon icon = new ImageIcon();
            Image img = sp.superposition(name.toString());
            icon.setImage(img);
            icon.setDescription(name.toString());
            parentListModel.set(index, icon);
        }

        /**戸棚にアイテムを挿入します。
         * 引数
         * index : 挿入するアイテムの位置を指定
         * name : 変更するアイテムのオブジェクトを指定
         */
        public void setInsertIcon(int index, Object name){
            // add shifts the item at index and everything after it one place later; an index equal
            // to the model size appends.
            ImageIcon icon = new ImageIcon(name.toString());
            Image img = icon.getImage();
            img = img.getScaledInstance(imageWidth, imageHeight, Image.SCALE_DEFAULT);
            icon.setImage(img);

            parentListModel.add(index, icon);
        }

        public void setMarkInsertIcon(int index, Object name){
            Superposition sp = new Superposition();
            ImageIcon icon = new ImageIcon();
            Image img = sp.superposition(name.toString());
            icon.setImage(img);
            icon.setDescription(name.toString());
            parentListModel.add(index, icon);
        }

        /**戸棚にあるアイテムの画像を反転します。
         * 引数
         * index アイテムのインデックスを指定
         */
        public void setInvertIcon(int index, Object name){
            ImageIcon icon = new ImageIcon(name.toString());
            Image img = icon.getImage();
            img = img.getScaledInstance(imageWidth, imageHeight, Image.SCALE_DEFAULT);
            // The scaled image goes through ColorMasqueradeFilter's reverse-colour filter to give
            // the inverted look.
            ImageFilter imgf = ColorMasqueradeFilter.getReverseColorFilter();
            ImageProducer ip = new FilteredImageSource( img.getSource(), imgf );
            // A new JFrame is created on every call, only to turn the filtered producer into an
            // Image.
            JFrame frame = new JFrame();
            Image i = frame.createImage(ip);
            icon.setImage(i);
            parentListModel.set(index, icon);
        }

        public void setMarkInvertIcon(int index, Object name){
            Superposition sp = new Superposition();
            ImageIcon icon = new ImageIcon();
            Image img = sp.superposition(name.toString());
            // The filter is applied to the unscaled Superposition image.
            ImageFilter imgf = ColorMasqueradeFilter.getReverseColorFilter();
            ImageProducer ip = new FilteredImageSource( img.getSource(), imgf );
            JFrame frame = new JFrame();
            Image i = frame.createImage(ip);
            icon.setImage(i);
            icon.setDescription(name.toString());
            parentListModel.set(index, icon);
        }

        /**戸棚にあるアイテムを削除します。
         * 引数
         * selectIndex 削除するアイテムの位置を指定
         */
        public void deleteIcon(int selectIndex){
            try{
                // -1, which is the selected index when nothing is selected, is skipped. An index
                // past the end is caught below and only printed.
                if(selectIndex != -1){
                    System.out.println("del before " + selectIndex);
                    parentListModel.remove(selectIndex);
                    System.out.println("del after " + selectIndex);
                }
            }catch(java.lang.ArrayIndexOutOfBoundsException e){
                System.out.println("例外 : "+ e.getMessage());
            }
        }

}
