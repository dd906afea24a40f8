/*
 * Builds the right-click menu for the thumbnail list and carries out its four actions: going up
 * one folder level, moving selected thumbnails up one level, deleting them through a warning
 * dialog, and joining the names of the connected selection. actionPerformed tells items apart by
 * their label text, so the labels in popupMenu and the strings tested there must match. Folder
 * changes keep MainFrame.presentPath, each folder's state.txt (through StateSave) and both list
 * models in step: the current list is saved before presentPath changes, then RefreshList rebuilds
 * the list. connect must be given the current selection before the join action reads it.
 */
package cyderio.enotebook;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class Popup extends JPopupMenu implements ActionListener
{
	/**
	 * Selection handed in by connect; read only by the join action and the print loop that ends
	 * every action.
	 */
	Vector vector = new Vector();
	ImageList 		imageList;
	ParentImageList parentImageList;
	MakeFile 			mkf;

	/**
	 * name gathers the joined four-character names and is reset to empty after each join; path is
	 * set to the folder shown at that moment.
	 */
	String  name  = "";
	String  path  = "";

	DefaultListModel listModel;
	DefaultListModel parentListModel;
	FileMove				 fileMove;
	MainFrame				 fr;
	ExtractTagContents 	etc;
	Check_ParentChild		check_pc;
	/**
	 * Bound to listModel, so every stateSave call writes the names in the thumbnail list, never
	 * those in parentListModel.
	 */
	StateSave            	ss;

	/**
	 * コンストラクタ
	 */
	public Popup(ImageList il, ParentImageList pil, MainFrame frame)
	{
		mkf = new MakeFile();
		fileMove = new FileMove();
		imageList  		 = il;
		parentImageList = pil;
		fr = frame;
		// Both casts throw ClassCastException unless the lists were built with DefaultListModel,
		// the type whose clear and get are used below.
		listModel		 	 = (DefaultListModel)imageList.getModel();
		parentListModel = (DefaultListModel)parentImageList.getModel();
		etc = new ExtractTagContents(fr);
		check_pc = new Check_ParentChild();
		ss   = new StateSave(listModel);
	}

	/**
	 * ポップアップメニュー
	 */
	public JPopupMenu popupMenu(){

		// ポップアップメニュー生成
		JPopupMenu popup = new JPopupMenu();

		// ポップアップメニュー設定
		popup.setPopupSize(130, 80);                    // ポップアップメニューの大きさ

		// メニュー項目作成
		JMenuItem menuItem1 = new JMenuItem("削除");
		// Each call builds a fresh menu, separate from this object; all four items report to this
		// listener, so renaming a label also needs the matching string in actionPerformed changed.
		menuItem1.addActionListener(this);
		// メニュー項目追加
		popup.add(menuItem1);                           // メニュー項目を追加

		JMenuItem menuItem2 = new JMenuItem("関連ファイルの作成");
		menuItem2.setToolTipText("２つ以上選択してください");
		menuItem2.addActionListener(this);
		popup.add(menuItem2);

		JMenuItem menuItem3 = new JMenuItem("上の階層へ戻る");
		menuItem3.setToolTipText("現在表示している階層を移動します");
		menuItem3.addActionListener(this);
		popup.add(menuItem3);

		JMenuItem menuItem4 = new JMenuItem("上の階層へ移動");
		menuItem4.setToolTipText("サムネイルを上の階層へ移動します");
		menuItem4.addActionListener(this);
		popup.add(menuItem4);




		return popup;
	}

	/**
	 * 選択されているサムネイルを受け取る
	 */
	public void connect(Vector vec1){
		// Keeps the caller's Vector itself, not a copy, so later changes the caller makes to it
		// show up when an action runs.
		vector = vec1;
	}



	/**
	 * ポップアップメニュー・イベントリスナ
	 */
	public void actionPerformed(ActionEvent e) {

		JMenuItem source = (JMenuItem)(e.getSource());
		System.out.println("source.getText() = " + source.getText());
		System.out.println("vector = " + vector);

		//上の階層に戻る
		if(source.getText().equals("上の階層へ戻る")){
			System.out.println("MainFrame.presentPath = " + MainFrame.presentPath);
			String str = MainFrame.presentPath;

			//新しいファイルオブジェクトを生成する
			File file = new File(str);
			// For presentPath X\a\b\ File drops the trailing separator, so getParent() is X\a and
			// parent is X\a\; rootPath is compared with the form without the separator,
			// defaultPath with the form that has it.
			String parent = file.getParent() + File.separator;

			//リストを更新する
			RefreshList rl = new RefreshList(imageList);

			// When the current folder sits directly under root, only a message is printed and the
			// view stays.
			if(file.getParent().equals(MainFrame.rootPath)){
				System.out.println("path = " + file);
			}
			else if(parent.equals(MainFrame.defaultPath)){
				// The list is saved to the current folder's state.txt before presentPath moves and
				// the list is cleared; in the other order that file would get the parent's names
				// or nothing.
				int listSize = listModel.getSize();
				if ( listSize <= 0 )
				{
				 ss.stateSave(MainFrame.presentPath);
				} else if( listSize >= 1 )
				{
					ss.stateSave(MainFrame.presentPath);
				}
				MainFrame.presentPath = file.getParent() + File.separator;
				System.out.println("parent = " + MainFrame.presentPath);
				//リストを削除する
				listModel.clear();
				rl.refreshStateList(MainFrame.presentPath);

				System.out.println("defaultPath : " + parent);

				//parentリストからルートディレクトリまで行った時の処理
				parentListModel.clear();
				// Reaching the default folder shows the root image in the parent list instead of a
				// folder thumbnail.
				parentImageList.setIcon(MainFrame.imagePath + "root" + ".png");
			}
			else {
				int listSize = listModel.getSize();
				if ( listSize <= 0 )
				{
				 ss.stateSave(MainFrame.presentPath);
				} else if( listSize >= 1 )
				{
					ss.stateSave(MainFrame.presentPath);
				}
				MainFrame.presentPath = file.getParent() + File.separator;
				System.out.println("parent = " + MainFrame.presentPath);
				//リストを削除する
				listModel.clear();
				rl.refreshStateList(MainFrame.presentPath);

				//parentリストを親フォルダの画像で更新する
				parentListModel.clear();
				// Shows the thumbnail of the folder just entered: from X\a\b\ the new folder is
				// X\a, giving imagePath + a.jpg.
				parentImageList.setIcon(MainFrame.imagePath + file.getParentFile().getName() + ".jpg");
			}
		}

		//リストが選択されていない場合の処理
		if(imageList.getSelectedIndex() == -1){
			// With nothing selected, none of the move, delete or join actions run; the go-up
			// branch above is outside this chain and needs no selection.
			System.out.println("bbbbbbbbbbbbbbbb");
		}
		//上の階層に移動
		else if(source.getText().equals("上の階層へ移動")){
			System.out.println("MainFrame.presentPath = " + MainFrame.presentPath);
			String str = MainFrame.presentPath;

			//新しいファイルオブジェクトを生成する
			File file = new File(str);

			// Thumbnails in a folder directly under root are not moved; otherwise str becomes the
			// parent folder, with trailing separator, that receives them.
			if(file.getParent().equals(MainFrame.rootPath)){
				System.out.println("path = " + file);
			}
			else {
				str = file.getParent() + File.separator;
				System.out.println("parent = " + str);
				try
				{
					//リストにアイテムが一つ以上存在すると以下の処理を実行する
					if ( listModel.getSize() > 0 )
					{
						String[] names = new String[listModel.getSize()];
						int count=0;

						//リストのアイテムを下から一つずつ取り出す
						for ( int i =listModel.getSize() - 1; i > -1; i-- )
						{

							System.out.println( "listModel.getSize = " + listModel.getSize() );
							// Walking from the last index down keeps the indices still to be
							// visited valid after deleteIcon(i) drops a row.
							if( imageList.isSelectedIndex(i) )
						 	{
						 		System.out.println("上の階層へ移動" + " isSelectedIndex[" + i + "]    = "
							 			+ listModel.get(i));

							 	String path0 = listModel.get(i).toString();
							 	// Takes the four characters before a four-character extension: for
							 	// C:\img\0007.jpg (length 15), substring(7, 11) gives 0007, used
							 	// as both folder name and XML base name.
							 	path0 = path0.substring(path0.length() - 8,
															path0.length() - 4);

							 	String path1 = MainFrame.presentPath+ path0;
								System.out.println( "path1 = " + path1 );

								//xmlファイルのパス
								String path2 = path1 + ".xml";
								System.out.println("移動したいxmlファイルのフルパス path2 = " + path2);
		    						
								//移動したいフォルダのパス
								String path3 = str + path0;
								System.out.println("移動したいフォルダのフルパス str + path0 = " + path3);
		    						
								//移動したいxmlファイルのフルパス
								String path4 = path3 + ".xml";

								System.out.println( "path3 = " + path3 );
								System.out.println( "path4 = " + path4 );
							 	// Each thumbnail's folder and the same-named XML beside it move
							 	// together from presentPath to the parent folder.
							 	fileMove.moveUp(path1, path3);		//フォルダを移動
								fileMove.moveUp(path2, path4);		//XMLを移動

						 		imageList.deleteIcon(i);
						 		names[count] = path0;
						 		System.out.println("names[" + count + "] = " + names[count]);
						 		count++;
						 	}
						}

		  				//state.txtライン追加(上へ移動)
						for(int j=count-1;j >= 0;j--)
						{
							// names was filled bottom-up, so reading it backwards appends in list
							// order: with rows 1 and 3 selected, names holds row 3 then row 1, and
							// row 1 is written first.
							System.out.println("ss.stateAdd   j = " + j + " , str = " + str + " , names[j] = " + names[j]);
							ss.stateAdd(str,names[j]);
			  			}

					// Once the moved rows are gone, the current folder's state.txt is rewritten
					// from what remains in the list.
					int listSize = listModel.getSize();
					if ( listSize <= 0 )
					{
					 ss.stateSave(MainFrame.presentPath);
					} else if( listSize >= 1 )
					{
		 			 	ss.stateSave(MainFrame.presentPath);
					}

					fr.tree.refreshTree();
						
					}
				}
				catch(ArrayIndexOutOfBoundsException e2){
				System.out.println("ArrayIndexOutOfBoundsException:" + e2.getMessage());
				}
			}
			//削除処理
		}else if(source.getText().equals("削除")){
   		try
			{
					String del_title;
					//リストにアイテムが一つ以上存在すると以下の処理を実行する
		        
					if ( listModel.getSize() > 0 )
					{
						//リストのアイテムを下から一つずつ取り出す
						for ( int i =listModel.getSize() - 1; i > -1; i-- )
						{

							System.out.println( "listModel.getSize = " + listModel.getSize() );
							if( imageList.isSelectedIndex(i) )
						 	 {
						 	 	System.out.println("deleteIcon" + " isSelectedIndex[" + i + "]    = "
							 			+ listModel.get(i));

							 	// The same fr.returnName result names both the item's XML in
							 	// presentPath and the folder whose state.txt check_parentChild
							 	// reads.
							 	String path = listModel.get(i).toString();

		//titleタグ取得
								del_title = MainFrame.presentPath + fr.returnName(path) + ".xml";
							 	path = MainFrame.presentPath + fr.returnName(path) + File.separator +"state.txt";
								Vector vec_name = check_pc.check_parentChild(path);

		//子ファイルが含まれている親ファイルか通常のファイルかで処理を分ける
								if(!vec_name.isEmpty())
								{
									// A non-empty vec_name selects the parent/child dialog, which
									// is passed those names; in both branches fr.title is emptied
									// before extractTagContents reads the XML's title tag.
									fr.title="";
									etc.extractTagContents(del_title,"title");
									DeleteWarningBox_ParentChild dwb_pc = new DeleteWarningBox_ParentChild(fr,i,imageList,listModel,vec_name);
									Dimension dwb_pcSize = dwb_pc.getPreferredSize();
									Dimension frmSize01  = fr.getSize();
									Point     loc01      = fr.getLocation();
									// Centres on the frame using the preferred size, before
									// setSize fixes the real one: an 800x600 frame at (100, 50)
									// and a 300x200 preferred size give (350, 250).
									dwb_pc.setLocation((frmSize01.width - dwb_pcSize.width) / 2 + loc01.x,
										  					(frmSize01.height - dwb_pcSize.height) / 2 + loc01.y);
									dwb_pc.setSize(435,280);
									// setModal before show makes show block until the dialog
									// closes, so items are handled one at a time and index i still
									// names its row, since later rows were already visited.
									dwb_pc.setModal(true);
									dwb_pc.show();
								}
								else {
									fr.title="";
									etc.extractTagContents(del_title,"title");
									DeleteWarningBox dwb = new DeleteWarningBox(fr,i,imageList,listModel);
								 	Dimension dwbSize = dwb.getPreferredSize();
								 	Dimension frmSize02  = fr.getSize();
								 	Point     loc02      = fr.getLocation();
								 	dwb.setLocation((frmSize02.width - dwbSize.width) / 2 + loc02.x,
											            (frmSize02.height - dwbSize.height) / 2 + loc02.y);
								 	dwb.setSize(400,175);
								 	dwb.setModal(true);
								 	dwb.show();
								}
						 	}else{
						 		System.out.println("deleteIcon"  + " isNotSelectedIndex[" + i + "] = "
							 			+ listModel.get(i));
							}
						}
					}
				}
				catch(ArrayIndexOutOfBoundsException e2){
				System.out.println("ArrayIndexOutOfBoundsException:" + e2.getMessage());
				}
			//関連ファイルの作成
		}else if(source.getText().equals("関連ファイルの作成")){
			String str1 = "";
			int len = 0;
			// Joins each connected entry's four characters with a trailing +, as in 0001+0002+;
			// name is printed, then reset so the next join starts empty.
			for(int i=0;i<vector.size();i++){
				str1 = vector.elementAt(i).toString();
				len = str1.length();
				name = name + str1.substring(len - 8,len - 4) + "+";
			}

		    path = MainFrame.presentPath;
			System.out.println(name);
		    name="";
		}

		for(int i=0;i<vector.size();i++){
			System.out.println("elementAt" + "(" + "index " + i + ")" + " = " + vector.elementAt(i));
		}
	}
}
