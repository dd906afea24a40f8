/*
 * Logs how a drag started from a component ended. On a successful drop it reports MOVE with the
 * source component, or COPY. Of the other callbacks, only dropActionChanged does anything, and it
 * only logs.
 */
package cyderio.enotebook;

import java.awt.Component;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

/*
 * DragSourceの DragSourceListener
 */


public class DragSourceList implements DragSourceListener {
	
	public void dragDropEnd(DragSourceDropEvent ev) {
		System.out.println("DragSourceList dragDropEnd");
		if(ev.getDropSuccess()) {
			int action = ev.getDropAction();
			// The drop action is a bit mask, so any action with the MOVE bit set, even combined
			// with others, is reported as a move.
			if((action & DnDConstants.ACTION_MOVE)!=0) {
				Component cmp = ev.getDragSourceContext().getComponent();
				System.out.println("dragDropEnd : MOVE "+cmp.toString());
			} else {
				System.out.println("dragDropEnd : COPY");
			}
		}
	}
	
	public void dragEnter(DragSourceDragEvent ev) {
	}
	public void dragExit(DragSourceEvent ev) {
	}
	public void dragOver(DragSourceDragEvent ev) {
	}
	public void dropActionChanged(DragSourceDragEvent ev) {
			System.out.println("DragSource dropActionChanged :");
	}
}
