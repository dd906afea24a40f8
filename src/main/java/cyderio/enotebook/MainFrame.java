/*
 * Builds the e-Notebook editor window and connects its parts. The left pane holds the note tree,
 * and the right pane holds a thumbnail area (parent and child image lists), a note text area and
 * four traversal buttons. The static presentPath is the directory shown in the child list. The up
 * and down handlers save the list state through ss, move presentPath, then refresh the list
 * through rl and change the parent icon. The traversal buttons step through two shared
 * enumerations, recording each visited node in a history Vector before handing it to
 * tma.treeSearch. Exit saves the list state and writes newImageName back to image.txt, which
 * jbInit reads at the next start.
 */
package cyderio.enotebook;

import cyderio.FileChooserHtmlOutput;
import cyderio.enotebookbrowser.EnotebookBrowser;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

//ウィンドウ起動時のコントロールクラス（リストを更新したり、パスをいれたりする）
public class MainFrame extends JFrame
{
  static int imageSizeX = 102;
  static int imageSizeY = 102;

//使用する画像へのパス
public static String imagePath = "D:" + File.separator + "e-Notebook" +
								  File.separator + "windows" +
								  File.separator + "archive" +
								  File.separator + "image" +
								  File.separator;

//保存先のディレクトリパス（ノートエディタ用）
public static String defaultPath = "D:" + File.separator + "e-Notebook" +
								   File.separator + "windows" +
								   File.separator + "archive" +
								   File.separator + "xml" +
								   File.separator;

//ルートのディレクトリパス
public static String rootPath = "D:" + File.separator + "e-Notebook" +
								 File.separator + "windows" +
								 File.separator + "archive";

/**
 * Shared by every instance and shown class because it is static. jbInit sets it to defaultPath,
 * and each move in the up and down handlers leaves it ending in File.separator, so file names can
 * be appended directly.
 */
public static String presentPath = "";	//現在表示中のディレクトリパス
/**
 * Holds the last line of image.txt read at startup, and is written back to the same file on exit.
 */
public static String newImageName = "";
/**
 * strbuff and str1 to str3 are public and are emptied at the start of each save, before this frame
 * is handed to XmlSax and WriteXml.
 */
public String strbuff = "";
public String str1 = "";
public String str2 = "";
public String str3 = "";
Check_ParentChild check_pc;

ImageList imageList;	//チャイルドの画像リスト
ParentImageList parentImageList;	//親ノートの画像リスト
public DefaultListModel listModel;	//子ノート用のリストモデル
DefaultListModel parentListModel;	//親ノート用のリストモデル
DefaultTreeModel treeModel;	//ノートエディタ用のリストモデル
DefaultTreeModel contentsTreeModel;	//ツリーエディタ用のリストモデル
StateSave ss;	//ドロップされたときにリストの状態を更新する

static boolean breadthFlag;	//TreeMouseActionドットjava(ツリーのクリック)
static boolean preorderFlag;	//TreeMouseActionドットjava(ツリーのクリック)
static Enumeration breadthEnumeration;
static Enumeration preorderEnumeration;
/**
 * Visit histories for the two traversal buttons. The last element is the node currently shown, and
 * the back buttons need at least two entries to step back one.
 */
static Vector breadthVector;	//MainFrameドットjava(ボタンの反応)
static Vector preorderVector;	//MainFrameドットjava(ボタンの反応)
Object breadthObj;	//MainFrameドットjava(ボタンの反応)
Object preorderObj;	//MainFrameドットjava(ボタンの反応)

String title = "";
/**
 * Written as the link target and text of the HTML export. An empty value gives an anchor with an
 * empty href.
 */
String url = "";

public RefreshList rl;
public Tree tree;	//ノートエディタ用ツリー
ContentsTree contentsTree;	//ツリーエディタ用ツリー
TreeMouseAction tma;	//ノートエディタ用のツリーのイベント処理
MyTreeCellRenderer renderer;	//ノートエディタ用レンダラー
MyTreeCellEditor editor;	//ノートエディタ用エディタ
ContentsTreeCellRenderer contentsRenderer;	//ツリーエディタ用レンダラー
ContentsTreeCellEditor contentsEditor;	//ツリーエディタ用エディタ
/**
 * The note file used by save: XmlSax reads it first and WriteXml then writes to it.
 */
String writePath = "";
JMenuBar jMenuBar = new JMenuBar();
JMenu jMenuFile = new JMenu();
JMenuItem jMenuFileExit = new JMenuItem();
JMenu jMenuHelp = new JMenu();
JMenuItem jMenuHelpAbout = new JMenuItem();

ImageIcon image1;
ImageIcon image2;
ImageIcon image3;


Image btnimg1;
Image btnimg2;
Image btnimg3;

JPanel contentPane;
JLabel statusBar = new JLabel();
BorderLayout borderLayout1 = new BorderLayout();
JSplitPane jSplitPane1 = new JSplitPane();
JSplitPane jSplitPane2 = new JSplitPane();
JSplitPane jSplitPane3 = new JSplitPane();
JScrollPane jScrollPane_tree = new JScrollPane();
JScrollPane jScrollPane_note = new JScrollPane();
JTextArea jTextArea = new JTextArea();
JMenuItem jMenuSave = new JMenuItem();
/**
 * Field initializers run before the constructor body, so these icon paths use the value imagePath
 * has when the frame is created.
 */
String up_arrow = imagePath + "ya_t.gif";
String down_arrow = imagePath + "ya_b.gif";
String right_arrow = imagePath + "ya_r.gif";
String left_arrow = imagePath + "ya_l.gif";
String save = imagePath + "save.jpg";
String copy = imagePath + "copy.jpg";
String paste = imagePath + "paste.jpg";
String cut = imagePath + "cut.gif";
String printer = imagePath + "printer.jpg";
String search = imagePath + "search.jpg";
String ya_up = imagePath + "up.png";
String ya_down = imagePath + "down.png";
String ya_right = imagePath + "right.png";
String ya_left = imagePath + "left.png";
BorderLayout borderLayout2 = new BorderLayout();
JPanel jPanel_toolBar = new JPanel();
/**
 * The button captions given here are set again in jbInit together with a smaller font, and the
 * four traversal buttons further down have their text cleared there.
 */
JButton jButton_up = new JButton("上へ",new ImageIcon(up_arrow));
JButton jButton_down = new JButton("下へ", new ImageIcon(down_arrow));
JButton jButton_next = new JButton("次へ",new ImageIcon(right_arrow));
JButton jButton_back = new JButton("戻る",new ImageIcon(left_arrow));
JButton jButton_save = new JButton("",new ImageIcon(save));
JButton jButton_copy = new JButton("",new ImageIcon(copy));
JButton jButton_paste = new JButton("",new ImageIcon(paste));
JButton jButton_cut = new JButton("",new ImageIcon(cut));
JButton jButton_search = new JButton("",new ImageIcon(search));
JButton jButton_print = new JButton("",new ImageIcon(printer));
JMenuItem jMenuItemPrint = new JMenuItem();
JMenu jMenuEdit = new JMenu();
JMenuItem jMenuItemCopy = new JMenuItem();
JMenuItem jMenuItemCut = new JMenuItem();
JMenuItem jMenuItemPaste = new JMenuItem();
JMenu jMenuSearch = new JMenu();
JMenuItem jMenuItemSearch = new JMenuItem();
JSplitPane jSplitPane_thumbnailArea = new JSplitPane();
JScrollPane jScrollPane_parent = new JScrollPane();
JScrollPane jScrollPane_child = new JScrollPane();
JToolBar jToolBar = new JToolBar();
BorderLayout borderLayout3 = new BorderLayout();
JScrollPane jScrollPane1 = new JScrollPane();
public EnotebookBrowser enotebookBrowser;
JButton jButton_breadthBack = new JButton("",new ImageIcon(ya_left));
JButton jButton_depthBack = new JButton("",new ImageIcon(ya_right));
JButton jButton_depthNext = new JButton("",new ImageIcon(ya_up));
JButton jButton_breadthNext = new JButton("",new ImageIcon(ya_down));
JPanel jPanel1 = new JPanel();
GridLayout gridLayout1 = new GridLayout();
JPanel panel_note;
JScrollPane jScrollPane2 = new JScrollPane();
JTree jTree1 = new JTree();

  //Construct the frame
  public MainFrame(EnotebookBrowser enotebookBrowser1)
  {
    // Stored before jbInit so the browser reference exists while the components are being built.
    enotebookBrowser = enotebookBrowser1;
    //ウィンドウリスナーをつくれますよになるよ
	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // Any exception from jbInit is only printed, so the frame can appear with only the components
    // built before the failure.
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception
  {
  	// The histories are static, so creating another MainFrame replaces them for every holder.
  	breadthVector = new Vector();
  	preorderVector = new Vector();
  	// Starts browsing at the xml directory. The up handler treats this level as the top.
  	presentPath = defaultPath;
  	System.out.println("presentPath = " + presentPath);

  	                // Reads image.txt line by line and keeps only the last line; for example, with
  	                // lines "a" and "b" the value is "b". An empty file leaves newImageName
  	                // unchanged, and a missing file raises FileNotFoundException, an IOException
  	                // that is caught here.
  	                try{
                    	 FileReader freader=new FileReader(imagePath+"image.txt");
                         BufferedReader breader=new BufferedReader(freader);
                         String s;
                         while((s=breader.readLine())!=null)
                         {
                         	newImageName = s;
                         }
                         freader.close();
                        }
                        catch(IOException ioexp)
                        {
                        	System.out.println("eeeeeeeeee");
                        }

    // Both list models must exist before tfld, because TransferableListData is built from them.
    listModel = new DefaultListModel();
	parentListModel = new DefaultListModel();
	check_pc = new Check_ParentChild();

    //ファイラーの画像をドラッグできるようにする
    DragSourceList dsl = new DragSourceList();
	// One transfer object is shared by both image lists and the drop target, so drags between them
	// work on the same pair of models.
	TransferableListData tfld = new TransferableListData(listModel, parentListModel);

    //子ノートと親ノートの画像リストを作る
    imageList = new ImageList(tfld, dsl);
    parentImageList = new ParentImageList(tfld);
    // rl is built around the child list, so refreshStateList calls fill imageList for a given
    // directory.
    rl = new RefreshList(imageList);

    //今のパスを更新し読み込み
    rl.refreshStateList(presentPath);
    // The initial directory is the top level, so the parent list shows the root icon, as the up
    // handler does when it returns there.
    parentImageList.setIcon(imagePath + "root.png");

    //ファイラーの画像のクリックイベント監視
    ListMouseAction lma = new ListMouseAction(this, imageList, parentImageList);
    //ファイラーの画像の選択イベント監視
    ListSelection ls = new ListSelection(this, listModel, imageList);
    // Clicks go to lma and selection changes go to ls, and both get this frame, so they can reach
    // presentPath and the models.
    imageList.addMouseListener(lma);
    imageList.addListSelectionListener(ls);
    //ノートの画像を格納しているビューに画像がドロップされた時にイベントが発生するようにしてみた
    new DropTargetList(tfld, imageList, this);

    //ドロップされたときにリストの状態を更新する
    ss = new StateSave(listModel);
    //ノ－トエディタ用のモデルとレンダラーを設定
	treeModel = new DefaultTreeModel(new DefaultMutableTreeNode
                                  (new JLabel("e-Notebook")));
    // The note tree starts with one root node whose user object is a JLabel, which the custom
    // renderer and editor below display.
    tree = new Tree(treeModel, this);
    renderer = new MyTreeCellRenderer();
    tree.setCellRenderer(renderer);
    // The editor is given the renderer, so the renderer must be created first.
    editor = new MyTreeCellEditor(tree, renderer, this);
    tree.setCellEditor(editor);

	// tma is also used by the four traversal handlers through treeSearch.
	tma = new TreeMouseAction(tree, treeModel, this);
	tree.addMouseListener(tma);

	new TreeSelection(tree);


	//ツリーエディタ用のモデルとレンダラー
	contentsTreeModel = new DefaultTreeModel(new DefaultMutableTreeNode
                                  (new JTextArea("e-Notebook", 50, 50)));
    // The contents tree uses a JTextArea as its root user object, shown through its own renderer
    // and editor pair.
    contentsTree = new ContentsTree(contentsTreeModel, this);
	contentsRenderer = new ContentsTreeCellRenderer();
	contentsTree.setCellRenderer(contentsRenderer);
	contentsEditor = new ContentsTreeCellEditor(contentsTree,
												contentsRenderer, this);
	contentsTree.setCellEditor(contentsEditor);

    // The content pane is cast to JPanel so BorderLayout regions can be used for the toolbar,
    // split panes and status bar.
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(900, 500));
    this.setTitle("e-Notebook Editor");

    jMenuFile.setText("ファイル");
    jMenuFileExit.setText("終了");
    jMenuFileExit.addActionListener(new MainFrame_jMenuFileExit_ActionAdapter(this));

    jMenuHelp.setText("ヘルプ");
    jMenuHelpAbout.setText("バージョン情報");
    jMenuHelpAbout.addActionListener(new MainFrame_jMenuHelpAbout_ActionAdapter(this));

    // The thumbnail area and the note area are stacked vertically, with one-touch arrows to
    // collapse either side.
    jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane2.setLastDividerLocation(135);
    jSplitPane2.setOneTouchExpandable(true);
    jSplitPane3.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane3.setLastDividerLocation(135);
    jSplitPane3.setOneTouchExpandable(true);
    jMenuSave.setText("保存");

    jMenuSave.addActionListener(new MainFrame_jMenuSave_actionAdapter(this));
    jSplitPane1.setLastDividerLocation(150);
    jSplitPane1.setOneTouchExpandable(true);
    // Without this the MyTreeCellEditor set above is never invoked.
    tree.setEditable(true);


    // Each adapter gets this frame and forwards the event to the matching _actionPerformed method
    // below.
    jButton_down.addActionListener(new MainFrame_jButton_down_actionAdapter(this));
    jButton_up.addActionListener(new MainFrame_jButton_up_actionAdapter(this));
    jButton_next.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    jButton_next.setText("次へ");
    jButton_back.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    jButton_back.setText("戻る");
    jButton_save.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    jButton_save.setText("保存");
    jButton_copy.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    jButton_copy.setText("コピー");
    jButton_paste.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    jButton_paste.setText("貼り付け");
    jButton_cut.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    jButton_cut.setText("切り取り");
    jButton_search.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    jButton_search.setText("検索");
    jMenuItemPrint.setText("印刷");
    jMenuEdit.setText("編集");
    jMenuItemCopy.setText("コピー");
    jMenuItemPaste.setText("貼り付け");
    jMenuItemCut.setText("切り取り");
    jMenuSearch.setText("検索");
    jMenuItemSearch.setText("検索");
    // A value of 0 turns debug graphics off for this split pane.
    jSplitPane_thumbnailArea.setDebugGraphicsOptions(0);
    jSplitPane_thumbnailArea.setLastDividerLocation(200);
    jSplitPane_thumbnailArea.setOneTouchExpandable(true);
    jButton_up.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    jButton_down.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    jButton_print.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    jButton_print.setText("印刷");
    jPanel_toolBar.setLayout(borderLayout3);
    jToolBar.setOrientation(JToolBar.HORIZONTAL);
    jToolBar.setDebugGraphicsOptions(0);
    jButton_breadthBack.addActionListener(new MainFrame_jButton_breadthBack_actionAdapter(this));
    jButton_depthBack.addActionListener(new MainFrame_jButton_depthBack_actionAdapter(this));
    jButton_depthNext.addActionListener(new MainFrame_jButton_depthNext_actionAdapter(this));
    jButton_breadthNext.addActionListener(new MainFrame_jButton_breadthNext_actionAdapter(this));
    // The traversal button strip is 40 pixels high with no vertical scrollbar, so the four buttons
    // sit in one row.
    jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    jScrollPane1.setPreferredSize(new Dimension(337, 40));
    jPanel1.setPreferredSize(new Dimension(317, 40));
    jPanel1.setLayout(gridLayout1);
    jTree1.setMaximumSize(new Dimension(50, 64));
    jTree1.setPreferredSize(new Dimension(50, 64));
    jButton_breadthBack.setText("");
    jButton_depthBack.setText("");
    jButton_depthNext.setText("");
    // jMenuItemHtml is declared further down, but as a field it is initialized before this
    // constructor code runs, so it is not null here.
    jMenuItemHtml.setAlignmentY(Component.CENTER_ALIGNMENT);
    jMenuItemHtml.setText("HTML形式に出力");
    jMenuItemHtml.addActionListener(new MainFrame_jMenuItemHtml_actionAdapter(this));
    // Toolbar buttons are added in display order: back, next, up, down, then the editing actions.
    jPanel_toolBar.add(jToolBar, BorderLayout.CENTER);
    jToolBar.add(jButton_back, null);
    jToolBar.add(jButton_next, null);
    jToolBar.add(jButton_up, null);
    jToolBar.add(jButton_down, null);
    jToolBar.add(jButton_save, null);
    jToolBar.add(jButton_copy, null);
    jToolBar.add(jButton_paste, null);
    jToolBar.add(jButton_cut, null);
    jToolBar.add(jButton_search, null);
    jToolBar.add(jButton_print, null);
    // Menu items appear in the order they are added: save, HTML export, print, exit.
    jMenuFile.add(jMenuSave);
    jMenuFile.add(jMenuItemHtml);
    jMenuFile.add(jMenuItemPrint);
    jMenuFile.add(jMenuFileExit);
    jMenuEdit.add(jMenuItemCopy);
    jMenuEdit.add(jMenuItemPaste);
    jMenuEdit.add(jMenuItemCut);
    jMenuSearch.add(jMenuItemSearch);
    jMenuHelp.add(jMenuHelpAbout);
    jMenuBar.add(jMenuFile);
    jMenuBar.add(jMenuEdit);
    jMenuBar.add(jMenuSearch);
    jMenuBar.add(jMenuHelp);
    this.setJMenuBar(jMenuBar);
    contentPane.add(statusBar, BorderLayout.SOUTH);
    contentPane.add(jSplitPane1, BorderLayout.CENTER);

    // Split pane 1 puts the tree panel on the left and split pane 2 on the right.
    jSplitPane1.add(jSplitPane2, "right");

	JPanel panel_parentfield = new JPanel(new BorderLayout());
	JLabel	label_parentfield = new JLabel("ペアレントフィールド");
	panel_parentfield.add(label_parentfield, "North");
	panel_parentfield.add(jScrollPane_parent, "Center");
    // The parent list is placed in the viewport of its scroll pane so a large icon can scroll.
    jScrollPane_parent.getViewport().add(parentImageList, null);


	JPanel panel_childfield = new JPanel(new BorderLayout());
	JLabel label_childfield = new JLabel("チャイルドフィールド");
	panel_childfield.add(label_childfield, "North");
	panel_childfield.add(jScrollPane_child, "Center");
    jScrollPane_child.getViewport().add(imageList, null);


    JPanel panel_thumbnailArea = new JPanel(new BorderLayout());
    JLabel label_thumbnailArea = new JLabel("サムネイルエリア");
    panel_thumbnailArea.add(label_thumbnailArea, "North");
    panel_thumbnailArea.add(jSplitPane_thumbnailArea, "Center");

    // The thumbnail panel fills the top of split pane 2, with parent images on the left and child
    // images on the right.
    jSplitPane2.add(panel_thumbnailArea, "top");
    jSplitPane_thumbnailArea.add(panel_parentfield,"left");
    jSplitPane_thumbnailArea.add(panel_childfield, "right");
    panel_note = new JPanel(new BorderLayout());
    JLabel label_note = new JLabel("ノートエリア");
    panel_note.add(label_note, "North");
    panel_note.add(jScrollPane_note, "Center");


    // The traversal buttons sit in jPanel1, a GridLayout that spreads them evenly across the
    // strip.
    jScrollPane1.getViewport().add(jPanel1, null);


    jPanel1.add(jButton_breadthBack, null);
    jPanel1.add(jButton_depthBack, null);
    jPanel1.add(jButton_depthNext, null);
    jPanel1.add(jButton_breadthNext, null);

    // jTextArea is the note text that save and the HTML export read.
    jScrollPane_note.getViewport().add(jTextArea, null);

    // Split pane 3, below the thumbnails, holds the note panel above the traversal strip.
    jSplitPane2.add(jSplitPane3, "bottom");
    jSplitPane3.add(panel_note, "top");
    jSplitPane3.add(jScrollPane1, "bottom");

    contentPane.add(jPanel_toolBar, BorderLayout.NORTH);
    JPanel panel_tree = new JPanel(new BorderLayout());
    JLabel label_tree = new JLabel("ツリーエリア");
    panel_tree.add(label_tree, "North");
    panel_tree.add(jScrollPane_tree, "Center");

    jScrollPane2.getViewport().add(contentsTree, null);




    // The note tree is the component shown in the left tree area.
    jScrollPane_tree.getViewport().add(tree,null);
    jSplitPane1.add(panel_tree,"left");

	    // Divider positions are set after every component has been added, so each split pane
	    // starts at these pixel positions.
	    jSplitPane2.setDividerLocation(140);
	    jSplitPane1.setDividerLocation(150);
	    jSplitPane_thumbnailArea.setDividerLocation(120);
	    jSplitPane3.setDividerLocation(280);
  }
  //File | Exit action performed
  public void jMenuFileExit_actionPerformed(ActionEvent e)
  {
  	                // Saves the list state of the current directory first, so it is kept whether
  	                // or not image.txt can be opened.
  	                ss.stateSave(presentPath);
  	FileOutputStream fos = null;
                       try{
                    	// The false flag truncates image.txt instead of appending, so it holds
                    	// exactly one value for jbInit to read back.
                    	fos = new FileOutputStream(imagePath + "image.txt", false);
                        }
                        catch (FileNotFoundException fnfex) {
                        	System.out.println("FileNotFoundException :"+fnfex.getMessage());
                        }
                        // If the file could not be opened nothing is written, but the frame is
                        // still disposed below.
                        if (fos != null)
                        {
                        OutputStreamWriter osw = new OutputStreamWriter(fos);
                        BufferedWriter fp = new BufferedWriter(osw);
                        // Try-with-resources closes fp even if write or flush throws, and the
                        // IOException is printed.
                        try(fp){
                        fp.write(newImageName);
                        fp.flush();
                        fp.close();
                        fos.flush();
                        fos.close();
                        }
                        catch (IOException ioex) {
                        	System.out.println("IOException :"+ioex.getMessage());
                        }
                        }
    // Reached on every path, including the window-close route with a null event.
    dispose();
  }

  //Help | About action performed
  public void jMenuHelpAbout_actionPerformed(ActionEvent e)
  {
    // Centres the modal About box over the frame. For example, a 900x500 frame at (100, 50) and a
    // 300x200 dialog give (900-300)/2+100 = 400 and (500-200)/2+50 = 200. The size is read before
    // pack.
    MainFrame_AboutBox dlg = new MainFrame_AboutBox(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    dlg.setModal(true);
    dlg.pack();
    dlg.show();
  }
  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e)
  {
    // Default handling runs first. On WINDOW_CLOSING the exit path then runs with a null event,
    // which it never reads.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      jMenuFileExit_actionPerformed(null);
    }
  }


  /**
   * Saves the shown note. The fields emptied here are used during the XmlSax pass over writePath,
   * split at the "document" tag, before WriteXml writes the text to the same path.
   */
  void jMenuSave_actionPerformed(ActionEvent e) {
    System.out.println(e.getActionCommand());
    String text = jTextArea.getText();
    System.out.println("jTextArea1.getText() : " + text);
    //書き込み前に表示中のノートをdocumentタグで3分割する
    strbuff = "";
    str1 = "";
    str2 = "";
    str3 = "";
    // Parsing must come before writing, because both use writePath and the write would replace
    // what is read.
    XmlSax xs = new XmlSax(this);
    xs.xmlSax(writePath, "document");
    WriteXml wx = new WriteXml(this);
    wx.writeXml(writePath, text);

  }

  /**
   * Moves the child list into the selected entry when it is a directory. An empty list, no
   * selection or a plain file only prints a message. The directory name is cut from the selected
   * value by returnName, and the parent list shows imagePath + name + ".jpg".
   */
  void jButton_down_actionPerformed(ActionEvent e)
  {
  	System.out.println("button_down");
  	String fullPath = "";
  	try
  	{
  		if (listModel.isEmpty() == true)
  			{

  				System.out.println("List is empty");
  			}
  			else
  			{


  				if (imageList.getSelectedIndex() == -1)
  				{

  					System.out.println("List is not select");
  				}
  				else
  				{
  					System.out.println("jjjjjjjjjjjjj");
  					//ファイラーのパスを更新
  					String imageName = returnName(imageList.getSelectedValue().toString());
  					// presentPath already ends with a separator, so the name is appended directly,
  					// and a separator is added again once the path is known to be a directory.
  					fullPath = presentPath + imageName;
  					File file = new File(fullPath);
  					System.out.println(file.isDirectory());

  					//ファイルかどうか判断．ファイルだったら何もしない
  					if (file.isDirectory() == true)
  					{

  					 //状態を保存してファイラーの移動
  					 ss.stateSave(presentPath);

                       presentPath = fullPath + File.separator;
                       System.out.println("下へ " + presentPath);
                       // Both models are cleared before the refresh and the new parent icon, so no
                       // entries from the previous directory remain.
                       listModel.clear();
  					   rl.refreshStateList(presentPath);
  					   parentListModel.clear();
  					   parentImageList.setIcon(imagePath + imageName + ".jpg");

  					}
  					else
  					{

  						System.out.println("Directory is not exist");
  					}
  				}
  			}
  	}
  	catch (NullPointerException ex)
  	{
  		// Only NullPointerException is caught here, for example when getSelectedValue returns
  		// null.
  		System.out.println(ex.getMessage());
  	}
  }


  /**
   * Moves up one directory. The parent of defaultPath is rootPath, so at the top level the path
   * stays unchanged. For example, presentPath "D:\e-Notebook\windows\archive\xml\" has parent
   * "D:\e-Notebook\windows\archive", which equals rootPath and only prints.
   */
  void jButton_up_actionPerformed(ActionEvent e)
  {

  	System.out.println("MainFrame.presentPath = " + presentPath);


        File file = new File(presentPath);
        //親のディレクトリを取得
        String parent = file.getParent() + File.separator;
        // rootPath has no trailing separator, so it is compared with getParent itself, not with
        // parent.
        if (file.getParent().equals(rootPath) == true)
        {
        	  {
  					System.out.println("rootPath : " + file);
        	  }
        }
  		else if (parent.equals(defaultPath) == true)
  		{
                       // Both size branches make the same stateSave call, and together they cover
                       // every int, so the state is saved whatever the list size.
                       int listSize = listModel.getSize();
                       if (listSize <= 0)
                       {
                       	ss.stateSave(presentPath);
                       }
                       else if (listSize >= 1)
                       {
   		               ss.stateSave(presentPath);
  		               }

   		             presentPath = file.getParent() + File.separator;
   		             System.out.println("parent = " + presentPath);
   		             //リスト更新
   		             listModel.clear();
  				     rl.refreshStateList(presentPath);
  				     System.out.println("defaultPath : " + parent);
  				     parentListModel.clear();
  				     // Returning to defaultPath shows the root icon, as at startup.
  				     parentImageList.setIcon(imagePath + "root.png");
  		}
  		else
  		{
  		 int listSize = listModel.getSize();
                     if (listSize <= 0)
                     {
                     	ss.stateSave(presentPath);
                     }
                     else if (listSize >= 1)
                     {

  		     ss.stateSave(presentPath);
  		     }

  		     presentPath = file.getParent() + File.separator;
  		     System.out.println("parent = " + presentPath);
  		     //リスト更新
  		     listModel.clear();
  		     rl.refreshStateList(presentPath);
  		     parentListModel.clear();
  		     // The parent image is named after the new directory. A directory "0001" uses
  		     // 0001.jpg, the same name the down handler gives it.
  		     parentImageList.setIcon(imagePath + file.getParentFile().getName() + ".jpg");

  		}

  }

  /**
   * Returns the four characters that precede the last four. For example, "abc0001.jpg" has length
   * 11, so substring(3, 7) gives "0001". A string shorter than 8 characters throws
   * StringIndexOutOfBoundsException.
   */
  public String returnName(String path)
  	{
  		return path.substring(path.length() - 8, path.length() - 4);
  	}

  /**
   * Takes the next preorder node, appends it to the history and lets tma show it.
   * preorderEnumeration must be assigned before this button is used. When it is exhausted, only a
   * message is printed.
   */
  void jButton_depthNext_actionPerformed(ActionEvent e) {
  	System.out.println("jButton_depthNext");
  if(preorderEnumeration.hasMoreElements())
  {

    		preorderObj = preorderEnumeration.nextElement();

    		preorderVector.addElement(preorderObj);
    		System.out.println("preorder : " + preorderObj.getClass() + " , " + "obj : " + preorderObj);

    		tma.treeSearch(preorderObj);
    }
    else
    {
    	System.out.println("preorder not exist next");
    }
  }


  /**
   * Works like depthNext, but on the breadth enumeration and its own history.
   */
  void jButton_breadthNext_actionPerformed(ActionEvent e) {
  	System.out.println("jButton_breadthNext");

  	if(breadthEnumeration.hasMoreElements())
    {


    		breadthObj = breadthEnumeration.nextElement();

    		breadthVector.addElement(breadthObj);
    		System.out.println("breadth : " + breadthObj.getClass() + " , " + "obj : " + breadthObj);

    		tma.treeSearch(breadthObj);
    }
    else
    {
    	System.out.println("breadth not exist next");
    }

  }

  /**
   * Drops the current node and shows the one before it. For example, history [A, B, C] becomes [A,
   * B] and B is searched. The enumeration is not rewound, so the next depthNext continues after C.
   * With one entry the first node stays.
   */
  void jButton_depthBack_actionPerformed(ActionEvent e) {
    System.out.println("jButton_depthBack");

  	int preVecSize = preorderVector.size();

  	if(preVecSize > 1)
  	{

  		preorderVector.removeElementAt(preVecSize-1);
  		Object obj = preorderVector.lastElement();

  		System.out.println("breadth : " + obj.getClass() + " , " + "obj : " + obj);

  		tma.treeSearch(obj);
  	}
  	else
  	{
  		System.out.println("breadth not exist next");
  	}


  }

  /**
   * Uses the same steps as depthBack, but on breadthVector, so stepping back in one order leaves
   * the other history untouched.
   */
  void jButton_breadthBack_actionPerformed(ActionEvent e) {
  	System.out.println("jButton_breadthBack");

  	int breVecSize = breadthVector.size();

  	if(breVecSize > 1)
  	{
  		breadthVector.removeElementAt(breVecSize-1);
  		Object obj = breadthVector.lastElement();



  		System.out.println("breadth : " + obj.getClass() + " , " + "obj : " + obj);

  		tma.treeSearch(obj);
  	}
  	else
  	{
  		System.out.println("breadth not exist next");
  	}



  }

  /**
   * Declared here, but initialized with the other fields before the constructor runs.
   */
  JMenuItem jMenuItemHtml = new JMenuItem();

  /**
   * Exports the shown note as one HTML page when the chooser was not cancelled. The status bar
   * text becomes the title and heading, url becomes the link and the note text is kept as
   * preformatted text. An IOException is only printed.
   */
  void jMenuItemHtml_actionPerformed(ActionEvent e) {
    //出力先のパスを入力するダイアログ
    FileChooserHtmlOutput fcho = new FileChooserHtmlOutput(this);
    fcho.display(0);
    if (fcho.bcanceled == false)
    {
      //表示中のノートをHTML形式で書き出す
      try{
        // The stream is written as UTF-8, which matches the meta charset written in the head.
        BufferedWriter fp = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fcho.strpath), "UTF-8"));
        fp.write("<html>\n<head><meta charset=\"UTF-8\"><title>" + escapeXml(statusBar.getText()) + "</title></head>\n<body>\n");
        fp.write("<h1>" + escapeXml(statusBar.getText()) + "</h1>\n");
        fp.write("<a href=\"" + escapeXml(url) + "\">" + escapeXml(url) + "</a>\n");
        fp.write("<pre>" + escapeXml(jTextArea.getText()) + "</pre>\n</body>\n</html>\n");
        fp.close();
      }
      catch (IOException ioex) {
        System.out.println("IOException :"+ioex.getMessage());
      }
    }
  }

  /**
   * Replaces & first, so the ampersands of the later entities are not escaped a second time. For
   * example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null argument throws
   * NullPointerException.
   */
  String escapeXml(String str) {
    return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  //このバージョンにはサウンドボタンがない
  void jToggleButton_sound_actionPerformed(ActionEvent e) {
  }
}
