/*
 * Moves a file or directory by renaming it and returns renameTo's result, which is false on
 * failure rather than an exception. moveDown resolves both paths under MainFrame.presentPath,
 * while moveUp uses them as given.
 */
package cyderio.enotebook;

import java.io.File;


public class FileMove {
    public FileMove() {
    }

    public boolean moveDown(String path1, String path2){
        File fileFrom = new File(MainFrame.presentPath + path1);
        // The source name is kept in the target directory, so path2 must end with a separator:
        // path1 "0001" and path2 "0002/" give presentPath + "0002/0001".
        File fileTo = new File(MainFrame.presentPath + path2 + fileFrom.getName());
        System.out.println("path1 = " + fileFrom);
        System.out.println("path2 = " + fileTo);
        return fileFrom.renameTo(fileTo);
    }


    public boolean moveUp(String path1, String path2){
        File fileFrom = new File(path1);
        File fileTo = new File(path2);
        System.out.println("path1 = " + fileFrom);
        System.out.println("path2 = " + fileTo);
        return fileFrom.renameTo(fileTo);
    }
}
