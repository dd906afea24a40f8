/*
 * Renders each tree node as the JTextArea stored as the node's user object instead of the default
 * label, painting it blue when selected and white otherwise. The ta field holds whichever area was
 * rendered last, so a node whose object is not a JTextArea is drawn with that previous area.
 */
package cyderio.enotebook;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

class ContentsTreeCellRenderer extends DefaultTreeCellRenderer{

    JLabel label;
    JTextField tf;
    JTextArea ta;

	/**
	 * The empty 10-by-10 area is what gets returned until a node carrying a JTextArea has been
	 * rendered.
	 */
	public ContentsTreeCellRenderer(){
		setOpaque(true);
		tf = new JTextField();
        label = new JLabel();
		ta = new JTextArea("",10,10);
        
	}
    public Component getTreeCellRendererComponent(
			JTree tree,
                        Object value,//TreeNode
			boolean selected,
			boolean expanded,
			boolean leaf,
			int row,
			boolean hasFocus){
				
		// Called for the base renderer's selection and focus state; the component it returns is
		// discarded in favour of ta.
		super.getTreeCellRendererComponent(tree,value,selected,expanded,leaf,row,hasFocus);

        try{
            //TreeNode型にReferenceCastする(ノードの中身をとるため)
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
            //ノードの中身を取り出すため
            //getuserobject()に合わせた型で受け取る
            Object object = node.getUserObject();

            //テキストエリアに変換
            if(object != null && object instanceof JTextArea){
                //JTextArea型にキャスト
                ta = (JTextArea)object;
                ta.setLineWrap(true);

                ta.setText(ta.getText());
            }else{
                //ノードにテキストエリアがない時（nullの場合はここで例外となりcatchで出力される）
                System.out.println("object is not textfield " + object.toString());
            }
        }catch(Exception e){
            System.out.println("render  ----  cast error");
            e.printStackTrace();
        }

		// The background is set on the node's own text area, so the colour stays on that object
		// until the node is rendered again.
		if(selected){
            ta.setBackground(Color.blue);
		}else{
            ta.setBackground(Color.white);
		}
		return ta;

	}

}
