/*
 * Rewrites an XML note file by placing new text between the head and tail strings that XmlSax
 * leaves on MainFrame, and writes the result as UTF-8; failures are reported in a dialog instead
 * of being thrown to the caller.
 */
package cyderio.enotebook;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import javax.swing.JOptionPane;

public class WriteXml {

    MainFrame fr;

    public WriteXml( MainFrame frame ) {
        fr = frame;
    }

    /**
     * Writes fr.str1 + text (with &, <, > and " escaped) + fr.str3 to path, so the head and tail
     * kept by XmlSax enclose the edited text.
     */
    public void writeXml( String path, String text ) {

        System.out.println( "writeXmlメソッドの第一引数path : " + path ); 

        try { // エラーが発生するかもしれない処理（ファイルを開く）

            FileOutputStream fos = new FileOutputStream( path );

            // UTF-8 is set explicitly so the bytes match the encoding declared in the head,
            // whatever file.encoding prints below.
            OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");

            BufferedWriter fp = new BufferedWriter( osw );


            System.out.println( System.getProperty( "file.encoding" ) );

            String strtxt = fr.str1 + fr.escapeXml(text) + fr.str3;

            for(int i=0; i<strtxt.length(); i++){
                System.out.print(strtxt.charAt(i));

                // Each '\n' is written through newLine(), so the file gets the platform line
                // separator, e.g. "\r\n" on Windows; every other character is written unchanged.
                if(strtxt.charAt(i)=='\n'){
                    System.out.println("WriteXml");

                    fp.newLine();
                }else{
                    fp.write(strtxt.charAt(i)); // エラーが発生するかもしれない処理（ファイルに*を書き込む）

                }
            }

            System.out.println("WriteXml for end ");

            fp.flush();
            fp.close();

            fos.close();

            System.out.println("WriteXml fos fp close");

        } catch (Exception ioexp) {  // エラーが生じたら、その種類に関係なくこの場で捕捉する
            System.out.println("write xml catch eeeeeeeeee");

            // 書き込めなかったことを伝え、プログラムは続ける
            JOptionPane.showMessageDialog(null, "ファイルに書き込めませんでした : " + path, "エラー", JOptionPane.ERROR_MESSAGE);

        }
        System.out.println("WriteXml end");
    }

    
}
