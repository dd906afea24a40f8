/*
 * Reacts to single left clicks on the notebook tree by moving the main frame to the clicked node's
 * folder. mouseClicked reads the tree selection. For one selected path, it restarts MainFrame's
 * breadth-first and preorder enumerations from the clicked node and calls listDisplay. For several
 * paths, it only joins their label texts into the status bar. listDisplay and treeSearch both
 * build a folder path from the names of the JLabels on the node path, set the static
 * MainFrame.presentPath and refill the image list and parent icon; for non-root nodes they also
 * load the node's XML file into the text area and show its url in the browser frame.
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
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TreeMouseAction implements MouseListener, MouseMotionListener{
    /**
    * ツリーを形成するためのクラス
    */
    Tree tree;

    /**
    * ツリーのモデル
    */
    DefaultTreeModel treeModel;

    /**
    * XMLファイルを読み込むクラス
    */
    XmlSax xs;

    /**
    * メインフレーム
    */
    MainFrame fr;

    /**
    * ツリーノード上に配置された情報のオブジェクトを返すクラス
    */
    ReturnTreeNodeObject rtnobj;

    /**
    * XMLファイルとフォルダを画像で表示するクラス
    */
    RefreshList rl;

    /**
    * 実際に画像を表示するためのリストモデル（imageListと共有）
    */
    DefaultListModel listModel;

    /**
    * 親の画像を表示するためのリストモデル（parentImageListと共有）
    */
    DefaultListModel parentListModel;

    /**
    * フレーム上の親の画像表示リスト
    */
    ParentImageList parentImageList;

    /**
    * フォルダであるか、子フォルダは何か、ディレクトリの中に一つのフォルダしかないかのチェック
    */
    Check_ParentChild check_pc;

    Vector vec_name;

    /**
    * XMLファイルからタグ内のコンテンツを抜き出す
    */
    ExtractTagContents etc;

    /**
    * @param tr ツリー
    * @param dtm ツリーのモデル
    * @param frame メインフレーム
    */
    public TreeMouseAction(Tree tr, DefaultTreeModel dtm, MainFrame frame) {
        tree = tr;
        treeModel = dtm;
        fr = frame;
        xs = new XmlSax(fr);
        rtnobj = new ReturnTreeNodeObject();
        rl = new RefreshList(frame.imageList);
        // The frame's own list models and parent list are held, not copies, so the clear calls
        // below empty the lists shown in the frame.
        listModel = frame.listModel; //imageListモデル
        parentListModel = frame.parentListModel;
        parentImageList = frame.parentImageList;
        etc = new ExtractTagContents(fr);
    }

    /**
    * ノード検索
    * ジャンプされた先のツリーノードで選択されたノードを取得し、
    * ノードに配置されたフォルダ名のファイルを検索してフレーム上に表示するメソッド
    * @param obj ノードクラスのオブジェクト
    */
    public void treeSearch(Object obj) {
        String imageName = "";
        String xmlName = "";
        // obj must be a DefaultMutableTreeNode, or this cast throws a ClassCastException that this
        // method does not catch.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) obj; //ノードのオブジェクトの取得
        // The array runs from the root's user object at index 0 down to this node's, so its length
        // is at least one.
        Object[] object = node.getUserObjectPath(); //ツリーの階層構造を取得
        if(object.length > 1) { //rootTreeノード以外
            JLabel label = (JLabel) rtnobj.returnTreeNodeObject(obj); //ツリーノードのname等を取得
            String parentImageName = label.getName();

            // Index 0 is skipped because the root adds no folder; for a path root, A, B the loop
            // builds A/B/ using the platform separator.
            for(int i = 1; i < object.length; i++) { //ラベルごとにアクセス可能
                System.out.println("breadth node.getUserObjectPath()[" + i + "] : " + object[i]);

                label = (JLabel) object[i];
                imageName = imageName + label.getName() + File.separator;
            }
            System.out.println("imageName : " + imageName);
            File selectImagePath = new File(MainFrame.imagePath + imageName);
            System.out.println("imagePath + imageName : " + selectImagePath.toString());
            File selectXmlPath = new File(MainFrame.defaultPath + imageName );
            System.out.println("defaultPath + imageName : " + selectXmlPath.toString());

            // The parent icon uses only the selected node's own name, e.g. imagePath + B.jpg. The
            // XML file is the folder path, whose trailing separator File drops, plus .xml, e.g.
            // defaultPath + A/B.xml.
            imageName = MainFrame.imagePath + parentImageName + ".jpg";
            xmlName = selectXmlPath.toString() + ".xml";

            // The separator is added back so presentPath names the folder A/B/ itself.
            MainFrame.presentPath = selectXmlPath.toString() + File.separator;
            System.out.println("breadthSearch end Main.presetPath : " + MainFrame.presentPath);

            listModel.clear();
            rl.refreshStateList( MainFrame.presentPath );
            parentListModel.clear();

            System.out.println("imageName : " + imageName);
            parentImageList.setIcon( imageName );

            System.out.println("xmlName : " + xmlName);
            // These frame fields are read back after xmlSax and extractTagContents run, so they
            // are emptied first to keep the previous node's text and url from showing if the
            // readers set nothing.
            fr.strbuff = "";
            fr.str1 = "";
            fr.str2 = "";
            fr.str3 = "";
            fr.url = "";
            fr.writePath = xmlName; //XmlSaxで取得したdocumentを保存するtraverse用フルパス
            xs.xmlSax( xmlName , "document");
            fr.jTextArea.setText(fr.strbuff);
            etc.extractTagContents( xmlName , "url");

            try {
                System.out.println("#########################################################");
                // If the url cannot be loaded, setPage throws and the exception is only printed,
                // leaving the address field unchanged.
                BrowserFrame.jEditorPane.setPage(fr.url); //URLの表示
                BrowserFrame.addressField.setText(fr.url);
            }catch(IOException ex) {
                ex.printStackTrace();
            }


        } else if(object.length ==1) { //rootツリーが選択された場合
            // A one-element path is the root itself: no XML is read and the root icon is shown.
            MainFrame.presentPath = MainFrame.defaultPath; //rootフォルダ（ツリーの一番上の階層がe-Nortebookになる）

            System.out.println("breadthSearch end Main.presetPath : " + MainFrame.presentPath);

            listModel.clear();
            rl.refreshStateList( MainFrame.presentPath );
            parentListModel.clear();

            parentImageList.setIcon( MainFrame.imagePath + "root.jpg");


        }
      }

    /**
    * JList表示メソッド
    * 選択されたノードの位置を判断し、fr.presentPathに追加するメソッド
    * 選択されたノードのxmlファイルのタグ内のdocument内容を
    * textPanelに表示するためのxmlファイル名をfrに保存するメソッド
    * @param obj ノードのオブジェクト
    * @param count objのインデックスの数
    */
    public void listDisplay(Object[] obj, int count) {

        String xmlName = "";
        String folderName = "";


        //現在表示しているノードの位置を判定
        for(int j = 1; j < count; j++) { //ラベルごとにアクセス可能
            JLabel label = (JLabel) rtnobj.returnTreeNodeObject(obj[j]); //ツリーノードのname等を取得

            System.out.println("tree mouse action label.getText : " + label.getText());
            System.out.println("tree mouse action label.getName : " + label.getName());

            //パスとタイトルを組み立てる
            if( (count -  j) == 1) {
                xmlName = xmlName + label.getName();
                // fr.title is appended to, not reset, so the caller must clear it first, as
                // mouseClicked does.
                fr.title = fr.title + label.getText();

            } else {
                xmlName = xmlName + label.getName() + File.separator ;
                fr.title = fr.title + label.getText() + " - " ;

            }


        }
        System.out.println("xmlName : " + MainFrame.defaultPath + xmlName + ".xml");

        //JList表示（xmlファイルのタイトルとフォルダ名の表示）
        if(xmlName.equals("")) {
            System.out.println("e-notebook");
            System.out.println("MainFrame.defaultPath" + MainFrame.presentPath);
            MainFrame.presentPath = MainFrame.defaultPath;

            listModel.clear();
            rl.refreshStateList( MainFrame.defaultPath );
            parentListModel.clear();
            //表示は"root"で行う
            parentImageList.setIcon( MainFrame.imagePath + "root.jpg" );

        } else {
            folderName = MainFrame.defaultPath + xmlName;
            File folder = new File(folderName);

            // getName returns the last path segment, e.g. B for defaultPath + A/B, which picks the
            // B.jpg parent icon.
            String imageName = folder.getName();

            System.out.println("imageName : " + imageName);
            xmlName = folderName + ".xml";
            File xmlFile = new File(xmlName);

            System.out.println("----- xmlFile : " + xmlFile.getParent() + "  ++  folderName : " + folderName);

            MainFrame.presentPath = folderName + File.separator ;
            System.out.println("folderName + filesepararot : " + MainFrame.presentPath);
            listModel.clear();
            rl.refreshStateList( MainFrame.presentPath );
            parentListModel.clear();

            // A last segment named xml is shown with the root icon instead.
            if( imageName.equals("xml") ) {
                parentImageList.setIcon( MainFrame.imagePath + "root.jpg" );
            } else {
                parentImageList.setIcon( MainFrame.imagePath + imageName + ".jpg" );
            }

        }

        //xmlファイルの文字列表示
        if( MainFrame.presentPath.equals(MainFrame.defaultPath) ){
            System.out.println("This Node is Root !!");
        } else if(!xmlName.equals("")) {
            fr.strbuff = "";
            fr.str1 = "";
            fr.str2 = "";
            fr.str3 = "";
            fr.url = "";
            fr.writePath = xmlName; //XmlSaxで取得したdocumentを保存するtraverse用フルパス
            xs.xmlSax( xmlName , "document");
            fr.jTextArea.setText(fr.strbuff);

            etc.extractTagContents( xmlName , "url");
            try {
                System.out.println("#########################################################");
                BrowserFrame.jEditorPane.setPage(fr.url); //URLの表示
                BrowserFrame.addressField.setText(fr.url);
            }catch(IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
    * マウスクリックでフォルダの画像表示を行う
    * ダブルクリックや右クリックに関しては現在未実装
    */
    public void mouseClicked(MouseEvent e) {

        // The double click is checked first, so the second click of a double click does not repeat
        // the single-click handling.
        if(e.getClickCount() == 2) {

        } else if(e.getButton() == MouseEvent.BUTTON1) { //クリック処理
            System.out.println("クリックされた " + e.getButton());

            try {
                if(tree.isSelectionEmpty() == false) {
                    TreePath[] path = tree.getSelectionPaths();

                    if(path.length > 0) {
                        // Both branches below append to fr.title, so it is cleared once before the
                        // loop.
                        fr.title = "";
                        fr.url = "";

                        //　選択された複数のノードの情報を取得
                        for(int i  = 0; i < path.length; i++) {
                            Object[] obj = path[i].getPath(); //パスの要素の配列
                            int count   = path[i].getPathCount(); //getPathCount()は要素数を正の整数で返す

                            System.out.println("getSelectonPaths[" + i + "] : " + path[i]);

                            //　　一つのノードが選択された場合
                            if(path.length == 1) {
                                System.out.println("getSelectonPaths[0] : " + path[i]);
                                System.out.println("count : " + count + " , obj.length : " + obj.length + " , obj.getClass : " +  obj.getClass() + " , obj : " + obj);

                                // The last path element is the clicked node. It becomes the start
                                // of fresh breadth-first and preorder enumerations, with the flags
                                // set and both vectors emptied, which replaces any traversal state
                                // left in MainFrame from an earlier selection.
                                DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) obj[obj.length -1];

                                MainFrame.breadthFlag = true;
                                MainFrame.preorderFlag = true;

                                MainFrame.breadthEnumeration = rootNode.breadthFirstEnumeration();
                                MainFrame.preorderEnumeration = rootNode.preorderEnumeration();

                                MainFrame.breadthVector.clear();
                                MainFrame.preorderVector.clear();

                                listDisplay( obj , count);



                            } else if(path.length > 1) { //複数のノードが選択された場合
                                // obj[count - 1] is each selected node. Its label text is joined
                                // to the others, e.g. three nodes A, B, C give A + B + C.
                                JLabel label = (JLabel) rtnobj.returnTreeNodeObject( obj[count - 1]);
                                fr.title = fr.title + label.getText();

                                // No separator is added after the last selected node.
                                if(0 <= i && i < path.length - 1) {
                                    fr.title = fr.title + " + ";
                                }

                            } //else

                        } //for

                        // The status bar shows the built title in both the single and the multiple
                        // selection cases.
                        fr.statusBar.setText(fr.title);

                    }
                }

            } catch(ArrayIndexOutOfBoundsException e2) {
                // A bad index or a node object of an unexpected type ends the click handling here,
                // with only a stack trace printed.
                e2.printStackTrace();
            } catch(ClassCastException e3) {
                e3.printStackTrace();
            }



        } else if(e.getButton() == MouseEvent.BUTTON3 || e.getButton() == MouseEvent.BUTTON2	) { //右クリック

        }



    }

    /**
     * This method and the remaining listener methods below are required by MouseListener and
     * MouseMotionListener and do nothing.
     */
    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mousePressed(MouseEvent e) {

    }

    public void mouseDragged(MouseEvent e) {


    }

    public void mouseMoved(MouseEvent e) {

    }

}
