/*
 * Reads a text file and returns its lines, one Vector element per line, with line terminators
 * removed. A missing file gives an empty Vector. After an IOException, the Vector holds only the
 * lines read before it.
 */
package cyderio.enotebook;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

// ファイルに記述された内容を読み込んで返す
public class Check_ParentChild {
	public Vector check_parentChild(String stateFile){
		System.out.println("ggggggggggggggggggggggggggg" + stateFile);
		// 機能：ファイルの読み込み
		Vector vec_name = new Vector();
		FileReader fd = null;
		// FileReader:ファイルを読み込むためのクラス
		try{ 	// ファイルのオープン
			fd = new FileReader(stateFile);
		}
		catch(FileNotFoundException e2) { // ファイルがない場合
			System.out.println("FileNotFoundException = "+e2.getMessage());
		}
		// Without this check, wrapping a null reader would fail, so the empty Vector is returned
		// instead.
		if(fd == null){ // 開けなかったときは空のまま返す
			return vec_name;
		}
		// BufferedReaderのインスタンス化
		// BufferedReader:バッファの機能を持ったFileReaderクラス
		BufferedReader br = new BufferedReader(fd);
		String name = new String();
		// This Java 9 form closes br when the block exits, even when reading fails.
		try(br){
			//　readLine:ファイルから次の行を読み込む
			while ((name=br.readLine())!=null){
				vec_name.add(name);
			}
			br.close(); // ファイルのクローズ
			fd.close();
		}
		catch (IOException e3){
			System.out.println("IOException = "+e3.getMessage());
		}
		System.out.println("check_pc :" + vec_name);
		return vec_name;
	}
}
