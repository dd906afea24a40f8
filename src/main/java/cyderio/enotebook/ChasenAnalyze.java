/*
 * Runs the ChaSen morphological analyzer on text after removing newlines. chasen_analyze joins the
 * reading of each morpheme and turns the result into alphabet through KanaToAlphabet.
 * chasenReturnOriginal returns a fixed executable path followed by each morpheme's word.
 */
package cyderio.enotebook;

import java.util.Iterator;
import java.util.Vector;

import nishilab.sat.stringtoolkit.Chasen;
import nishilab.sat.stringtoolkit.Morphone;

public class ChasenAnalyze {
    //　かな付き文字列を受け取ってアルファベットに変換して返す
	public String chasen_analyze(String s) {
		KanaToAlphabet kToa = new KanaToAlphabet();

		// PATH is a static field, so this setting applies to every Chasen instance and not just
		// the one created next.
		Chasen.PATH = "C:\\Program Files\\chasen21\\chasen.exe";
        Chasen mC = new Chasen();
        mC.analyze(normalization(s));	//解析メソッドを呼び出して、解析
		Vector mors = mC.getAllMorphones();
		String str = "";		//解析された文字列の中を空にして用意
		System.out.println("chasenanalyze : " + s);

		for (Iterator iter = mors.iterator(); iter.hasNext();) {
            Morphone mor = (Morphone) iter.next();
            System.out.println("読み：" + mor.read);
            // Every reading is followed by a space, so readings A and B give "A B ", trailing
            // space included.
            str += mor.read + " ";//読みを空白区切りで連結していく
        }
		String alphabet = kToa.compare(str);	//　アルファベット化する

		//　アルファベットを返す
		System.out.println("chasenanalyze : " + alphabet);
		return alphabet;
	}

	//chasenを呼び出すメソッド。先頭に実行ファイルのパス、続けて各形態素を入れた配列を返す
	public String[] chasenReturnOriginal(String s) {

		Chasen.PATH = "C:\\Program Files\\chasen21\\chasen.exe";
        Chasen mC = new Chasen();
        mC.analyze(normalization(s));	//解析メソッドを呼び出して、解析
		Vector mors = mC.getAllMorphones();
		System.out.println("chasenanalyze : " + s);

		// The extra slot holds the executable path at index 0, so morpheme n is stored at index n,
		// starting from 1.
		String[] stra = new String[mors.size() + 1];
		stra[0] ="D:\\e-Notebook\\windows\\enotebookSystem\\WindowsApplication2.exe";
		// chasenの出力結果の数だけループ
		int i = 1;
		for (Iterator iter = mors.iterator(); iter.hasNext();) {
            Morphone mor = (Morphone) iter.next();
            System.out.println(i +"：" +	mor.original);
            // The array holds each morpheme's word, while the line above prints its original form.
            stra[i] = mor.word;

            i++;
        }
		return stra;	// 返す
	}

	// 文字列の内容からいらない文字列を取り除く(今は改行のみ)
	public String normalization(String str){
		String temp = "";
		char ch;
		for(int i = 0;i<str.length(); i++){
			ch = str.charAt(i);
			if(ch == '\n') continue;
			else {
				temp += ch;
				System.out.println("compare : " + ch);
			}
		}
		return temp;
	}
}
