/*
 * A tree cell editor whose editing component is the JTextArea stored as the tree node's user
 * object. The key listener calls cancelEditing on Enter, and because this editor listens to
 * itself, that call reaches editingCanceled. editingCanceled builds an XML file path from the
 * names of the text areas on the selected path. It clears the shared strings on MainFrame, has
 * XmlSax split the file, and then has WriteXml write the file with the edited text.
 */
package cyderio.enotebook;

import java.awt.Component;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.TreePath;

public class ContentsTreeCellEditor extends DefaultTreeCellEditor implements CellEditorListener{
	ContentsTree contentsTree;
	JTextField tf;
	JLabel label;
	JTextArea ta;
	int count = 0;
	ContentsTreeCellEditorKeyListener ctcekeylis;
	ChangeTagContents ctc;
	XmlSax xs;
	MainFrame fr;
	WriteXml wx;
	ReturnTreeNodeObject rtnobj;

	public ContentsTreeCellEditor(ContentsTree tr,ContentsTreeCellRenderer renderer,MainFrame frame){
		super(tr, renderer);

		contentsTree = tr;
		tf = new JTextField();
		label = new JLabel();
		ta = new JTextArea("",10,10);
		// The starting text area gets the key listener too, because it is the component returned
		// when a node's user object is not a JTextArea.
		ctcekeylis = new ContentsTreeCellEditorKeyListener(contentsTree);
		ta.addKeyListener(ctcekeylis);

		//入力が終わったときにいつもとは違う動作をするアクションを起こしたいとき
		//イベントを拾うリスナを登録しなきゃいけないらしい。そのときに使うのがこれ。
		this.addCellEditorListener(this);

		ctc = new ChangeTagContents(frame);
		xs = new XmlSax(frame);
		fr = frame;
		wx = new WriteXml(frame);
		rtnobj = new ReturnTreeNodeObject();
	}

	protected void prepareForEditing(){
		System.out.println("Contents 編集開始直前のJTextArea : " + ta.getText());
	}

			//このメゾットは自動的に呼ばれるらしい
	public void editingStopped(ChangeEvent e){
	}

	/**
	 * Saving happens only when exactly one node is selected. Any array, cast or null error is
	 * printed and nothing more is written.
	 */
	public void editingCanceled(ChangeEvent e){
		try{
			if(!contentsTree.isSelectionEmpty()){
				TreePath[] path = contentsTree.getSelectionPaths();
				//この中身が1つでないと、実行されない
				if(path.length == 1){

					//選択されたノードのパスの深さの階層を保持する変数count
					int count = path[0].getPathCount();
					//選択された各ノードのUserObjectを格納する配列obj[]
					//ContentsTreeではルートノードはつねに選択不可なので
					//obj[0]ではなくobj[1]から始まる
					Object[] obj = path[0].getPath();

					System.out.println("Contents editingCanceled obj[]: " + obj);
					System.out.println("Contents getSelectonPaths[0] : " + path[0]);
					System.out.println("Contents count : " + count + " , obj.length : " + obj.length + " , obj.getClass : " + obj.getClass() + " , obj : " + obj );

					String xmlName = "";
					//書き込み用XMLファイル名を取得する
					for(int i = 1; i < count; i++){
						// The local ta shadows the field, so the edited area is reached as this.ta
						// further down.
						JTextArea ta = (JTextArea)rtnobj.returnTreeNodeObject(obj[i]);
						System.out.println("ContentsTreeCellEditor editCancel ta.getText : " + ta.getText() + " , tf.getText : " + tf.getText());
						System.out.println("ContentsTreeCellEditor editCancel ta.getName : " + ta.getName());

						// Names are joined with File.separator, and no separator follows the last
						// one. For example, names "a" and "b" on a path of count 3 give "a" +
						// separator + "b", which becomes defaultPath + "a/b.xml" on a system that
						// uses "/".
						if((count - i) == 1){
							xmlName += ta.getName();
						} else {
							xmlName += ta.getName() + File.separator;
						}
					}
					System.out.println("Contents xmlName : " + MainFrame.defaultPath + xmlName + ".xml");
					String writePath = MainFrame.defaultPath + xmlName + ".xml";

					//strbuffを空にする
					fr.strbuff = "";
					//3分割の変数を空にする
					fr.str1 = "";
					// These strings are appended to during the split, so they must be empty first;
					// otherwise output from an earlier save would be mixed in.
					fr.str2 = "";
					fr.str3 = "";

					//書き込み前にファイルの3分割を行う
					//xmlName+".xml"を分割→3つの変数(str1, str2, str3)
					xs.xmlSax(writePath, "document");

					//変更されたXMLファイルを書き込む
					wx.writeXml(writePath, this.ta.getText());

					this.ta.setText(this.ta.getText());

				}
			}
		}catch(ArrayIndexOutOfBoundsException e2){
			 e2.printStackTrace();
		}catch(ClassCastException e3){
			 e3.printStackTrace();
		}catch(NullPointerException e4){
			 e4.printStackTrace();
		}

	}

	/**
	 * Replaces the field ta with the node's own JTextArea, so later saves read that node's text.
	 * If the user object is not a JTextArea, the area from the previous edit is returned again.
	 */
	public Component getTreeCellEditorComponent(JTree tr, Object value, boolean isSelected, boolean expanded, boolean leaf, int row){
		System.out.println("Contents getTreeCellEditorComponent の value :" + value);

		try{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
			Object object = node.getUserObject();

			if(object != null && object instanceof JTextArea){
				ta = (JTextArea) object;
				ta.setText(ta.getText());
				//同じリスナーを重ねて登録しない
				ta.removeKeyListener(ctcekeylis);
				ta.addKeyListener(ctcekeylis);
				System.out.println("Contents getTreeCellEditorComponent tf.gettext :" + ta.getText());
			}
		}catch(Exception e){
			System.out.println("Contents cast error");
			System.out.println(e);
		}
		ta.setEditable(true);//編集可能にする
		System.out.println("Contents editor --- editcomp ta.getText" + " : " + " " + ta.getText());

		return ta;
	}
}
