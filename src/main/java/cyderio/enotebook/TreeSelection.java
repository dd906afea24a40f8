package cyderio.enotebook;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

//ツリーの選択イベント監視
public class TreeSelection implements TreeSelectionListener{
	Tree tree;

	public TreeSelection(Tree tr){
		tree = tr;
		tree.addTreeSelectionListener(this);
	}

	//新しく選択されたパスを出力する
	public void valueChanged(TreeSelectionEvent e){
		TreePath[] path = e.getPaths();
		for(int i = 0; i < path.length; i++){
			if(e.isAddedPath(path[i])){
				System.out.println("TreeSelection : " + path[i]);
			}
		}
	}
}
