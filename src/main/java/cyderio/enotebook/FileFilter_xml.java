package cyderio.enotebook;

import java.io.File;
import java.io.FilenameFilter;

// XMLファイルのみを取り出すフィルタ
public class FileFilter_xml implements FilenameFilter {
	public boolean accept(File dir, String name) {
		return name.endsWith(".xml");
	}
}
