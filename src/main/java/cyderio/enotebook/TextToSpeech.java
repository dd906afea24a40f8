package cyderio.enotebook;

import java.io.IOException;

/**
 * テキストの解析結果から得たコマンドを外部プログラムとして実行し、音声で出力する
 */
public class TextToSpeech
{
	Runtime rt;
	ChasenAnalyze cha = new ChasenAnalyze();

	/**
	 * コンストラクタ
	 */
	public TextToSpeech() {
	}

	public void textToSpeech(String contents)
	{
		String[] str;

//会話のための信号処理
		str = cha.chasenReturnOriginal(contents);

		// The array runs as a command, first element as the program. The process is never waited
		// for and its output is never read.
		rt = Runtime.getRuntime();

		try {
			//外部プログラムの実行
			rt.exec(str);
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}
}
