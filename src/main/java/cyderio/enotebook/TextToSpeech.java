package cyderio.enotebook;

import java.io.IOException;

/**
 * テキストの解析結果から得たコマンドを外部プログラムとして実行し、音声で出力する
 */
public class TextToSpeech
{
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
		// for; it shares this program's standard streams, so no pipes are left to read or close.
		try {
			//外部プログラムの実行
			new ProcessBuilder(str).inheritIO().start();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}
}
