package cyderio.enotebook;

import com.ibm.icu.text.Transliterator;

// カタカナの読みをアルファベットに変換する（空白はそのまま残る）
public class KanaToAlphabet {
	Transliterator transliterator = Transliterator.getInstance("Katakana-Latin");

	public String compare(String s) {
		return transliterator.transliterate(s);
	}
}
