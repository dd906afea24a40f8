/*
 * A modal dialog that asks for one line of text, with a confirm button and a cancel button, and is
 * reused for command options, font size or a jump line. A caller calls display with one of the
 * mode constants, which relabels the dialog, clears the field and shows it. Because the dialog is
 * modal, display returns only after the dialog is disposed or hidden. The caller then reads
 * strpath and bcanceled. Pressing Enter in the field moves focus to the confirm button, and
 * pressing Enter there confirms.
 */
package cyderio;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class FileChooserHtmlOutput extends Dialog implements ActionListener
{

	/**
	 * Mode values for display; any other value keeps the title and labels set by the constructor
	 * or by the previous call.
	 */
	static final int SET_OPTION = 1;//オプション指定
	static final int FONT_SIZE = 2;//フォントサイズ指定
	static final int JMP_LINE = 3;//ジャンプ行指定

	Label label;//「保存するファイルのパス名を指定」のラベル
	TextField tf;//「F:\\WINDOWS\\Desktop\\12345.txt」とか書くところのテキストフィールド
	Button saveoropenbtn;//「保存」ボタン
	Button cancelbtn;//「キャンセル」ボタン

	public FileChooserHtmlOutput(Frame frame)
	{
		// The true argument makes the dialog modal, so setVisible(true) in display blocks the
		// caller until dispose or setVisible(false).
		super(frame, "MyDialogBox", true);

		setLayout(new FlowLayout(FlowLayout.CENTER));//初期化
		 ((FlowLayout)(getLayout())).setHgap(40);
		 ((FlowLayout)(getLayout())).setVgap(20);
		Panel panel;//箱を作成
		panel = new Panel();
		panel.setLayout(new FlowLayout(FlowLayout.CENTER));

		((FlowLayout)(panel.getLayout())).setHgap(4);
		label = new Label("保存するファイルのパス名を指定：");
		panel.add(label);//「保存するファイルのパス名を指定」のラベルを

		tf = new TextField(16);
		// Enter in the field also fires an action event with the field as its source.
		// actionPerformed matches neither button for it, so the only effect is that bcanceled is
		// cleared.
		tf.addActionListener(this);
		tf.addKeyListener( new KeyAdapter()
		{
			public void keyPressed(KeyEvent key)//テキストフィールドでenterを押したときの処理
			{
				// This only moves focus, so confirming from the keyboard takes a second Enter on
				// the button.
				if( key.getKeyCode() == KeyEvent.VK_ENTER )
				{
					saveoropenbtn.requestFocus();
				}
			}
		});

		panel.add(tf);//先ほどの箱に「F:\\WINDOWS\\Desktop\\12345.txt」とか書くところも足す
		add( panel );//ppanelを追加しておく

		//「保存」ボタン、名前「saveoropenbtn」ってなってるけど
		// 保存＆開く操作をするのでこの名前にした
		saveoropenbtn = new Button("保存");
		saveoropenbtn.addActionListener(this);

		saveoropenbtn.addKeyListener( new KeyAdapter(){//「保存」ボタンでenterを押したときの処理
			public void keyPressed(KeyEvent key)
			{
				if( key.getKeyCode() == KeyEvent.VK_ENTER )
				{
					// Unlike the click path in actionPerformed, this key path leaves bcanceled at
					// whatever value it already had.
					strpath = tf.getText();//テキストフィールドの入力を実際のパス名に
					dispose();//画面を閉じてる
				}
			}
		});
		add(saveoropenbtn);//「保存」ボタンを追加

		//「カンセル」ボタン
		cancelbtn = new Button("ｷｬﾝｾﾙ");
		cancelbtn.addActionListener(this);

		cancelbtn.addKeyListener(new KeyAdapter(){//「キャンセル」ボタンを押したときの処理
			public void keyPressed(KeyEvent key){
				if( key.getKeyCode() == KeyEvent.VK_ENTER ){
					bcanceled=true;//キャンセルされたことを示す
					strpath="";//パス名は空
					dispose();//画面閉じる
				}
			}
		});

		add(cancelbtn);//「キャンセル」ボタンを追加

		setLocation(120, 240);//大きさと位置の設定
		setResizable(false);
		setSize(350, 140);
		// The dialog stays hidden until display is called.
		setVisible(false); //フレーム非表示
		addWindowListener(new WindowAdapter(){
			public void windowActivated(WindowEvent evt){
				// Each time the window is activated, the text field gets focus, so typing can
				// start at once.
				tf.requestFocus();
			}
			// Closing the window counts as cancel, as the ｷｬﾝｾﾙ button does.
			public void windowClosing(WindowEvent evt) {
				bcanceled=true;//キャンセルされたことを示す
				strpath="";//パス名は空
				// The window is hidden instead of disposed, which is still enough to let the
				// blocked display call return.
				setVisible(false);
			}
	    });
	}

	//入力された文字列を入れる
	public String strpath = "";
	/**
	 * Both results are read after display returns; bcanceled is true after a cancel or a window
	 * close, and strpath is then empty.
	 */
	public boolean bcanceled = false;

	/**
	 * Sets the column width, title, button text and label for the mode, clears the old input, and
	 * then blocks while the dialog is shown.
	 */
	public void display(int saveuse)//用途を示す定数で表示内容を切り替える
	{
		switch(saveuse){

//オプション指定
		case SET_OPTION:
			tf.setColumns(16);
			setTitle("コマンドオプション指定ダイアログ");
			saveoropenbtn.setLabel("指定");
			label.setText("追加オプション文字列を指定：");

			break;

//文字サイズ指定
		case FONT_SIZE:
			tf.setColumns(10);
			setTitle("フォントサイズ指定ダイアログ");
			saveoropenbtn.setLabel("指定");
			label.setText("フォントサイズを指定：");
			break;

//ジャンプ行指定
		case JMP_LINE:
			tf.setColumns(10);
			setTitle("ジャンプ行指定ダイアログ");
			saveoropenbtn.setLabel("指定");
			label.setText("ジャンプ先の行数を指定：");
			break;

		default:
			break;
		}
		// Clears the text from the last use, because the same dialog instance is shown again.
		tf.setText("");
		setVisible(true);
	}

	//ボタンを押したときの処理
	public void actionPerformed(ActionEvent e){
		// Clearing the flag first means a dialog cancelled on an earlier use still reports a
		// confirm correctly this time.
		bcanceled = false;//まずはキャンセルの変数をクリア

		//「保存」ボタンが押されたら
		if( e.getSource() == saveoropenbtn ){
			strpath = tf.getText();//入力された文字列を変数へ
			dispose();

		//「ｷｬﾝｾﾙ」ボタンが押されたら
		} else if( e.getSource() == cancelbtn ){
			bcanceled = true;
			strpath = "";
			dispose();
		}
	}
}
