/*
 * Builds a tree of pages from disk. Each directory's state.txt lists child names one per line, and
 * each child's text comes from name.xml, parsed by XmlSax into the shared MainFrame fields. The
 * child's own directory is then walked recursively. Each tree node carries a line-wrapped
 * JTextArea named after the child.
 */
package cyderio.enotebook;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JTextArea;
import javax.swing.tree.DefaultMutableTreeNode;

public class ContentsTreeView{
    String dirname;
    //XML解析結果(str2など)を受け取るためframeを保持する
    MainFrame frame;
    XmlSax xs;
    public ContentsTreeView(MainFrame fr){
        frame = fr;
        dirname = new String();
        xs = new XmlSax(fr);
   }

   /**
    * parentDirPath must end with a separator, since file names are appended to it directly; e.g.
    * "/notes/" with the line "0001" reads /notes/0001.xml and then recurses into /notes/0001/.
    */
   public void addSubDir(DefaultMutableTreeNode parentDir, String parentDirPath){
    FileReader fr = null;
    try{
        fr = new FileReader(parentDirPath + "state.txt");//state.txtを読み込む
    }catch(FileNotFoundException e){
        System.out.println("FileNotFoundException = " + e.getMessage());
    }



    BufferedReader br = new BufferedReader(fr);
    dirname = "";
    try{
    //state.txtの中身を一行ずつ読み込む
    while((dirname = br.readLine()) != null){
        System.out.println("contentsTreeView addSubDir : " + parentDirPath + dirname);
        // Cleared before each parse so text from the previous page cannot carry into this one.
        frame.strbuff = "";
        frame.str1 = "";
        frame.str2 = "";
        frame.str3 = "";
        //stateファイル内に書かれたファイル名で.xmlファイルを読み込む
        xs.xmlSax(parentDirPath + dirname + ".xml", "document");
        System.out.println("contentsTreeView addsubdir frame.str2 : " + frame.str2);
        //テキストエリアにも改行の反映をさせる
        String strtxt = "";
        // Every character is copied, newline or not, so strtxt ends up equal to str2.
        for(int i = 0; i < frame.str2.length(); i++){
            if(frame.str2.charAt(i) == '\n'){
                //TextArea内に改行を反映させる
                strtxt = strtxt + '\n';
            }else{
                strtxt = strtxt + frame.str2.charAt(i);
            }
        }
        JTextArea ta = new JTextArea(strtxt, 100, 100);
        ta.setLineWrap(true);
        ta.setName(dirname);

        DefaultMutableTreeNode subdir = new DefaultMutableTreeNode(ta);


        //子ノードをつけ、同じ処理をstate.txtに次の子ノードがなくなるまで繰り返す
        parentDir.add(subdir);

        // The recursion overwrites the dirname field, so nothing after this call in the loop body
        // may read it; the next readLine reassigns it.
        addSubDir(subdir, parentDirPath + dirname + File.separator);

        }//end while
        br.close();
        fr.close();
    } catch (IOException e) {
         System.out.println("IOException = " + e.getMessage());
    }
   }
}
