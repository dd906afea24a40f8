/*
 * Confirmation dialog for deleting one page shown in the icon list. On OK it derives the page's
 * name from the list item and deletes the page's folder and XML file under MainFrame.presentPath.
 * It then removes the icon, rewrites state.txt from the same list model and refreshes the main
 * frame's tree. Cancel and the window's close button only dispose the dialog.
 */
package cyderio.enotebook;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class DeleteWarningBox extends JDialog {
  String warningIcon = MainFrame.imagePath + "warning.gif";
  JPanel insetsPanel_image = new JPanel();
  JLabel imageLabel = new JLabel();
  ImageIcon image1 = new ImageIcon();
  JPanel jPanel_north = new JPanel();
  JLabel jLabel_warning = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jLabel_message = new JLabel();
  JButton jButton_ok = new JButton();
  JButton jButton_cancel = new JButton();
  JLabel jLabel_fileName = new JLabel();   //ファイル名を表示するため
  JPanel jPanel_main = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel_south = new JPanel();
  JPanel jPanel_warning = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  GridLayout gridLayout1 = new GridLayout();
  Border border1;
  Border border2;

  int index;
  ImageList imageList;
  DefaultListModel listModel;
  MainFrame fr;
  StateSave ss;

  /**
   * index must be a valid position in dlm; it is read only when OK is pressed.
   */
  public DeleteWarningBox(MainFrame parent, int i, ImageList il, DefaultListModel dlm) {
    super(parent);
    //frameの受け取り
    fr = parent;
    index = i;
    //imageListからのアクセス用
    imageList = il;
    //imageListのremove用| その後ステートセーブ
    listModel = dlm;

    ss = new StateSave(listModel);
    // Without this mask, processWindowEvent would not receive the closing event when no listener
    // is registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }

  }
  private void jbInit() throws Exception {
    image1 = new ImageIcon(warningIcon);
    border1 = BorderFactory.createEmptyBorder(1,60,1,10);
    border2 = BorderFactory.createEmptyBorder(1,10,1,10);
    imageLabel.setIcon(image1);
    this.setTitle("警告！");
    insetsPanel_image.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    insetsPanel_image.setLayout(flowLayout1);
    jLabel_warning.setFont(new Font("Dialog", Font.BOLD, 30));
    jLabel_warning.setLocale(Locale.getDefault());
    jLabel_warning.setAlignmentX(Component.LEFT_ALIGNMENT);
    jLabel_warning.setText("警告！");
    jPanel_north.setLayout(borderLayout2);
    jLabel_message.setText("本当に削除してもよろしいですか？");
    jButton_ok.setText("OK");
    jButton_ok.addActionListener(new DeleteWarningBox_jButton_ok_actionAdapter(this)); //メッセージリスナの追加（この場合ActionListener）
    jButton_cancel.setText("CANCEL");
    jButton_cancel.addActionListener(new DeleteWarningBox_jButton_cancel_actionAdapter(this));//メッセージリスナの追加（この場合ActionListener）
    jLabel_fileName.setText(fr.title + "を削除しようとしています。");
    jPanel_main.setLayout(borderLayout1);
    jPanel_warning.setLayout(gridLayout1);
    gridLayout1.setColumns(1);
    gridLayout1.setRows(3);
    jPanel_warning.setBorder(border2);
    jPanel_main.setPreferredSize(new Dimension(350, 200));
    this.getContentPane().add(jPanel_main, BorderLayout.CENTER);
    jPanel_north.add(jPanel_warning, BorderLayout.CENTER);
    jPanel_warning.add(jLabel_warning, null);
          jPanel_warning.add(jLabel_fileName, null);
    jPanel_warning.add(jLabel_message, null);
    jPanel_north.add(insetsPanel_image, BorderLayout.WEST);
    insetsPanel_image.add(imageLabel, null);
    jPanel_main.add(jPanel_south, BorderLayout.SOUTH);
    jPanel_south.add(jButton_ok, null);
    jPanel_south.add(jButton_cancel, null);
    jPanel_main.add(jPanel_north, BorderLayout.NORTH);
    this.setResizable(true);
  }

  //Overridden so we can close the dialog when window is closed
  protected void processWindowEvent(WindowEvent e) {
    // The dialog is disposed first, then JDialog handles the event as usual.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
    cancel();
}
    super.processWindowEvent(e);
}
  //Close the dialog
  void cancel() {
    dispose();
  }
  //Close the dialog on a button event
  void jButton_cancel_actionPerformed(ActionEvent e) {
    cancel();
  }
  void jButton_ok_actionPerformed(ActionEvent e) {


    FileDelete fd = new FileDelete();
     String str = listModel.get(index).toString(); //listModelから選択項目を取得

      // Takes the four characters just before the last four: an item ending in "0003.jpg" yields
      // "0003", giving presentPath + "0003". An item shorter than eight characters throws here.
      str = MainFrame.presentPath +  str.substring(str.length() - 8,str.length() - 4); //このフレームのあるディレクトリがどこにあるのかの情報を取得

    //フォルダ削除(スラッシュを入れておく）
        System.out.println("ooooooooooooooookkkkkkkkkkkkkkk : " + str);
      // The trailing separator targets the page's folder; the next call targets the XML file
      // beside it.
      fd.fileDelete(str + File.separator);
    //xmlファイルの削除
      fd.fileDelete(str + ".xml");

      //アイコンの削除
      imageList.deleteIcon(index);
          // Both branches do the same thing, so state.txt is rewritten whatever the list size. It
          // runs after deleteIcon, so it reads listModel only after the icon removal has run.
          int listSize = listModel.getSize();
    //state.txtの作成
    if(listSize <= 0){
        ss.stateSave(MainFrame.presentPath);
    }else if(listSize >= 1){
        ss.stateSave(MainFrame.presentPath);
    }
    // Refreshes the main frame's tree once the files are gone, then closes the dialog.
    fr.tree.refreshTree();
    cancel();


  }
}
