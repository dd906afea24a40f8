/*
 * Browser window of the notebook: a non-editable HTML pane with an address field, whose Enter key
 * and clicked links both go to mySetPage. Each loaded page becomes a new note: MakeFile creates
 * the entry under MainFrame.presentPath, its url tag is set through ChangeTagContents and
 * WriteXml, the window is captured to a JPEG named after MainFrame.newImageName, and the editor's
 * list and tree are refreshed. connectToFrame must be called before the first page load, since
 * mySetPage works on that editor frame.
 */
package cyderio.enotebookbrowser;

import cyderio.enotebook.ChangeTagContents;
import cyderio.enotebook.Enotebook;
import cyderio.enotebook.MainFrame;
import cyderio.enotebook.MakeFile;
import cyderio.enotebook.WriteXml;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

public class BrowserFrame extends JFrame {
    JPanel contentPane;
    JMenuBar jMenuBar1 = new JMenuBar();
    JMenu jMenuFile = new JMenu();
    JMenuItem jMenuFileExit = new JMenuItem();
    JMenu jMenuHelp = new JMenu();
    JMenuItem jMenuHelpAbout = new JMenuItem();
    JLabel statusBar = new JLabel();
    BorderLayout browser_borderLayout = new BorderLayout();
    JPanel mainPanel = new JPanel();
    JScrollPane editorScrollPane = new JScrollPane();
    BorderLayout mainPanel_borderLayout = new BorderLayout();
    /**
     * Static, so the listeners reach the pane and the address field through the class; every
     * BrowserFrame shares these two components.
     */
    public static JEditorPane jEditorPane;

    JPanel addressPanel = new JPanel();
    JLabel addressLabel = new JLabel();

    public static JTextField addressField = new JTextField();
    BrowserActionListener browserActionListener = new BrowserActionListener(this);
    BrowserHyperlinkListener browserHyperlinkListener = new BrowserHyperlinkListener(this);
    /**
     * jbInit only puts this into the address field; jbInit itself loads no page.
     */
    String homePage="http://www.university.example/English/index.html";
    public Enotebook enotebook;
    BorderLayout borderLayout1 = new BorderLayout();

    ScreenCapture sc;
    MainFrame editorFrame;
    MakeFile mkf;

    /**Construct the frame*/
    public BrowserFrame(Enotebook enote) {

        enotebook=enote;

        // Needed so processWindowEvent receives window events even though no WindowListener is
        // registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**Component initialization*/
    private void jbInit() throws Exception  {
        jEditorPane = new JEditorPane();
        //HTMLは同期して読み込み、setPageが戻った時にはページが出来上がっているようにする
        jEditorPane.setEditorKitForContentType( "text/html", new HTMLEditorKit(){
            public Document createDefaultDocument(){
                AbstractDocument doc = (AbstractDocument) super.createDefaultDocument();
                doc.setAsynchronousLoadPriority( -1 );
                return doc;
            }
        });
        sc = new ScreenCapture( this );
        mkf = new MakeFile();
        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(browser_borderLayout);
        this.setSize(new Dimension(640, 480));
        this.setTitle("e-Notebook Browser");
        statusBar.setText(" ");
        jMenuFile.setText("ファイル");
        jMenuFileExit.setText("終了");
        jMenuFileExit.addActionListener(new BrowserFrame_jMenuFileExit_ActionAdapter(this));
        jMenuHelp.setText("ヘルプ");
        jMenuHelpAbout.setText("バージョン情報");
        jMenuHelpAbout.addActionListener(new BrowserFrame_jMenuHelpAbout_ActionAdapter(this));
        mainPanel.setLayout(mainPanel_borderLayout);

        addressField.addActionListener( browserActionListener );
        addressLabel.setText("URL : ");
        addressField.setScrollOffset(1);
        addressField.setText( homePage );
        jEditorPane.setEditable(false);
        jEditorPane.addHyperlinkListener( browserHyperlinkListener );
        addressPanel.setLayout(borderLayout1);


        jMenuFile.add(jMenuFileExit);
        jMenuHelp.add(jMenuHelpAbout);
        jMenuBar1.add(jMenuFile);
        jMenuBar1.add(jMenuHelp);
        this.setJMenuBar(jMenuBar1);
        contentPane.add(statusBar, BorderLayout.SOUTH);
        contentPane.add(mainPanel, java.awt.BorderLayout.CENTER);
        mainPanel.add(editorScrollPane, java.awt.BorderLayout.CENTER);


        mainPanel.add(addressPanel, BorderLayout.NORTH);
        addressPanel.add(addressLabel, BorderLayout.WEST);
        addressPanel.add(addressField, BorderLayout.CENTER);
        editorScrollPane.getViewport().add(jEditorPane, null);

    }


    /**
     * Stores the editor whose strings, list model and tree mySetPage updates; until this is called
     * editorFrame is null.
     */
    public void connectToFrame( MainFrame fr ){

        editorFrame = fr;
    }

    /**
     * Loads the page (HTML synchronously, see jbInit), creates the entry for the current image name,
     * writes the page's address into its url, paints and captures this window, saves it, then
     * advances the name. If setPage throws, nothing after it runs and the name stays unchanged.
     */
    public void mySetPage( String newPage ){

        try {

            jEditorPane.setPage(newPage);

            mkf.makeFile( MainFrame.presentPath, MainFrame.newImageName );

            //新しいノートのurlタグにページのアドレスを書き込む
            String xmlPath = MainFrame.presentPath + MainFrame.newImageName + ".xml";
            // The head, text and tail strings grow by appending, so they are emptied before the
            // new file is split; WriteXml then writes head + newPage + tail for just this note.
            editorFrame.strbuff = "";
            editorFrame.str1 = "";
            editorFrame.str2 = "";
            editorFrame.str3 = "";
            // Runs before writeXml, which needs the head and tail this split leaves on
            // editorFrame.
            new ChangeTagContents( editorFrame ).changeTagContents( xmlPath, "url" );
            new WriteXml( editorFrame ).writeXml( xmlPath, newPage );

            //読み込んだページを描画してからキャプチャする
            validate();
            // paintImmediately repaints at once on this thread instead of queueing a repaint, so
            // the Robot capture that follows sees the new page rather than old pixels; validate
            // lays out first.
            getRootPane().paintImmediately( 0, 0, getRootPane().getWidth(), getRootPane().getHeight() );
            sc.captureFrame();

            // The JPEG shares the note's four-digit name, e.g. imagePath + "0007.jpg" for
            // presentPath + "0007.xml".
            sc.saveImage( new File (
                    MainFrame.imagePath + MainFrame.newImageName + ".jpg" ) );

            //新しいノートをエディタのリストとツリーに反映する
            editorFrame.listModel.clear();
            editorFrame.rl.refreshStateList( MainFrame.presentPath );
            editorFrame.tree.refreshTree();

            // Names stay four digits: "0009" parses to 9, becomes 10 and is padded to "0010";
            // "0123" becomes "0124"; "9999" gives five digits, which falls to the last branch and
            // ends the program.
            int num = Integer.parseInt( MainFrame.newImageName );
            num++;
            String numName = Integer.toString( num );

            int numlen = numName.length();
            if( numlen == 1 ){

                MainFrame.newImageName = "000" + numName;

            } else if( numlen == 2 ){

                MainFrame.newImageName = "00" + numName;

            } else if( numlen == 3 ){

                MainFrame.newImageName = "0" + numName;

            } else if( numlen == 4 ){

                MainFrame.newImageName = numName;

            } else {

                System.out.println("err over image number");
                System.exit(0);
            }

        } catch (IOException e) {

            e.printStackTrace();

        }
    }

    /**File | Exit action performed*/
    public void jMenuFileExit_actionPerformed(ActionEvent e) {

        // Disposes only this window; nothing here calls System.exit.
        this.dispose();

    }
    /**Help | About action performed*/
    public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
        BrowserFrame_AboutBox dlg = new BrowserFrame_AboutBox(this);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = getLocation();
        // Centres the dialog on this frame: a 640x480 frame at (100, 50) with a 200x100 dialog
        // puts it at (320, 240).
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.pack();
        dlg.show();
    }
    /**Overridden so we can dispose the frame when the window is closing*/
    protected void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        // Closing from the title bar takes the same path as File > Exit, after the default close
        // handling in super.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            jMenuFileExit_actionPerformed(null);
        }
    }
}
