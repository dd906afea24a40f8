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
		// Going from the last row up leaves the indices of unvisited rows unchanged, since
		// expanding a row only adds rows below it.
		for(int i = (rowcount - 1); i>=0; i--){
			expandRow(i);
		}
	}
}
