/*
 * Builds a Swing tree of notes depth-first: each directory's state.txt lists entry names, each
 * entry becomes a node labelled with the title tag of its XML file, and the entry's same-named
 * subdirectory is read the same way beneath it.
 */
package cyderio.enotebook;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;

public class TreeView {

    String dirname;
    ExtractTagContents etc;
    MainFrame frame;

    public TreeView(MainFrame fr) {
        frame = fr;
        dirname = new String();
        etc = new ExtractTagContents(frame);
    }

    /**
     * parentDirPath must end with a separator, since names are appended to it directly; e.g.
     * "notes/" with the line "0001" reads "notes/0001.xml", then recurses into
     * "notes/0001/state.txt".
     */
    public void addSubDir( DefaultMutableTreeNode parentDir,
                           String parentDirPath ) {

        FileReader fr = null;

        try {
             fr = new FileReader( parentDirPath + "state.txt" );
        } catch ( FileNotFoundException e ) {
            System.out.println( "FileNotFoundException = " + e.getMessage() );
        }

        BufferedReader br = new BufferedReader( fr );

        dirname = "";

        try {
            while ( ( dirname = br.readLine() ) != null ) {

                System.out.println( "addSubDir : " + parentDirPath + dirname );

                // Cleared first so the label gets only what this extraction leaves in frame.title.
                frame.title = "";

                etc.extractTagContents( parentDirPath + dirname + ".xml",
                                        "title" );

                JLabel label = new JLabel( frame.title );
                label.setName( dirname );

                DefaultMutableTreeNode subdir = new DefaultMutableTreeNode( label );
                parentDir.add( subdir );

                addSubDir( subdir, parentDirPath + dirname + File.separator );
            }
          br.close();
          fr.close();
        } catch ( IOException e ) {
            System.out.println( "IOException = " + e.getMessage() );
        }

    }
}
