package cyderio.enotebook;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class ContentsTree extends JTree{

	DefaultMutableTreeNode rootTreeNode;
	//JTreeのデータが入っている
	DefaultTreeModel contentsTreeModel;
	//表示されているJTree
	ContentsTreeView contentsTreeView;
	MainFrame fr;

	//コンストラクタ
	public ContentsTree(DefaultTreeModel tm, MainFrame frame){
		//Treeの表示モデルであるDefaultTreeModelを渡す
		super(tm);
		fr = frame;

		contentsTreeModel = tm;
		// This must exist before refreshTree() runs, because that method uses it to rebuild the
		// nodes.
		contentsTreeView = new ContentsTreeView(fr);
		refreshTree();
	}

	public void refreshTree(){
		//ルートノードの取り出し
		DefaultMutableTreeNode rootTreeNode = (DefaultMutableTreeNode)contentsTreeModel.getRoot();

		System.out.println("contentsTree refreshTree : " + rootTreeNode);
		rootTreeNode.removeAllChildren();

		//ルートディレクトリからの全パスをJTreeのノードとしてツリーにつける
		contentsTreeView.addSubDir(rootTreeNode, MainFrame.defaultPath);

		contentsTreeModel.reload();

		//ツリーをすべて展開する
		int rowcount = getRowCount();
		System.out.println("rowcount : " + rowcount);
		// Going from the first row down, with the row count read again each time, also reaches
		// the rows that expanding a row adds below it, so every level is expanded.
		for(int i = 0; i < getRowCount(); i++){
			expandRow(i);
		}
	}
}
