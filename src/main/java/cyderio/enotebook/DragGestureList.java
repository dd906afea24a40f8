/*
 * A JList over the TransferableListData's cdlm model that can start drags carrying that same
 * object. Only the two-argument constructor registers a gesture recognizer for move or copy, so a
 * list built with the one-argument form never starts a drag.
 */
package cyderio.enotebook;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;

import javax.swing.JList;

public class DragGestureList extends JList implements DragGestureListener{
	DragSource dragSource;
	DragSourceListener dragSourceListener;
	TransferableListData transferld;
	public DragGestureList(TransferableListData tfld){
		super(tfld.cdlm);
		transferld = tfld;
	}
	public DragGestureList(TransferableListData tfld, DragSourceListener dragSourceListener){
		this(tfld);
		System.out.println("DragGestureList のコンストラクタ(tfld、dragsourcelistener)");
		dragSource = new DragSource();
		dragSource.createDefaultDragGestureRecognizer(
			this,
			DnDConstants.ACTION_MOVE|DnDConstants.ACTION_COPY,
			this);


		this.dragSourceListener = dragSourceListener;
	}
	/**
	 * Starts the drag with the no-drop move cursor and reports its progress to the listener given
	 * at construction.
	 */
	public void dragGestureRecognized(DragGestureEvent ev){
		ev.startDrag(DragSource.DefaultMoveNoDrop,
			transferld,
			dragSourceListener);
		System.out.println("DragGestureList dtagGestureRecognized ドラッグ開始");
	}
	public void registerListeners(){
	}
	public void unregisterListeners(){
	}
}
