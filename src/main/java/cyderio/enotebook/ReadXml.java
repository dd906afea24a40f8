/*
 * Checks that a fixed XML file in the D: drive e-Notebook archive opens for reading, closing it at
 * once; if opening fails the whole JVM exits with status 1.
 */
package cyderio.enotebook;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ReadXml
{

	public void  readXml(String name)
	{
		FileReader freader;
		String strdir = "D:" + File.separator +
										"e-Notebook" +
										File.separator +
										"windows" +
										File.separator +
										"archive" +
										File.separator +
										"xml" +
										File.separator +
										"1.xml";
		try
		{
			System.out.println("ReadXml" + strdir);
			freader = new FileReader(strdir);
			freader.close();
		}
		catch(IOException ioexp)
		{
			System.out.println("eeeeeeeeee");
			System.exit( 1 );
		}
	}
}
