package cyderio.enotebook;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class TreeCellEditorKeyListener implements KeyListener{
	Tree tree;

	public TreeCellEditorKeyListener(Tree tr){
		tree = tr;
	}

	public void keyTyped(KeyEvent e){

		// Enter ends editing through cancelEditing(). MyTreeCellEditor.editingCanceled is where
		// the title is saved.
		if(e.getKeyChar() == '\n'){
			System.out.println("key : enter ");
			tree.cancelEditing();
		}else{
			System.out.println("key : " + e.getKeyChar());
		}
	}

	public void keyPressed(KeyEvent e){

	}

	public void keyReleased(KeyEvent e){

	}
}
