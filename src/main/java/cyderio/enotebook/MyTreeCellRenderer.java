package cyderio.enotebook;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

//ノートエディタ用レンダラー（ノードの JLabel のテキスト＝タイトルを表示する）
class MyTreeCellRenderer extends DefaultTreeCellRenderer{

	public Component getTreeCellRendererComponent(
			JTree tree,
			Object value,//TreeNode
			boolean selected,
			boolean expanded,
			boolean leaf,
			int row,
			boolean hasFocus){

		super.getTreeCellRendererComponent(tree,value,selected,expanded,leaf,row,hasFocus);

		//ノードの中身を取り出す
		Object object = ((DefaultMutableTreeNode)value).getUserObject();
		if(object instanceof JLabel){
			setText(((JLabel)object).getText());
		}
		return this;
	}
}
