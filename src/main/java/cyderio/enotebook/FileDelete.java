/*
 * Deletes files and directories from disk, printing OK or a failure message after each delete.
 * fileDelete removes a single file, or a directory after deleting only the plain files directly
 * inside it. fileDelete_recursive walks subdirectories depth first before removing each one.
 */
package cyderio.enotebook;

import java.io.File;


public class FileDelete {
    public FileDelete(){
        super();
    }

    public void fileDelete(String path){
        File del_file = new File(path);
        if(del_file.exists()){
            if(del_file.isFile()){
                System.out.println("xml deleted : " + del_file);
                System.out.println(del_file.delete() ? "OK" : "削除に失敗しました");
            }
            if(del_file.isDirectory()){
                String list[] = del_file.list();
                for(int i = 0; i < list.length; i++){
                    // Names are joined by plain concatenation, so a directory path must end with a
                    // separator: "dir/" plus "a.txt" gives "dir/a.txt", while "dir" would give
                    // "dira.txt".
                    File d = new File(path + list[i]);
                    System.out.println("delete : " + d);
                    if(d.isFile()){
                        System.out.println("state delete : " + d);
                        System.out.println(d.delete() ? "OK" : "削除に失敗しました");
                    }
                }
                System.out.println("dir deleted : " + del_file);
                // A directory is removed only when it is empty, so this fails if any subdirectory
                // was left inside it.
                System.out.println(del_file.delete() ? "OK" : "削除に失敗しました");
            }
        }else{
            System.out.println("Error : File not found");
        }
    }


    public void fileDelete_recursive(String path){
        // list() returns null for a path that is not a directory, so such a path throws
        // NullPointerException at the loop.
        String list[] = new File(path).list();
        for(int i = 0; i < list.length; i++){
            File d = new File(path + list[i]);
            System.out.println("delete path : " + list[i]);
            if(d.isFile()){
                System.out.println("file delete : " + d);
                System.out.println(d.delete() ? "OK" : "削除に失敗しました");
            }else{
                fileDelete_recursive(path + list[i] + File.separator);
                System.out.println("dir delete : " + d);
                System.out.println(d.delete() ? "OK" : "削除に失敗しました");
            }
        }
        File d = new File(path);
        System.out.println("dir delete : " + d);
        System.out.println(d.delete() ? "OK" : "削除に失敗しました");
    }
}
