/*
 * A SAX handler that copies the character data of elements with one chosen tag name from an XML
 * file into the frame's title or url string. extractTagContents stores the tag name and parses the
 * file with this object as the handler. startElement raises flag on a matching element, characters
 * appends text while flag is raised, and endElement lowers it. Text is only appended here and
 * never reset, so callers clear the frame fields first.
 */
package cyderio.enotebook;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;


public class ExtractTagContents extends DefaultHandler{
    MainFrame frame;
    String tagName;
    /**
     * True only between the start and end of an element whose qualified name equals tagName.
     */
    boolean flag = false;
    public ExtractTagContents(MainFrame fr){
        frame = fr;
    }

    public void extractTagContents(String path, String name){
        tagName = name;
        try{
            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            // Validation problems go to DefaultHandler.error, which does nothing, so they do not
            // stop parsing; only fatal errors do.
            saxParserFactory.setValidating(true);
            saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            BufferedInputStream input = new BufferedInputStream(new FileInputStream(new File(path)));
            SAXParser saxParser = saxParserFactory.newSAXParser();
            InputSource inputSource = new InputSource(input);
            saxParser.parse(inputSource, this);
        }catch(Exception e){
            // Any failure, such as a missing file or malformed XML, is only printed, and the frame
            // keeps whatever text was appended before it.
            System.err.println(e);
        }
    }

    public void startElement(String namespaceURI, String localName,
                               String qName,
                               Attributes atts) {

        if(qName.equals(tagName))
            flag = true;
    }


    public void characters(char[] ch, int start, int length){
        // One text run may arrive in several calls (around an escaped & or <), so each call
        // appends until the end tag clears the flag.
        if(flag == true){
                // Only the names title and url store anything; any other tag name is parsed with
                // no effect.
                if(tagName.equals("title")){
                    frame.title += new String(ch, start, length);
                    System.out.println("flag == true , page title : " + frame.title);
                }else if(tagName.equals("url")){
                    frame.url += new String(ch, start, length);
                    System.out.println("flag == true , page url : " + frame.url);
            }
        }
    }


    public void endElement(String namespaceURI, String localName,
                             String qName) {
        if(qName.equals(tagName))
            flag = false;
    }


    public void endDocument() {
        if(tagName.equals("title"))
            System.out.println("endDocument : " + frame.title);
        else if(tagName.equals("url"))
            System.out.println("endDocument : " + frame.url);
    }
}
