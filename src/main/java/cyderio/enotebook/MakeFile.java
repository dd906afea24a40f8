/*
 * Creates a new entry under a folder. The entry is a directory called name, an empty state.txt,
 * and name.xml, which is filled by copying a fixed template XML file. The entry is also registered
 * through StateSave.stateAdd. If any of the three targets already exists, nothing is created and
 * no registration happens.
 */
package cyderio.enotebook;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class MakeFile{




    StateSave ss = new StateSave();	//StateSaveのインスタンス
    RefreshList rl;


    /** ファイルを作るメソッド　*/
    public void makeFile(String path, String name){
        try{
            // The template location is fixed and does not depend on the path argument, so a
            // missing template ends in the IOException handler before anything is created.
            File fl1 = new File("D:" + File.separator + "e-Notebook" + File.separator + "windows" + File.separator + "archive" +File.separator + "xml_temp" + File.separator, "default_ver2.xml"); //雛形のxmlファイル
            BufferedReader fr = new BufferedReader(new FileReader(fl1));	//雛形ファイルを読む

            File fl2 = new File(path, name + ".xml");	//コンテンツ
            File fl3 = new File(path, name);	//画像(棚)
            // The path is joined to name by plain string concatenation, so state.txt lands inside
            // the new directory only when path ends with a separator.
            File fl4 = new File(path + name, "state.txt");
            System.out.println("path : " + path + " , name : " + name);
            // When this branch is taken only the reader is closed; the existing files are left
            // untouched.
            if((fl2.exists()) || (fl3.exists()) || (fl4.exists()))
            {
                fr.close();
                System.out.println("file exist");
            }else{
                // The directory must exist before createNewFile can put state.txt inside it.
                fl3.mkdir();
                fl4.createNewFile();
                fl2.createNewFile();
                FileWriter fw = new FileWriter(fl2);
                ss.stateAdd(path, name);
                // Copies the template line by line and ends each line with '\n', whatever the
                // template's own line endings were.
                while(fr.ready())
                {
                    fw.write(fr.readLine());
                    fw.write('\n');
                }
                fr.close();
                fw.close();

                System.out.println("ファイル作成成功");
                System.out.println("directry  : " + fl3);
                System.out.println("state.txt : " + fl4);
                System.out.println("xmlfile   : " + fl2);
                System.out.println("stateSave path : " + path + " , name : " + name);
            }
        }catch(IOException e) {
            System.out.println("ERR:" + e.getMessage());
        }
    }
}
