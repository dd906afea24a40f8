/*
 * Redraws every icon each time the list selection changes: selected icons are drawn inverted and
 * the rest are drawn normally. For each item it asks Check_ParentChild about the item's state.txt,
 * and a non-empty result picks the marked Superposition image instead of the plain file image.
 */
package cyderio.enotebook;

import java.io.File;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;


public class ListSelection implements ListSelectionListener{
    DefaultListModel listModel;
    ImageList imageList;
    MainFrame frame;
    boolean flag = true;

    Check_ParentChild check_pc;

    public ListSelection(MainFrame fr, DefaultListModel dlm, ImageList il) {
        frame = fr;
        listModel = dlm;
        imageList = il;

        check_pc = new Check_ParentChild();
    }

    public void valueChanged(ListSelectionEvent e){
        try{
            int len = listModel.getSize();

            System.out.println("listModel.getSize = " + len);
            if(len > 0){
                for(int i = 0; i < len; i++){
                    // The element's toString() is its file path, which each ImageList setter
                    // keeps, so each pass can derive it again.
                    String path = listModel.get(i).toString();
                    if (imageList.isSelectedIndex(i)){
                        System.out.println("ListSelection isSelectedIndex[" + i + "]    = " + listModel.get(i));
                        String fpath = MainFrame.presentPath;

                        // For example, a presentPath ending in "xml/" and ".../0003.jpg" give
                        // ".../xml/0003/state.txt".
                        Vector vec_name = check_pc.check_parentChild(fpath + path.substring(path.length() - 8, path.length() - 4) + File.separator + "state.txt");

                        if(vec_name.isEmpty() ){
                            // The icon is replaced in place with set, so the list keeps its length
                            // and indices.
                            imageList.setInvertIcon(i, listModel.get(i));
                        }else{
                            imageList.setMarkInvertIcon(i, listModel.get(i));

                        }

                    }else{
                        System.out.println("isNotSelectedIndex[" + i + "] = " + listModel.get(i));
                        String fpath = MainFrame.presentPath;

                        Vector vec_name = check_pc.check_parentChild(fpath + path.substring(path.length() - 8, path.length() - 4) + File.separator + "state.txt");


                        if(vec_name.isEmpty() ){
                            imageList.setIcon(i, listModel.get(i));
                        }else{
                            imageList.setMark(i, listModel.get(i));
                        }
                    }
                }
            }
        }catch(ArrayIndexOutOfBoundsException ex){
            // An index that goes out of range during the pass is logged, and the remaining items
            // are not redrawn.
            System.out.println("ArrayIndexOutOfBoundsException:" + ex.getMessage());
        }
    }
}
