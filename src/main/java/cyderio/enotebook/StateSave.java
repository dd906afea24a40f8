/*
 * Writes the four-character names of a thumbnail list to a folder's state.txt, one per line, which
 * RefreshList.refreshStateList reads back to rebuild the list. stateSave replaces the file with
 * the whole list, while stateAdd appends a single name.
 */
package cyderio.enotebook;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.swing.DefaultListModel;

/**
 * This class is to save the  state of Window
 * Save the state of the restoration of the information necessary for reduction
 */
public class StateSave {
	DefaultListModel listModel;

	/**
	 * コンストラクタ
	 */
	public StateSave(DefaultListModel model)
	{
		listModel = model;
	}

	/**
	 * Leaves listModel null, so such an instance may only call stateAdd; stateSave would throw
	 * NullPointerException.
	 */
	public StateSave()
	{
	}
	/**
	 * リスト中のサムネイルの名前を、state.txtに保存するためのメソッドである。
	 */
	public void stateSave(String path)
	{
		//リストの長さの取得
		int listSize = listModel.getSize();

		String name = "";

		//サムネイルがある場合、名前を連結する
		if ( listSize >= 1 )
		{
			//listSizeだけ繰り返す
			for ( int i=0; listSize > i; i++ )
			{
				System.out.println("ss : " + listModel.get(i));
		    //末尾の拡張子の前にある４文字を取り出す
		    int len = listModel.get(i).toString().length();
		    // Entries ending in 0001.jpg and 0002.jpg give 0001\n0002\n; an empty list leaves name
		    // empty, so the file is still created and truncated to nothing.
		    name = name + listModel.get(i).toString().substring(len - 8,len - 4) + '\n';
			}
    }

		//ファイルオブジェクトを作成する
		FileOutputStream fos = null;
		try {
			// path must end with a separator; false discards any earlier content.
			fos = new FileOutputStream(path + "state.txt",false);	//ファイルを作成する
		}
		catch (FileNotFoundException e) {
			System.out.println("FileNotFoundException :" + e.getMessage());
		}
		if (fos == null) {
			return;
		}

		//バッファリングする
		BufferedWriter fp = new BufferedWriter(new OutputStreamWriter(fos));

		//バッファをフラッシュし、ストリームを閉じる
		try{
			fp.write(name);		//ファイルに記述する
			fp.flush();
			fp.close();
			fos.flush();
			fos.close();
		}catch(IOException e){
			System.out.println("IOException :" + e.getMessage());
		}

	}

	/**
	 * state.txtに名前を一行追加する
	 */
	public void stateAdd(String path,String name)
	{

		//ファイルオブジェクトを作成する
		FileOutputStream fos = null;
		try {
			// true appends, so lines already in the file are kept.
			fos = new FileOutputStream(path + "state.txt",true);	//ファイルを作成する
		}
		catch (FileNotFoundException e) {
			System.out.println("FileNotFoundException :" + e.getMessage());
		}
		if (fos == null) {
			return;
		}

		//バッファリングする
		BufferedWriter fp = new BufferedWriter(new OutputStreamWriter(fos));

		//バッファをフラッシュし、ストリームを閉じる
		try{
			fp.write(name);		//ファイルに記述する
			// newLine writes the platform separator while stateSave writes '\n'; readLine in
			// RefreshList accepts either.
			fp.newLine();
			fp.flush();
			fp.close();
			fos.flush();
			fos.close();
		}catch(IOException e){
			System.out.println("IOException :" + e.getMessage());
		}
	}
}
