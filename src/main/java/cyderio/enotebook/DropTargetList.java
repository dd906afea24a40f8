/*
 * Makes an ImageList a drop target. For drags of the list's own thumbnails, it reorders entries or
 * moves the selected notes' files under the note dropped on. dragEnter, dragOver and
 * dropActionChanged each accept or reject by one fixed flavor order: own flavor, image, file list,
 * string, plain text. dragOver also stores the hovered index in dragEnd and the pointer's offset
 * within that cell in locX/locY. drop reads those to choose a left, right or middle zone, edits
 * the list model, saves state through StateSave and refreshes the frame's tree. After that it
 * separately accepts and completes the transfer for each flavor.
 */
package cyderio.enotebook;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.io.IOException;
import java.io.Reader;

import javax.swing.DefaultListModel;

/*
 * DropTargetList 兼ファイルの親子関係移動
 */


public class DropTargetList implements DropTargetListener {

	DropTarget dropTarget;
	TransferableListData transferld;
	ImageList imageList;
	/**
	 * dragStart is the cell under the pointer when the drag entered the list. dragEnd is the cell
	 * last hovered in dragOver. Both are -1 only when the list is empty.
	 */
	int dragStart, dragEnd;
	FileMove fileMove;
	/**
	 * These are pixel offsets from the top-left of the dragEnd cell. drop splits the cell by X
	 * into left [0,25), middle [25,75] and right (75,101], each only when Y is within [0,101].
	 */
	double locX, locY;
	StateSave ss;
	MainFrame fr;
	/**
	 * Registers this listener as the list's active drop target for copy or move. The StateSave is
	 * built from the frame's listModel, so that model must exist before this constructor runs.
	 */
	public DropTargetList(TransferableListData tfld, ImageList il, MainFrame frame) {
		transferld=tfld;
		this.imageList = il;
		dropTarget = new DropTarget(this.imageList, DnDConstants.ACTION_COPY_OR_MOVE, this, true);
		fileMove= new FileMove();
		fr = frame;
		ss = new StateSave(fr.listModel);
	}
	/**
	 * Becomes true after the first dragOver, so the flavor and accept logging prints once per
	 * entry; dragExit clears it again.
	 */
	boolean draggedOver = false;
	/**
	 * The plain-text Unicode flavor, tried last before a drag is rejected.
	 */
	DataFlavor textFlavor = DataFlavor.getTextPlainUnicodeFlavor();
	public void dragEnter(DropTargetDragEvent ev) {
		System.out.println("dragEnter : "+getActionString(ev.getSourceActions()));
		dragStart = imageList.locationToIndex(ev.getLocation());
		System.out.println("dragEnter list index number : "+ dragStart);
		System.out.println(" , imageListのインデックス番号 : "+imageList.locationToIndex(ev.getLocation())+" , 現在のロケーション : "+ ev.getLocation()+" , 選択されたlistのindexの原点 : "+ imageList.indexToLocation(imageList.locationToIndex(ev.getLocation())));
		System.out.println("imageList.getLocale() : "+ imageList.getLocale() + " , imageList.getLocation() : " + imageList.getLocation()+ " , imageList.getLocationOnScreen() : " + imageList.getLocationOnScreen());
		System.out.println("imageList.getX : "+ imageList.getX() + " , imageList.getY : " + imageList.getY());
		// Pointer offset from the top-left corner of the cell under it; here it is only logged. An
		// empty list has no cell (index -1).
		if(dragStart != -1){
		double x = ev.getLocation().getX() - imageList.indexToLocation(imageList.locationToIndex(ev.getLocation())).getX();
		double y = ev.getLocation().getY() - imageList.indexToLocation(imageList.locationToIndex(ev.getLocation())).getY();
		System.out.println("eeeeeeeeeeeeeeeee クリック範囲 : x = "+x+" , y = "+y );
		}
		DataFlavor[] fl = ev.getCurrentDataFlavors();
		for(int i = 0; i<fl.length; ++i)
			System.out.println("   "+fl[i].getMimeType());
		// Own thumbnails are accepted whenever the source allows copy or move, and COPY wins if
		// the user's action has the copy bit. For example, action 3 (COPY_OR_MOVE) gives COPY and
		// action 2 gives MOVE. Every other flavor is accepted only as COPY.
		if(ev.isDataFlavorSupported(this.transferld.myDataFlavor) 	&& (ev.getSourceActions() & DnDConstants.ACTION_COPY_OR_MOVE) != 0) {
			if((ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) { 
					ev.acceptDrag(DnDConstants.ACTION_COPY);
					System.out.println("   acceptDrag for myDataFlavor : COPY");
			} else {
					ev.acceptDrag(DnDConstants.ACTION_MOVE);
					System.out.println("   acceptDrag for myDataFlavor : MOVE");
			}
		} else if(ev.isDataFlavorSupported(DataFlavor.imageFlavor) 
								&& (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) {
					ev.acceptDrag(DnDConstants.ACTION_COPY);
					System.out.println("   acceptDrag for imageFlavor : COPY");
		} else if(ev.isDataFlavorSupported(DataFlavor.javaFileListFlavor) 
								&& (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0 ) {
					ev.acceptDrag(DnDConstants.ACTION_COPY);
					System.out.println("   acceptDrag for javaFileListFlavor : COPY");
		} else if(ev.isDataFlavorSupported(DataFlavor.stringFlavor)
								&& (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0 ){
					ev.acceptDrag(DnDConstants.ACTION_COPY);
					System.out.println("   acceptDrag for stringFlavor : COPY");
		} else if(ev.isDataFlavorSupported(this.textFlavor) && (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) {
					ev.acceptDrag(DnDConstants.ACTION_COPY);
					System.out.println("   acceptDrag for textFlavor : COPY");
		} else {						
					ev.rejectDrag();
					System.out.println("   rejectDrag");
			}
	}

	public void dragOver(DropTargetDragEvent ev) {
		// Updated on every dragOver, so drop uses the last hovered cell as dragEnd and the offsets
		// within it as locX and locY. Over an empty list (index -1) the offsets are left as they
		// are; drop then moves nothing, since dragStart and dragEnd are both -1.
		dragEnd = imageList.locationToIndex(ev.getLocation());
		System.out.println("dragOver list index number : "+ dragEnd);
		System.out.println(" , imageListのインデックス番号 : "+imageList.locationToIndex(ev.getLocation())+" , 現在のロケーション : "+ ev.getLocation()+" , 選択されたlistのindexの原点 : "+ imageList.indexToLocation(imageList.locationToIndex(ev.getLocation())));
		System.out.println("imageList.getLocale() : "+ imageList.getLocale() + " , imageList.getLocation() : " + imageList.getLocation()+ " , imageList.getLocationOnScreen() : " + imageList.getLocationOnScreen());
		System.out.println("imageList.getX : "+ imageList.getX() + " , imageList.getY : " + imageList.getY());
		if(dragEnd != -1){
		locX = ev.getLocation().getX() - imageList.indexToLocation(imageList.locationToIndex(ev.getLocation())).getX();
		locY = ev.getLocation().getY() - imageList.indexToLocation(imageList.locationToIndex(ev.getLocation())).getY();
		System.out.println("oooooooooooooo クリック範囲 : x = "+locX+" , y = "+locY );
		}
		// Only the first dragOver after an entry logs the source actions and flavors; later calls
		// skip this.
		if(!draggedOver) {
			System.out.println("dragOver : "+getActionString(ev.getSourceActions()));
			DataFlavor[] fl = ev.getCurrentDataFlavors();
			for(int i = 0; i<fl.length; ++i) {
				System.out.println("   "+fl[i].getMimeType());
			}
		}
		// The same acceptance order as dragEnter is re-run on each move, so the accepted action
		// follows the current drop action.
		if(ev.isDataFlavorSupported(this.transferld.myDataFlavor) 	
           		&& (ev.getSourceActions() & DnDConstants.ACTION_COPY_OR_MOVE) != 0) {
			if((ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) { 
				ev.acceptDrag(DnDConstants.ACTION_COPY);
				if(!draggedOver) {
						System.out.println("   acceptDrag for myDataFlavor : COPY");
				}
			} else {
				ev.acceptDrag(DnDConstants.ACTION_MOVE);
				if(!draggedOver) {
						System.out.println("   acceptDrag for myDataFlavor : MOVE");
				}
			}
		} else if(ev.isDataFlavorSupported(DataFlavor.imageFlavor)
                				&& (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) {
				ev.acceptDrag(DnDConstants.ACTION_COPY);
				if(!draggedOver) {
						System.out.println("   acceptDrag for imageFlavor : COPY");		
		}
		} else if(ev.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
                				&& (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) {
				ev.acceptDrag(DnDConstants.ACTION_COPY);
				if(!draggedOver) {
						System.out.println("   acceptDrag for javaFileListFlavor : COPY");
				}
		} else if(ev.isDataFlavorSupported(DataFlavor.stringFlavor)
                				&&(ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) {
				ev.acceptDrag(DnDConstants.ACTION_COPY);
				if(!draggedOver) {
						System.out.println("   acceptDrag for stringFlavor : COPY");
				}
		} else if(ev.isDataFlavorSupported(this.textFlavor) && (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) {
				ev.acceptDrag(DnDConstants.ACTION_COPY);
				if(!draggedOver) {
						System.out.println("   acceptDrag for textFlavor : COPY");
				}
		} else 						{
				ev.rejectDrag();
				if(!draggedOver) {
						System.out.println("   rejectDrag");
				}
		}
		// Set after the first pass; it stays true until dragExit.
		this.draggedOver = true;
	}
	/**
	 * Re-runs the accept or reject choice when the user's drop action changes, so switching to a
	 * copy gesture flips own thumbnails from MOVE to COPY. It only logs positions and leaves
	 * dragEnd, locX and locY untouched.
	 */
	public void dropActionChanged(DropTargetDragEvent ev) {
		System.out.println("dragAction list index number : "+ imageList.locationToIndex(ev.getLocation()));
		System.out.println(" , imageListのインデックス番号 : "+imageList.locationToIndex(ev.getLocation())+" , 現在のロケーション : "+ ev.getLocation()+" , 選択されたlistのindexの原点 : "+ imageList.indexToLocation(imageList.locationToIndex(ev.getLocation())));
		System.out.println("imageList.getLocale() : "+ imageList.getLocale() + " , imageList.getLocation() : " + imageList.getLocation()+ " , imageList.getLocationOnScreen() : " + imageList.getLocationOnScreen());
		System.out.println("imageList.getX : "+ imageList.getX() + " , imageList.getY : " + imageList.getY());
		if(imageList.locationToIndex(ev.getLocation()) != -1){
		double x = ev.getLocation().getX() - imageList.indexToLocation(imageList.locationToIndex(ev.getLocation())).getX();
		double y = ev.getLocation().getY() - imageList.indexToLocation(imageList.locationToIndex(ev.getLocation())).getY();
		System.out.println("cccccccccccccccc クリック範囲 : x = "+x+" , y = "+y );
		}
		System.out.println("dropTarget dropActionChanged : "+getActionString(ev.getSourceActions()));
		DataFlavor[] fl = ev.getCurrentDataFlavors();
		for(int i = 0; i<fl.length; ++i)
								System.out.println("   "+fl[i].getMimeType());
		if(ev.isDataFlavorSupported(this.transferld.myDataFlavor) 	
           	&&(ev.getSourceActions()&DnDConstants.ACTION_COPY_OR_MOVE)!=0) {
		if((ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) { 
				ev.acceptDrag(DnDConstants.ACTION_COPY);
				System.out.println("   acceptDrag for myDataFlavor : COPY");
		} else {
			ev.acceptDrag(DnDConstants.ACTION_MOVE);// MOVEの場合
			System.out.println("   acceptDrag for myDataFlavor : MOVE");
		}
	} else if(ev.isDataFlavorSupported(DataFlavor.imageFlavor)	
           			&& (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) {
		ev.acceptDrag(DnDConstants.ACTION_COPY);
		System.out.println("   acceptDrag for imageFlavor : COPY");
	} else if(ev.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
                     && (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) {
		ev.acceptDrag(DnDConstants.ACTION_COPY);
		System.out.println("   acceptDrag for javaFileListFlavor : COPY");
	} else if(ev.isDataFlavorSupported(DataFlavor.stringFlavor)
                      && (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) {
		ev.acceptDrag(DnDConstants.ACTION_COPY);
		System.out.println("   acceptDrag for stringFlavor : COPY");
	}else if(ev.isDataFlavorSupported(this.textFlavor) && (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0){
		ev.acceptDrag(DnDConstants.ACTION_COPY);
		System.out.println("   acceptDrag for textFlavor : COPY");
	}else {
		ev.rejectDrag();
		System.out.println("   rejectDrag");
	}
	}
	public void dragExit(DropTargetEvent ev) {
		this.draggedOver = false;
	}
	/**
	 * First any list edit runs, chosen by zone and by dragStart versus dragEnd. Then,
	 * independently, the transfer is accepted and completed per flavor. The list changes before
	 * acceptDrop is called.
	 */
	public void drop(DropTargetDropEvent ev) {
		DefaultListModel listModel = (DefaultListModel) imageList.getModel();
		// Only a drag of the list's own thumbnails (myDataFlavor) reorders or moves notes; files
		// or text from outside change nothing here.
		boolean own = ev.isDataFlavorSupported(this.transferld.myDataFlavor);
		if( own && 0.0<=locX && locX <25.0 && 0.0<=locY && locY<=101.0){                                    	// 左にドロップ
			// Removing dragStart first is needed here, because inserting at the lower dragEnd
			// would shift the original to dragStart+1. For example, start 3 and end 1 puts the
			// item at index 1, just before the target.
			if( dragStart > dragEnd){
					Object temp = listModel.get(dragStart);
					imageList.deleteIcon(dragStart);
					listModel.add(dragEnd, temp);
					System.out.println("dragStart > dragEnd で 左に挿入");
					ss.stateSave(MainFrame.presentPath);
					fr.tree.refreshTree();
			}
			else if( dragStart < dragEnd){
				// The insert comes before the delete here: because dragEnd is after dragStart,
				// inserting at dragEnd leaves the original still at dragStart. For example, start
				// 0 and end 2 inserts the copy at 2, then index 0 is deleted. When dragStart
				// equals dragEnd, neither branch runs and nothing changes.
				Object temp = listModel.get(dragStart);
				listModel.add(dragEnd,temp);
				imageList.deleteIcon(dragStart);
				System.out.println("dragStart < dragEnd で 左に挿入");
				ss.stateSave(MainFrame.presentPath);
				fr.tree.refreshTree();
			}
		}else if(own && 75.0 <locX && locX<=101.0 && 0.0<=locY && locY<=101.0){                                    	// 右にドロップ
			// The delete comes first; if deleteIcon drops the entry at dragStart, the target
			// shifts down to dragEnd-1, so inserting at dragEnd lands just after it.
			if( dragStart < dragEnd){
				Object temp = listModel.get(dragStart);
				imageList.deleteIcon(dragStart);
				listModel.add(dragEnd,temp);
				System.out.println("dragStart < dragEnd で 右に挿入");
				ss.stateSave(MainFrame.presentPath);
				fr.tree.refreshTree();
			}
			else if(dragStart > dragEnd){
				// Inserting after the target at dragEnd+1 shifts the original up by one, so it is
				// deleted at dragStart+1. For example, start 3 and end 1 inserts at 2 and deletes
				// at 4.
				Object temp = listModel.get(dragStart);
				listModel.add(dragEnd+1,temp);
				imageList.deleteIcon(dragStart+1);
				System.out.println("dragStart > dragEnd で 右に挿入");
				ss.stateSave(MainFrame.presentPath);
				fr.tree.refreshTree();
			}
		} else if(own && 25.0 <= locX && locX <= 75.0 && 0.0<=locY && locY<=101.0 && !(dragStart==dragEnd)){                               // 中へドロップ
			// Dropping onto a note that is itself selected is refused, so a note is never moved
			// into its own folder.
			if( imageList.isSelectedIndex(dragEnd)) {
				System.out.println("ドロップできません");
			}else {
			    try {
					if( listModel.getSize()>0 ) {
						String[] names = new String[listModel.getSize()];
						int count=0;
						String path = listModel.get(dragEnd).toString();
						// The target's folder name is the four characters just before the last
						// four of its string, plus the separator. For example, a string ending
						// "1234.ext" gives "1234" followed by the separator.
						String path3 = path.substring(path.length()-8,path.length()-4)+File.separator;
						System.out.println("部分文字列 dragEnd= "+path3);
						// Walking from the end means deleting entry i leaves every lower index,
						// still to be visited, unchanged.
						for(int i=listModel.getSize()-1; i>-1; i--){	// 選択されたlist項目を後ろから順に処理する
							System.out.println("listModel.getSize = "+listModel.getSize());
							if( imageList.isSelectedIndex(i)){
								System.out.println("親子関係の作成 isSelectedIndex["+i+"]    = "+ listModel.get(i));
								String path0 = listModel.get(i).toString();
								// Each selected note gives a four-character key taken the same
								// way. Both the item named by the key and the key's .xml file are
								// moved into path3.
								String path1 = path0.substring(path0.length()-8,path0.length()-4);
								System.out.println("部分文字列 dragStart = "+path1);
								String path2 = path1+".xml";
								System.out.println(path2);
								fileMove.moveDown(path1, path3);		// 選択されたファイルを、選択されたmain部分フォルダの運びます
								fileMove.moveDown(path2, path3);		// 選択されたファイルを、選択されたmain部分フォルダの運びます
								imageList.deleteIcon(i);
								// names is sized to the list, so count cannot overrun it. Keys are
								// collected in reverse list order.
								names[count]=path1;
								System.out.println("Pnames["+count+"] = "+names[count]);
								count++;
							}
						}
						// Reading names backwards hands stateAdd the moved keys in their original
						// list order.
						for(int j=count-1; j>=0; j--) {
							System.out.println("ss.stateAdd   j = "+j+" , MainFrame.presentPath + path3 = "+MainFrame.presentPath+path3+" , names[j] = "+names[j]);
							ss.stateAdd(MainFrame.presentPath + path3, names[j]);	  // 移動先フォルダの状態に追加します
						}
						ss.stateSave(MainFrame.presentPath);
						// After saving, the list is emptied and rebuilt from the saved state of
						// presentPath, and then the tree is refreshed.
						listModel.clear();
						RefreshList rl = new RefreshList(imageList);
						System.out.println("dnd MainFrame.presentPath : "+MainFrame.presentPath);
						rl.refreshStateList(MainFrame.presentPath);
						fr.tree.refreshTree();
					}
				}catch(ArrayIndexOutOfBoundsException e)  {
					System.out.println("ArrayIndexOutOfBoundsException:"+e.getMessage());
				}
			}
		}
		System.out.println("drop : " + getActionString(ev.getDropAction()));
		// Own thumbnails are always accepted, as COPY if the copy bit is set and as MOVE
		// otherwise. The transferred TransferableListData is wrapped in a DragGestureList, added
		// to the list as a child component at the drop point, and the list is repainted.
		if(ev.isDataFlavorSupported(this.transferld.myDataFlavor)) {
				System.out.println("drop : オリジナルのtransferldオブジェクトをドロップした場合");
				boolean accepted = false;
				if((ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) {
					 ev.acceptDrop(DnDConstants.ACTION_COPY); // COPYの場合
					 accepted = true;
				} else {
					ev.acceptDrop(DnDConstants.ACTION_MOVE); // MOVEの場合
					accepted = true;
				}
				if(accepted) {
					Transferable tr = ev.getTransferable();
  					try {
						TransferableListData tfld = (TransferableListData)tr.getTransferData(this.transferld.myDataFlavor);
						System.out.println("myDataFlavor : " + tfld);
						DragGestureList myComp = new DragGestureList(tfld);
						this.imageList.add(myComp);
						myComp.setLocation(ev.getLocation());
						myComp.revalidate();
						this.imageList.repaint();
						// dropComplete(true) is sent only after the data was read and placed. An
						// IO or flavor error reports false instead.
						ev.dropComplete(true);
					}catch(IOException ex) {
						ev.dropComplete(false);
					}catch(UnsupportedFlavorException ex) {
						ev.dropComplete(false);
				}
			}else {
				ev.rejectDrop();
			}
		}else if((ev.isDataFlavorSupported(DataFlavor.imageFlavor)) && (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0)			{
				// 画像のドロップでは何もしない
			} else if(ev.isDataFlavorSupported(DataFlavor.javaFileListFlavor)&& (ev.getDropAction() & DnDConstants.ACTION_COPY)!=0) {
				// Dropped files are accepted as a copy, but their absolute paths are only logged;
				// nothing is added to the list.
				ev.acceptDrop(DnDConstants.ACTION_COPY);
				Transferable tr = ev.getTransferable();
				try {
				java.util.List flist = (java.util.List)
				tr.getTransferData(DataFlavor.javaFileListFlavor);
				java.util.Iterator iter = flist.iterator();
				while(iter.hasNext()) {
					java.io.File f = (java.io.File)iter.next();
					System.out.println("javaFileListFlavor : "+f.getAbsolutePath());
				}
				ev.dropComplete(true);
			}catch(IOException ex) {
				ev.dropComplete(false);
			}catch(UnsupportedFlavorException ex) {
				ev.dropComplete(false);
			}
		}else if((ev.isDataFlavorSupported(DataFlavor.stringFlavor))&&(ev.getDropAction()&DnDConstants.ACTION_COPY)!=0) {
			System.out.println("stringFlavor : ...");
			// Dropped text is read as a String and logged; it does not change the list.
			ev.acceptDrop(DnDConstants.ACTION_COPY);
			Transferable tr = ev.getTransferable();
			try {
				String str = (String)tr.getTransferData(DataFlavor.stringFlavor);
				System.out.println("a:"+str);
				ev.dropComplete(true);
			}catch(IOException ex) {
				ev.dropComplete(false);
			}catch(UnsupportedFlavorException ex) {
		    	ev.dropComplete(false);
			}
		}else if((ev.isDataFlavorSupported(this.textFlavor))&& (ev.getDropAction()&DnDConstants.ACTION_COPY)!=0) {
			System.out.println("textFlavor : ...");
			// Plain text is streamed one character at a time through the flavor's reader and
			// echoed to standard output.
			ev.acceptDrop(DnDConstants.ACTION_COPY);
			try {
				Reader reader = textFlavor.getReaderForText(ev.getTransferable());
				int c;
				while((c=reader.read()) != -1) {
						System.out.print((char)c);
				}
				reader.close();
				System.out.println();
				ev.dropComplete(true);
			}catch(IOException ex) {
				ev.dropComplete(false);
			}catch(UnsupportedFlavorException ex) {
				ev.dropComplete(false);
			}
	} else    {
				// This is reached when no known flavor is offered, or when a non-own flavor comes
				// without the copy bit. The available flavors are logged.
				ev.rejectDrop();
				System.out.println("Not acceptable : ");
				DataFlavor[] fl = ev.getCurrentDataFlavors();
				for(int i = 0; i<fl.length; ++i)
					System.out.println("   "+fl[i].getMimeType());
				ev.dropComplete(false);
		}
	}
	/**
	 * Builds space-separated names of the set action bits, so 3 gives "COPY MOVE ", 1073741824
	 * gives "LINK " and 0 gives "NONE ".
	 */
	String getActionString(int action) {
		StringBuffer buff = new StringBuffer();
		if((action & DnDConstants.ACTION_COPY)!=0)
			buff.append("COPY ");
		if((action & DnDConstants.ACTION_MOVE)!=0)
			buff.append("MOVE ");
		if((action & DnDConstants.ACTION_LINK)!=0)
			buff.append("LINK ");
		if(action == DnDConstants.ACTION_NONE)
			buff.append("NONE ");
		return buff.toString();
	}
}
