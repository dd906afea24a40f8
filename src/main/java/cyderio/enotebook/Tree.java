package cyderio.enotebook;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

//ノートエディタ用ツリー（ノートのタイトルを表示する）
public class Tree extends JTree{

	//JTreeのデータが入っている
	DefaultTreeModel treeModel;
	//表示されているJTree
	TreeView treeView;
	MainFrame fr;

	//コンストラクタ
	public Tree(DefaultTreeModel tm, MainFrame frame){
		super(tm);
		fr = frame;

		treeModel = tm;
		treeView = new TreeView(fr);
		refreshTree();
	}

	public void refreshTree(){
		//ルートノードの取り出し
		DefaultMutableTreeNode rootTreeNode = (DefaultMutableTreeNode)treeModel.getRoot();

		System.out.println("tree refreshTree : " + rootTreeNode);
		rootTreeNode.removeAllChildren();

		//ルートディレクトリからの全パスをJTreeのノードとしてツリーにつける
		treeView.addSubDir(rootTreeNode, MainFrame.defaultPath);

		treeModel.reload();

		//ツリーをすべて展開する
		for(int i = 0; i < getRowCount(); i++){
			expandRow(i);
		}
	}
}
