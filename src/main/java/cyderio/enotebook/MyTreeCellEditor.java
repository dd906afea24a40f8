/*
 * Edits tree node names in a JTextField and saves the result to disk when editing is cancelled.
 * getTreeCellEditorComponent copies the node's JLabel text into the field. editingCanceled then
 * builds an .xml path from the getName values of the labels on the single selected path. On that
 * file it runs ChangeTagContents for the title tag and WriteXml with the field text, and finally
 * copies the text onto the label. The editor registers itself as its own CellEditorListener, which
 * is how editingCanceled gets called.
 */
package cyderio.enotebook;

import java.awt.Color;
import java.awt.Component;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.TreePath;

/** Tree のノード名を JTextField で編集するセルエディタです。
 * 編集取り消し時に選択ノードの xml の title タグを書き換えます。
 */
public class MyTreeCellEditor extends DefaultTreeCellEditor implements CellEditorListener{
	
	Tree tree;
	ChangeTagContents ctc;
	JTextField tf;
	JLabel label;
	int count = 0;
	TreeCellEditorKeyListener tcekeylis;
	MainFrame fr;
        /**
         * Converts each tree path element into the JLabel it carries, which supplies the name used
         * to build the file path.
         */
        ReturnTreeNodeObject rtnobj;



        public MyTreeCellEditor(Tree tr, MyTreeCellRenderer renderer, MainFrame frame){
            super(tr, renderer);
            tree = tr;
            tf = new JTextField();
            label = new JLabel();
            tcekeylis = new TreeCellEditorKeyListener(tree);
            tf.addKeyListener(tcekeylis);
            // With this registration, cancelling an edit on this editor calls editingCanceled on
            // the editor itself.
            addCellEditorListener(this);
            ctc = new ChangeTagContents(frame);
            fr = frame;
            // Assigned here even though the field is declared further down, next to
            // editingCanceled.
            wx = new WriteXml(frame);
            rtnobj = new ReturnTreeNodeObject();
        }


	//編集開始直前のテキストを出力する
	protected void prepareForEditing(){
                // Only prints the field text. The base class's own preparation is replaced and not
                // called.
                System.out.println("編集開始直前のJTextField : " + tf.getText());	
	}
	
	
/**
 * Left empty, so an edit that is stopped rather than cancelled writes nothing to the XML.
 */
public void editingStopped(ChangeEvent e) {
		}
	
	//エディターを取り消した時に発生し、xml の title タグを書き換える
	WriteXml wx;
		public void editingCanceled(ChangeEvent e){
			
                        try{
				//jtreeから現在seleted しているノードのパスを取得
				if(!(tree.isSelectionEmpty())){
					TreePath[] path = tree.getSelectionPaths();					
					if(path.length == 1){
						int count = path[0].getPathCount();
						Object[] obj = path[0].getPath();
                                                System.out.println("editingCanceled obj[]: " + obj);
						System.out.println("getSelectonPaths[0] : " + path[0]);
						System.out.println("count : " + count + " , obj.length : " + obj.length + " , obj.getClass : " + obj.getClass() + " , obj : " + obj);
						
						String xmlName ="";				
						// For example, a selection ROOT > A > B has count 3, and the loop builds
						// "A" + separator + "B", so the file becomes defaultPath + "A/B.xml" on a
						// '/' system.
						for(int i = 1; i < count; i++){//0 はROOTなので1から始める
                                                        JLabel label = (JLabel) rtnobj.returnTreeNodeObject(obj[i]);
                                                        System.out.println("treeCellEditor editCancel label.getText : " + label.getText() + " , tf.getText : " + tf.getText());
							System.out.println("treeCellEditor editCancel label.getName : " + label.getName());//Tree で生成した際ツリーノードに名前を付けている
							if(count - i == 1){					//最後の要素には区切り文字を付けない
								xmlName = xmlName +  label.getName();
							}else{
								xmlName = xmlName +  label.getName() + File.separator;
							}
						}//for(int i = 1; i < count; i++)
						System.out.println("xmlName : " + MainFrame.defaultPath + xmlName + ".xml");
						String writePath = MainFrame.defaultPath + xmlName + ".xml";

						// These MainFrame fields are emptied right before the tag calls below, so
						// each title rewrite starts with them blank.
						fr.strbuff = "";
						fr.str1 = "";
						fr.str2	= "";
						fr.str3 = "";
						//新しくタイトルタグを書き直す
						try{
							// The title tag is handled before the new text is written. The label
							// only takes the new text if both calls succeed.
							ctc.changeTagContents(writePath,"title");
							wx.writeXml(writePath,tf.getText());
							System.out.println("editor wx end ");
							this.label.setText(tf.getText());
						}catch(Exception ex){
							System.out.print("editor exception wx");
							ex.printStackTrace();
						}
						System.out.println("editor catch end");
					}//if(path.length == 1  
					System.out.println("editor path.length end");
				}
			}catch(ArrayIndexOutOfBoundsException ex){
				ex.printStackTrace();
			}catch(ClassCastException ex){
				ex.printStackTrace();
			}catch(NullPointerException ex){
				ex.printStackTrace();
			}
			System.out.println("editor editingCanceled end");
		}


	public Component getTreeCellEditorComponent(JTree tr, Object value,boolean isSelected, boolean expanded,boolean leaf, int row) {
		Object object;
        // オブジェクトを取り出す
        System.out.println("getTreeCellEditorComponent の value :" +  value );
            try{
                // If value is not a DefaultMutableTreeNode, the cast fails in the catch below and
                // the field keeps the text from the previous edit.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
                object = node.getUserObject();
                if(object != null && object instanceof JLabel) {
                    label = (JLabel)object;
                    tf.setText(label.getText());
                    //同じリスナーを重ねて登録しない
                    tf.removeKeyListener(tcekeylis);
                    tf.addKeyListener(tcekeylis);

                    System.out.println("getTreeCellEditorComponent tf.gettext :" +  tf.getText() );
                }
            }catch(Exception e){
                //ClassCastException
                System.out.println("cast error");
                System.out.println(e);
            }
	       
            tf.setEditable(true);
                System.out.println("editor --- editcomp tf.getText  :  "+ tf.getText());
	        // Both branches set the same colours, so selection does not change how the field
	        // looks.
	        if (isSelected){
	                tf.setBackground(Color.white);
	                tf.setForeground(Color.black);
	        }else{
	                tf.setBackground(Color.white);
	                tf.setForeground(Color.black);
	        }
	        return tf;

	}
}
