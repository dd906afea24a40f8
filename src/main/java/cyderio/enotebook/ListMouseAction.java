/*
 * Handles mouse input on the image list. A double click enters the subdirectory named by the
 * selected icon: it saves the current directory's state, switches MainFrame.presentPath and
 * reloads both lists. A single left click clears the frame's text fields and reads the selected
 * items' XML files for document content, url and title. It then shows the title and text, loads
 * the url into the browser and speaks the text. Press and release open the popup menu on the
 * platform's popup trigger, and each press also passes the selection's XML paths to the popup.
 */
package cyderio.enotebook;

import cyderio.enotebookbrowser.BrowserFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JPopupMenu;


public class ListMouseAction implements MouseListener, MouseMotionListener{
    ImageList imageList;
    ParentImageList parentImageList;
    MainFrame fr;


    Popup popup;
    JPopupMenu pop;
    /**
     * XML paths of the current selection, rebuilt on each press and handed to the popup.
     */
    Vector vector;

    DefaultListModel listModel;
    DefaultListModel parentListModel;

    XmlSax xs;
    ExtractTagContents etc;
    /**
     * The fixed archive root where the upward walk for ancestor titles stops.
     */
    String PATH = "D:" + File.separator + "e-Notebook" + File.separator + "windows" + File.separator +
            "archive" + File.separator + "xml";
    Vector path_vector;

    StateSave ss;

    TextSpeech textspeech;
    TextToSpeech tts;

    Check_ParentChild check_pc;


    public ListMouseAction(MainFrame frame, ImageList il, ParentImageList pil){
        imageList = il;
        parentImageList = pil;
        fr = frame;

        popup = new Popup(imageList, parentImageList, frame);
        pop = popup.popupMenu();
        vector = new Vector();

        listModel = (DefaultListModel)imageList.getModel();
        parentListModel = (DefaultListModel)parentImageList.getModel();

        xs = new XmlSax(fr);
        etc = new ExtractTagContents(fr);
        path_vector = new Vector();

        ss = new StateSave(frame.listModel);

        textspeech = new TextSpeech();
        tts = new TextToSpeech();

        check_pc = new Check_ParentChild();
    }

    public void mouseClicked(MouseEvent e){
        if(e.getClickCount() == 2){
            System.out.println("aaaaaaaaaaaaaaaaaaaa");
            if(listModel.isEmpty()){
                System.out.println("List is empty");
            }else{
                String str = imageList.getSelectedValue().toString();
                // Takes the four characters before a four-character extension, so ".../0003.jpg"
                // gives "0003".
                String imageName = str.substring(str.length() - 8, str.length() - 4);
                str = MainFrame.presentPath + imageName;

                File dir = new File(str);
                System.out.println("str : " + str);
                System.out.println(dir.isDirectory());

                if(dir.isDirectory()){
                    // The state is saved before presentPath changes, so it is recorded for the
                    // directory being left.
                    ss.stateSave(MainFrame.presentPath);

                    // The trailing separator lets later code append names directly.
                    MainFrame.presentPath = str + File.separator;
                    System.out.println("ダブルクリック " + MainFrame.presentPath);

                    listModel.clear();
                    RefreshList rl = new RefreshList(imageList);
                    rl.refreshStateList(MainFrame.presentPath);

                    parentListModel.clear();
                    // The parent list then holds only the entered item's image, taken from
                    // MainFrame.imagePath.
                    parentImageList.setIcon(MainFrame.imagePath + imageName + ".jpg");

                }else{
                    System.out.println("Directory is not exist");
                }

            }
        }else if(e.getButton() == MouseEvent.BUTTON1){
            System.out.println("クリックされた " + e.getButton());
            // ExtractTagContents appends to title and url, so these are cleared before each click
            // to keep earlier results out.
            fr.strbuff = "";
            fr.str1 = "";
            fr.str2 = "";
            fr.str3 = "";
            fr.title = "";
            fr.url = "";
            System.out.println("aaaaaaaaaaaaaaaa");
            Object click[] = imageList.getSelectedValues();
            System.out.println("Object[] click = imageList.getSelectedValues(); " + click);

            if(click.length == 1){
                    String clicked_path = click[0].toString();
                    // For example, a presentPath ending in "xml/" and an icon ".../0003.jpg" give
                    // ".../xml/0003.xml".
                    clicked_path = MainFrame.presentPath + clicked_path.substring(clicked_path.length() - 8, clicked_path.length() - 4) + ".xml";
                    System.out.println("部分文字列 = " + clicked_path);
                    fr.writePath = clicked_path;
                    xs.xmlSax(clicked_path, "document");

                    etc.extractTagContents(clicked_path, "url");

                    File file = new File(MainFrame.presentPath);
                    System.out.println("---------------------presentpath : " + file.getPath() + " , getparent : " + file.getParent() +
                            " , getparentfile : " + file.getParentFile());
                    // File.getPath drops the trailing separator, so a presentPath equal to the
                    // root plus a separator matches PATH here.
                    if(file.getPath().equals(PATH)){
                        System.out.println(".../xml");

                        etc.extractTagContents(clicked_path, "title");
                    }else{
                        System.out.println(".../xml/000x");
                        String path_temp = "";
                        path_vector.clear();
                        // Collects each ancestor's XML file up to the root: from
                        // ".../xml/0001/0003" it adds ".../xml/0001/0003.xml", then
                        // ".../xml/0001.xml". A presentPath outside PATH reaches a null parent and
                        // throws NullPointerException.
                        while(!file.toString().equals(PATH)){
                            path_temp = file.getPath() + ".xml";
                            System.out.println("path_temp : " + path_temp);
                            path_vector.add(path_temp);
                            file = file.getParentFile();
                            System.out.println("file : " + file + " , path_vector : " + path_vector);
                        }
                        if(!path_vector.isEmpty()){
                            int lastIndex = path_vector.size() - 1;
                            // Reads the list from its end so titles run from the outermost
                            // ancestor inward, each followed by " - ", giving "A - B - " before
                            // the clicked item's own title is appended.
                            for(int i = 0; i < path_vector.size(); i++){
                                System.out.println("path_vector.size : " + path_vector.size() +
                                        " , path_vector.lastIndexOf : " + path_vector.get(lastIndex - i));
                                etc.extractTagContents(path_vector.get(lastIndex - i).toString(), "title");
                                fr.title += " - ";
                            }
                        }
                        etc.extractTagContents(clicked_path, "title");
                    }



            }else if(click.length > 1){
                    for(int i = 0; i < click.length; i++){
                        String clicked_path = click[i].toString();
                        clicked_path = MainFrame.presentPath + clicked_path.substring(clicked_path.length() - 8, clicked_path.length() - 4) + ".xml";
                        etc.extractTagContents(clicked_path, "title");
                        // The test is true for every index but the last, so " + " goes only
                        // between titles, as in "A + B + C".
                        if(i >= 0 && i < click.length - 1)
                            fr.title += " + ";
                    }
            }


            fr.statusBar.setText(fr.title);
            fr.jTextArea.setText(fr.strbuff);


            try{
                System.out.println("mouseClicked : fr.url = " + fr.url);
                // If no url was found, fr.url is empty and setPage throws a MalformedURLException,
                // which is an IOException and is caught here.
                BrowserFrame.jEditorPane.setPage(fr.url);
                BrowserFrame.addressField.setText(fr.url);
            }catch(IOException ex){
                ex.printStackTrace();
            }
            try{
                System.out.println("***************textspeech 1 ***************");
                // Speech failures are only printed, so the click still completes.
                tts.textToSpeech(fr.strbuff);
                System.out.println("***************textspeech 2 ***************");
            }catch(Exception ev){
                System.out.println("***************textspeech 3 ***************");
                ev.printStackTrace();
            }


    }else if(e.getButton() == MouseEvent.BUTTON3 || e.getButton() == MouseEvent.BUTTON2){
    }
}


public void mouseEntered(MouseEvent e){
}

public void mouseExited(MouseEvent e){
}

public void mousePressed(MouseEvent e){
    System.out.println("マウスが押された");

    System.out.println("pupupTrigger = " + e.isPopupTrigger());
    // The trigger is checked on both press and release because platforms differ on which event
    // carries it.
    if(e.isPopupTrigger()){
        System.out.println("aaaaaaaaaaaaaaaaaaa");
        pop.show(e.getComponent(), e.getX(), e.getY());
    }

    Object click[] = imageList.getSelectedValues();
    vector.clear();
    for(int i = 0; i < click.length; i++){
        System.out.println("右Click! " + click[i]);
        StringBuffer pathBuffer = new StringBuffer(click[i].toString());
        // The fixed span from 41 to 46 is replaced with "xml", and then the last three characters
        // become "xml"; a path shorter than 41 characters throws StringIndexOutOfBoundsException.
        pathBuffer = pathBuffer.replace(41, 46, "xml");
        String path = pathBuffer.toString();
        path = path.substring(0, path.length() - 3) + "xml";
        System.out.println("部分文字列 = " + path);
        vector.add(path);
    }
    System.out.println("MainFrame.java の vector = " + vector);
    // This runs on every press, not only on popup triggers, so the popup has the current
    // selection's paths before it is shown.
    popup.connect(vector);


}

public void mouseReleased(MouseEvent e){
    System.out.println("離された");

    System.out.println("pupupTrigger = " + e.isPopupTrigger());
    if(e.isPopupTrigger()){
        System.out.println("aaaaaaaaaaaaaaaaaaa");
        pop.show(e.getComponent(), e.getX(), e.getY());
    }

}

public void mouseDragged(MouseEvent e){
    System.out.println("ドラックしました " + imageList.getDragEnabled());
}

public void mouseMoved(MouseEvent e){
}
}
