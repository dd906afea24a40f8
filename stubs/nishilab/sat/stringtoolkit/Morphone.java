/*
 * Stand-in for the ChaSen wrapper (nishilab.sat.stringtoolkit), which no registry serves:
 * one morpheme as ChasenAnalyze reads it.
 */
package nishilab.sat.stringtoolkit;

public class Morphone {

	public String word;		//表層形
	public String read;		//読み（カタカナ）
	public String original;	//基本形

	Morphone(String word, String read, String original) {
		this.word = word;
		this.read = read;
		this.original = original;
	}
}
