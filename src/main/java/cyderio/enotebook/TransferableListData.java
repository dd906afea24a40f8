package cyderio.enotebook;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.DefaultListModel;

/*
 * サムネイルのドラッグで運ばれるデータ（子ノートと親ノートのリストモデル）
 */
public class TransferableListData implements Transferable {

	DefaultListModel cdlm;	//子ノート用のリストモデル
	DefaultListModel pdlm;	//親ノート用のリストモデル
	DataFlavor myDataFlavor = new DataFlavor(TransferableListData.class, "TransferableListData");

	public TransferableListData(DefaultListModel childListModel, DefaultListModel parentListModel) {
		cdlm = childListModel;
		pdlm = parentListModel;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { myDataFlavor };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return myDataFlavor.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		if(!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		return this;
	}
}
