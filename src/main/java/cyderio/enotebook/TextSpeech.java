/*
 * Runs a text through ChasenAnalyze and speaks a fixed phrase with a FreeTTS voice through the
 * Java Speech API. Each call creates the synthesizer, allocates and resumes it, sets the voice,
 * speaks, blocks until the queue empties, and deallocates.
 */
package cyderio.enotebook;

import com.sun.speech.freetts.util.Utilities;

import java.io.File;
import java.util.Locale;

import javax.speech.Central;
import javax.speech.synthesis.Synthesizer;
import javax.speech.synthesis.SynthesizerModeDesc;
import javax.speech.synthesis.Voice;

public class  TextSpeech
{
	 ChasenAnalyze cha = new ChasenAnalyze();

	/**
	 * コンストラクタ
	 */
	public TextSpeech()
	{

	}

	public void textSpeech(String contents)
	{
		try
			{
				String synthesizerName = Utilities.getProperty("synthesizerName",
																											 "Unlimited domain FreeTTS Speech Synthesizer from Sun Labs");
				SynthesizerModeDesc desc = new SynthesizerModeDesc(synthesizerName,
																													 null,
																													 Locale.US,
																													 Boolean.FALSE,
																													 null);
				Synthesizer synthesizer = Central.createSynthesizer(desc);


				// Central returns null when no matching engine is registered; the JVM then exits
				// with status 1 after printing where speech.properties is looked for.
				if(synthesizer == null)
				{
					String message = "Can't find synthesizer.\nMake sure that there is a \"speech.properties\" file at either of these locations: \n";
					message += "user.home    : " + System.getProperty("user.home") + "\n";
					message += "java.home/lib: " + System.getProperty("java.home") + File.separator + "lib" + "\n";
					System.err.println(message);
					System.exit(1);
				}

				String voiceName = System.getProperty("voiceName", "kevin16");
				// 性別・年齢は指定しない
				Voice voice = new Voice(voiceName, Voice.GENDER_DONT_CARE, Voice.AGE_DONT_CARE, null);
				// allocate must precede resume and setVoice; an exception anywhere skips
				// deallocate and is only printed.
				synthesizer.allocate();

				synthesizer.resume();
				synthesizer.getSynthesizerProperties().setVoice(voice);

				System.out.println("TextSpeech : " + contents + " , pitch" + synthesizer.getSynthesizerProperties().getPitch());
	//会話のための信号処理
				cha.chasen_analyze(contents);
				// The literal is spoken whatever contents holds; the wait below blocks the calling
				// thread until it has been spoken.
				synthesizer.speakPlainText("kon ni ti wa.", null);
				// 読み上げキューが空になるまで待つ
				synthesizer.waitEngineState(Synthesizer.QUEUE_EMPTY);

				synthesizer.deallocate();
			}
			catch(Exception  e)
			{
				System.out.println("***************textspeech 4 ***************");
				e.printStackTrace();
			}

			// Printed after both success and failure.
			System.out.println("***************textspeech 5 ***************");
	}
}
