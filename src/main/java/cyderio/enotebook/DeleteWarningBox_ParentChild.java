/*
 * Confirmation dialog for deleting a page that has child pages, offering two choices by radio
 * button. "全て削除" deletes the page's folder recursively along with its XML file. "このページを削除" moves
 * each child named in vec_name up into MainFrame.presentPath, inserts their icons where the
 * parent's was, and then deletes only the parent. Both paths rewrite state.txt from the shared
 * list model and refresh the main frame's tree. Cancel and closing the window only dispose the
 * dialog.
 */
package cyderio.enotebook;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

public class DeleteWarningBox_ParentChild extends JDialog {
      String warningIcon = MainFrame.imagePath+"warning.gif";
      JPanel jPanel_main = new JPanel();
      JPanel insetsPanel_image = new JPanel();
    JLabel imageLabel = new JLabel();
    ImageIcon image1 = new ImageIcon();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel_warning = new JPanel();
    JLabel jLabel_warning = new JLabel();
    JRadioButton jRadioButton_allDel = new JRadioButton();
    JRadioButton jRadioButton_parentDel = new JRadioButton();
    ButtonGroup bgroup = new ButtonGroup();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton jButton_ok = new JButton();
    JButton jButton_cancel = new JButton();
    JLabel jLabel_warningMessage = new JLabel();

    int index;
    ImageList imageList;
    DefaultListModel listModel;
    FileMove fileMove;
    Vector vec_name;
    StateSave ss;
    JPanel jPanel_south = new JPanel();
    JPanel jPanel_north = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    Border border1;
    JLabel jLabel_fileName = new JLabel();//ファイル名を表示するため

    Border border2;

    MainFrame fr;
    Check_ParentChild check_pc;

    /**
     * vec1 holds the child page names, in the order their icons are inserted; i is the parent's
     * position in dlm.
     */
    public DeleteWarningBox_ParentChild(MainFrame parent, int i, ImageList il, DefaultListModel dlm, Vector vec1)
    {
        super(parent);
    //frameの受け取り
    fr = parent;
        index = i;
        //imageListからのアクセス用
        imageList = il;
        //imageListのremove用| その後ステートセーブ
        listModel = dlm;
        vec_name = vec1;
        fileMove = new FileMove();
        ss = new StateSave(listModel);
        check_pc = new Check_ParentChild();
        // Lets processWindowEvent receive the closing event.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception
    {
        border1 = BorderFactory.createEmptyBorder(1,10,1,10);
        border2 = BorderFactory.createEmptyBorder(1,10,1,10);

        jLabel_fileName.setText(fr.title + "を削除しようとしています。");

        jPanel_north.setBorder(null);
        jPanel_warning.setBorder(border2);
        image1 = new ImageIcon(warningIcon);
        imageLabel.setIcon(image1);
        this.setTitle("警告！");
        jPanel_main.setLayout(borderLayout1);
        insetsPanel_image.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        insetsPanel_image.setLayout(flowLayout1);
        jLabel_warning.setFont(new Font("Dialog", Font.BOLD, 30));
        jLabel_warning.setText("警告！");
        jPanel_warning.setLayout(gridLayout1);
        jRadioButton_allDel.setText("全て削除");
        jRadioButton_parentDel.setText("このページを削除");
        jButton_ok.setText("OK");
        jButton_ok.addActionListener(new DeleteWarningBox_ParentChild_jButton_ok_actionAdapter(this)); //メッセージリスナの追加（この場合ActionListener）
        jButton_cancel.setText("CANCEL");
        jButton_cancel.addActionListener(new DeleteWarningBox_ParentChild_jButton_cancel_actionAdapter(this));//メッセージリスナの追加（この場合ActionListener）
        jLabel_warningMessage.setText("このページは親子関係が存在します。");
        jPanel_north.setLayout(borderLayout2);
        // Five rows hold, top to bottom, the title, the file name, the warning message and the two
        // radio buttons.
        gridLayout1.setColumns(1);
        gridLayout1.setRows(5);
        // Grouping makes the two choices exclusive, but neither starts out selected.
        bgroup.add(jRadioButton_allDel);
        bgroup.add(jRadioButton_parentDel);
        jPanel_warning.add(jLabel_warning, null);
            jPanel_warning.add(jLabel_fileName, null);
        jPanel_warning.add(jLabel_warningMessage, null);
        jPanel_warning.add(jRadioButton_allDel, null);
        jPanel_warning.add(jRadioButton_parentDel, null);

        insetsPanel_image.add(imageLabel, null);
        jPanel_north.add(insetsPanel_image, BorderLayout.WEST);
        jPanel_north.add(jPanel_warning, BorderLayout.CENTER);
        jPanel_south.add(jButton_ok, null);
        jPanel_south.add(jButton_cancel, null);

        jPanel_main.add(jPanel_north, BorderLayout.NORTH);
        jPanel_main.add(jPanel_south, BorderLayout.SOUTH);
        jPanel_main.setPreferredSize(new Dimension(350, 200));

        this.getContentPane().add(jPanel_main, BorderLayout.CENTER);
        this.setResizable(true);
    }
    //Overridden so we can close the dialog when window is closed
    protected void processWindowEvent(WindowEvent e)
    {
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            cancel();
        }
        super.processWindowEvent(e);
    }
    //Close the dialog
    void cancel()
    {
        dispose();
    }
  //Close the dialog on a button event
    void jButton_cancel_actionPerformed(ActionEvent e)
    {
        cancel();
    }
    void jButton_ok_actionPerformed(ActionEvent e)
    {
        // The action command defaults to the button text, so renaming the OK button would send
        // control to the Error branch.
        String action = e.getActionCommand();
        if(action.equals("OK"))
        {
            // When neither radio button is selected, nothing happens and the dialog stays open.
            if(jRadioButton_allDel.isSelected())
            {
                FileDelete fd = new FileDelete();
                String str = listModel.get(index).toString(); //listModelから選択項目を取得
                // The four characters before the last four name the page: an item ending in
                // "0003.jpg" gives presentPath + "0003".
                str = MainFrame.presentPath +  str.substring(str.length() - 8,str.length() - 4); //このフレームのあるディレクトリがどこにあるのかの情報を取得
                //フォルダ削除(スラッシュを入れておく）
                System.out.println("jRadioButton1.isSelected() : " + str);
                // Unlike the single-page branch, this removes the folder together with everything
                // under it.
                fd.fileDelete_recursive(str + File.separator);
                //xmlファイルの削除
                fd.fileDelete(str + ".xml");

                //アイコンの削除
                imageList.deleteIcon(index);
                // Both branches save identically and run after deleteIcon, so state.txt is
                // rewritten from the list model whatever its size.
                int listSize = listModel.getSize();
    //state.txtの作成
                if(listSize <= 0){
                    ss.stateSave(MainFrame.presentPath);
                }else if(listSize >= 1){
                    ss.stateSave(MainFrame.presentPath);
                }
                fr.tree.refreshTree();
                // The dialog closes only after the deletion has finished.
                cancel();
            }
            else if(jRadioButton_parentDel.isSelected())
            {
                //現在表示しているディレクトリのパス
                System.out.println("MainFrame.presentPath 1 : " + MainFrame.presentPath);

                //削除する親ノードのリスト項目
                String prePath = listModel.get(index).toString();
        //ファイル名取得
        prePath = prePath.substring(prePath.length() - 8,prePath.length() - 4);

                // Full path of the parent page, with no trailing separator; each child sits at
                // str/name with str/name.xml beside it.
                String str = MainFrame.presentPath +  prePath;
                System.out.println("jRadioButton2.isSelected() : " + str);
                //親ファイルの削除時、親ステートのアイコンを消す。
                imageList.deleteIcon(index);
                //各コンテンツフォルダとXMLファイルの移動
                for(int i = 0; i < vec_name.size(); i++)
                {
                    // Each child folder moves from str/name to presentPath/name, and its XML file
                    // moves beside it. A failed move is only printed, and the loop carries on.
                    String name = vec_name.get(i).toString();
                    //移動するフォルダのフルパス
                    String path1 = str + File.separator + name;
                    System.out.println("移動したいフォルダのフルパス    path1 = " + path1);
                    //移動するxmlファイルのフルパス
                    String path2 = path1 + ".xml";
                    System.out.println("移動したいxmlファイルのフルパス path2 = " + path2);
                    //移動後のコンテンツフォルダのパス
                    String path3 = MainFrame.presentPath + name;
                    System.out.println("移動先のフォルダのフルパス      path3 = " + path3);
                    //フォルダ移動
                    System.out.println(fileMove.moveUp(path1, path3) ? "OK" : "移動に失敗しました");
                    //xmlファイル移動
                    System.out.println(fileMove.moveUp(path2, path3 + ".xml") ? "OK" : "移動に失敗しました");
                    System.out.println("MainFrame.presentPath 3 : " + MainFrame.presentPath);




                    //移動してきたページが親子関係を持つか否かチェック
                    //第一引数　親子関係を検査するstate.txtフルパス
                    Vector vec = check_pc.check_parentChild(MainFrame.presentPath + name + File.separator + "state.txt");

                //親子関係が存在しない場合、親子関係の印がついていないアイコン
                    if(vec.isEmpty()) {
                        // Child i goes to index + i, filling the slot freed by deleting the
                        // parent's icon: a parent at 2 with children "0004" and "0005" leaves them
                        // at 2 and 3. An empty vector from check_parentChild means the child has
                        // no children of its own, so its icon gets no mark.
                        imageList.setInsertIcon(index + i,  MainFrame.imagePath + name + ".jpg");
                    }
                    else {
                //親子関係が存在する場合、親子関係の印がつく
                       imageList.setMarkInsertIcon(index + i, MainFrame.imagePath + name + ".jpg");
                       }
                  }

                //先にstate.txtを作り、そのあと削除
                ss.stateSave(MainFrame.presentPath);
                     System.out.println("MainFrame.presentPath 2 : " + MainFrame.presentPath);
                    // The parent's folder and XML file are deleted only after its children have
                    // been moved out of that folder and state.txt has been saved.
                    FileDelete fd = new FileDelete();
                //フォルダ削除(スラッシュを入れておく）
                    fd.fileDelete(str + File.separator);
                //xmlファイルの削除
                    fd.fileDelete(str + ".xml");
                      fr.tree.refreshTree();
                    cancel();
                    return;
            }
        }
        else
        {
            // Reached only when the event's command is not "OK".
            System.out.println("Error");
        }
    }
}
