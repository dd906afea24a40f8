/*
 * Fills a thumbnail list from a folder, either from the XML files in it or from the names stored
 * in its state.txt. refreshStateList also reads each named child folder's own state.txt and marks
 * thumbnails whose folder lists children.
 */
package cyderio.enotebook;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * リストを更新するためのクラスである。
 */
public class RefreshList {

	//サムネイル領域
	ImageList imageList;

	Vector vector;

	Check_ParentChild check_pc;

	/**
	 * コンストラクタ
	 */
	public RefreshList(ImageList il) {
		imageList  			= il;
		check_pc      = new Check_ParentChild();	//親子関係をチェックするためのクラス
	}

	/**
	 * リストの更新を行う
	 * 引数 path のディレクトリ中にあるファイルを見て、リストを更新する
	 */
	public void refreshList(String path) {

		// XMLファイルのみを取り出す
		FileFilter_xml filter = new FileFilter_xml();

		// ディレクトリオブジェクトを生成
		File folder2 = new File(path);

		// 指定のディレクトリの中にあるXMLファイルのみを配列に登録
		String[] flist = folder2.list(filter);

		// The icon is named by the first four characters of each XML file: 0012.xml gives
		// imagePath + 0012.jpg. path must name a readable directory, as File.list returns null
		// otherwise.
		for(int i=0;i<flist.length;i++){
			imageList.setIcon(MainFrame.imagePath + flist[i].substring(0,4) + ".jpg");
			System.out.println("refresh List :" + MainFrame.imagePath + flist[i].substring(0,4) + ".jpg");
		}
	}

/*
* 親フォルダをクリックした時や縮小実行時のリスト復元用メソッド
*
*
 */
	public void refreshStateList(String path)
	{
			FileReader fr = null;
			try {
				// path must end with a separator since state.txt is appended directly; a missing
				// file leaves the list untouched.
				fr = new FileReader(path + "state.txt");
			}
			catch (FileNotFoundException e) {
				System.out.println("FileNotFoundException = " + e.getMessage());
			}
			if (fr == null) {
				return;
			}

		BufferedReader br = new BufferedReader(fr);

		String name = new String();
		try{
			while((name = br.readLine()) != null){
				//state.txtから名前を一行ずつ読み込み、親ファイルかどうかで表示を分ける
				System.out.println("refreshStateList : " + MainFrame.imagePath + name + ".jpg");
				// Icons are added in the order state.txt lists them; a name whose own folder's
				// state.txt yields names gets setMark instead of setIcon.
				Vector vec_name = check_pc.check_parentChild(path + name + File.separator + "state.txt");
				if(vec_name.isEmpty())
				{
					imageList.setIcon(MainFrame.imagePath + name + ".jpg");
				}else {
					imageList.setMark(MainFrame.imagePath + name + ".jpg");
				}
			}
			br.close();
			fr.close();

		}catch(IOException e){
			System.out.println("IOException = " + e.getMessage());
		}catch(NullPointerException e2){
			e2.printStackTrace();
		}
	}

}
