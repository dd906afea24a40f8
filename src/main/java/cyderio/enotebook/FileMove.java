package cyderio.enotebook;

import java.io.File;


public class FileMove {
    public FileMove() {
    }

    /**
     * Moves path1 under presentPath into folder path2, which must end in a separator, keeping the
     * file name. Returns false on failure.
     */
    public boolean moveDown(String path1, String path2){
        File FF = new File(MainFrame.presentPath + path1);
        File FB = new File(MainFrame.presentPath + path2 + FF.getName());
        System.out.println("path1 = " + FF);
        System.out.println("path2 = " + FB);
        return FF.renameTo(FB);
    }


    /**
     * Both arguments are full paths; false on failure.
     */
    public boolean moveUp(String path1, String path2){
        File FF = new File(path1);
        File FB = new File(path2);
        System.out.println("path1 = " + FF);
        System.out.println("path2 = " + FB);
        return FF.renameTo(FB);
    }
}
