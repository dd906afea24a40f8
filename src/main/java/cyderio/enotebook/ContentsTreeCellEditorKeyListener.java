/*
 * Turns an Enter typed in a content cell's text area into cancelEditing on the tree. Through
 * ContentsTreeCellEditor's listener, that call saves the text to its XML file. Other typed keys
 * are only printed.
 */
package cyderio.enotebook;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class ContentsTreeCellEditorKeyListener implements KeyListener{
	ContentsTree contentsTree;

	public ContentsTreeCellEditorKeyListener(ContentsTree tr){
		contentsTree = tr;
	}

	public void keyTyped(KeyEvent e){

		// keyTyped reports the Enter key as the character '\n', and that character is what ends
		// the editing.
		if(e.getKeyChar() == '\n'){
			System.out.println("key : enter ");
			contentsTree.cancelEditing();
		}else{
			System.out.println("key : " + e.getKeyChar());
		}
	}

	public void keyPressed(KeyEvent e){

	}

	public void keyReleased(KeyEvent e){

	}
}
