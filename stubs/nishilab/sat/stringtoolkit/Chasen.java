/*
 * Stand-in for the ChaSen wrapper (nishilab.sat.stringtoolkit), which no registry serves.
 * The morphological analysis is handed on to Kuromoji, so no ChaSen program is needed and PATH is
 * only kept for the callers that set it.
 */
package nishilab.sat.stringtoolkit;

import java.util.Iterator;
import java.util.Vector;

import com.atilika.kuromoji.ipadic.Token;
import com.atilika.kuromoji.ipadic.Tokenizer;

public class Chasen {

	public static String PATH = "";

	static Tokenizer tokenizer;

	Vector morphones = new Vector();

	public void analyze(String text) {
		if (tokenizer == null) {
			tokenizer = new Tokenizer();
		}
		morphones.clear();
		for (Iterator iter = tokenizer.tokenize(text).iterator(); iter.hasNext();) {
			Token token = (Token) iter.next();
			String word = token.getSurface();
			// Kuromoji は未知語の読み・基本形を * で返すので、表層形で代用する
			String read = token.getReading().equals("*") ? word : token.getReading();
			String original = token.getBaseForm().equals("*") ? word : token.getBaseForm();
			morphones.add(new Morphone(word, read, original));
		}
	}

	public Vector getAllMorphones() {
		return morphones;
	}
}
