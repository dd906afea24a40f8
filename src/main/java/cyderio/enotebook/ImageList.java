/*
 * A Swing list that shows image icons in a horizontally wrapping grid, backed by the
 * DefaultListModel held in a TransferableListData, which also serves as the drag payload. Plain
 * icons are loaded from a file path and scaled to two pixels less than MainFrame's cell size. Mark
 * icons come from Superposition, and the invert variants pass either kind through a
 * colour-reversing filter. Each kind can be appended, replaced at an index or inserted, and each
 * icon's description holds its file path, which other handlers parse from toString().
 */
package cyderio.enotebook;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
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


public class ImageList extends JList implements DragGestureListener{
    DefaultListModel listModel;
    DragSource dragSource;
    DragSourceListener dragSourceListener;
    TransferableListData transferld;
    /**
     * Two pixels smaller than the cell; for example, an imageSizeX of 100 gives 98.
     */
    int imageWidth = MainFrame.imageSizeX - 2;
    int imageHeight = MainFrame.imageSizeY - 2;

    public ImageList(TransferableListData tfld) {
        super(tfld.cdlm);
        listModel = tfld.cdlm;
        // A row count of -1 with HORIZONTAL_WRAP lets the list fit as many icons per row as its
        // width allows.
        setVisibleRowCount(-1);
        setLayoutOrientation(JList.HORIZONTAL_WRAP);
        transferld = tfld;
    }


    public ImageList(TransferableListData tfld, DragSourceListener dragSourceListener){
        this(tfld);
        System.out.println("DragGestureList のコンストラクタ(tfld、dragsourcelistener)");
        dragSource = new DragSource();
        // The recognizer calls dragGestureRecognized on this list, which then starts the drag with
        // the stored listener.
        dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);
        this.dragSourceListener = dragSourceListener;
    }


    public void dragGestureRecognized(DragGestureEvent ev){
            System.out.println("ドラッグ開始");
            try{
                Cursor cursor = DragSource.DefaultMoveDrop;
                // The TransferableListData given at construction is the transferable, and
                // dragSourceListener receives the drag events; a NullPointerException is only
                // logged.
                ev.startDrag(cursor, transferld, dragSourceListener);
            }catch(NullPointerException e){
                System.out.println("e.toString() = " + e.toString());
            }
            System.out.println("ImageList startDrag ドラッグ開始");
    }


    public void setIcon(String path){
        // ImageIcon(String) sets the description to the path, and setImage keeps it, so toString()
        // of the list element still yields the path.
        ImageIcon img = new ImageIcon(path);
        Image image = img.getImage();
        image = image.getScaledInstance(imageWidth, imageHeight, Image.SCALE_DEFAULT);
        img.setImage(image);
        listModel.addElement(img);
    }

    public void setMark(String path){
        Superposition sp = new Superposition();
        ImageIcon img = new ImageIcon();
        Image image = sp.superposition(path);
        img.setImage(image);
        // The description is set explicitly because this icon is not built from a file; without
        // it, toString() would not yield the path that the click and selection handlers parse.
        img.setDescription(path);
        listModel.addElement(img);
    }


    /**
     * Reloads the file named by name's toString(), which must be a file path, as the existing
     * icons' descriptions are, and replaces element i.
     */
    public void setIcon(int i, Object name){
        ImageIcon img = new ImageIcon(name.toString());
        Image image = img.getImage();
        image = image.getScaledInstance(imageWidth, imageHeight, Image.SCALE_DEFAULT);
        img.setImage(image);
        listModel.set(i, img);
    }


    public void setMark(int index, Object name){
        Superposition sp = new Superposition();
        ImageIcon img = new ImageIcon();
        Image image = sp.superposition(name.toString());
        img.setImage(image);
        img.setDescription(name.toString());
        listModel.set(index, img);
    }


    /**
     * Inserts at i, shifting each later icon up by one index.
     */
    public void setInsertIcon(int i, Object name){
        ImageIcon img = new ImageIcon(name.toString());
        Image image = img.getImage();
        image = image.getScaledInstance(imageWidth, imageHeight, Image.SCALE_DEFAULT);
        img.setImage(image);
        listModel.add(i, img);
    }


    public void setMarkInsertIcon(int index, Object name){
        Superposition sp = new Superposition();
        ImageIcon img = new ImageIcon();
        Image image = sp.superposition(name.toString());
        img.setImage(image);
        img.setDescription(name.toString());
        listModel.add(index, img);
    }


    public void setInvertIcon(int i, Object name){
        ImageIcon img = new ImageIcon(name.toString());
        Image image = img.getImage();
        image = image.getScaledInstance(imageWidth, imageHeight, Image.SCALE_DEFAULT);
        ImageFilter imgf = ColorMasqueradeFilter.getReverseColorFilter();
        ImageProducer ip = new FilteredImageSource(image.getSource(), imgf);
        // The new JFrame is used only as a Component to turn the filtered producer back into an
        // Image.
        JFrame f = new JFrame();
        image = f.createImage(ip);
        img.setImage(image);
        listModel.set(i, img);
    }

    public void setMarkInvertIcon(int index, Object name){
        Superposition sp = new Superposition();
        ImageIcon img = new ImageIcon();
        Image image = sp.superposition(name.toString());
        ImageFilter imgf = ColorMasqueradeFilter.getReverseColorFilter();
        ImageProducer ip = new FilteredImageSource(image.getSource(), imgf);
        JFrame f = new JFrame();
        image = f.createImage(ip);
        img.setImage(image);
        img.setDescription(name.toString());
        listModel.set(index, img);
    }

    /**
     * -1, the no-selection index, is skipped; an index past the end throws
     * ArrayIndexOutOfBoundsException, which is logged.
     */
    public void deleteIcon(int selectIndex){
        try{
            if(selectIndex != -1){
                System.out.println("del before " + selectIndex);
                listModel.remove(selectIndex);
                System.out.println("del after " + selectIndex);
            }
        }catch(ArrayIndexOutOfBoundsException e){
            System.out.println("例外 : " + e.getMessage());
        }
    }
}
