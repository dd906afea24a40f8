/*
 * Splits an XML note around one element using SAX callbacks: markup and text before and including
 * that element's start tag are rebuilt into MainFrame's str1, the element's character data goes
 * raw into str2 and strbuff, and markup from the first "edit" element onward is rebuilt into str3.
 * flag1 marks the head, flag2 the target text, flag3 the tail. startDocument resets only str1 and
 * the flags, so callers must empty the other strings before parsing.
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

public class XmlSax extends DefaultHandler {

    boolean flag1 = true;
    boolean flag2 = false;
    boolean flag3 = false;
    MainFrame fr;
    String tagName;

    public XmlSax(MainFrame frame) {
        fr = frame;
    }

    public void xmlSax(String path,String name) {

        tagName = name;

        System.out.println( "file path = " + path );

        try {
            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            saxParserFactory.setValidating(true);

            BufferedInputStream input = new BufferedInputStream(new FileInputStream(new File(path)));

            SAXParser saxParser = saxParserFactory.newSAXParser();
            InputSource inputSource = new InputSource( input );

            // Passing this as the handler makes the callbacks below fill the MainFrame strings; a
            // parse error is printed and whatever was appended before it remains.
            saxParser.parse(inputSource, this);

        } catch (Exception e) {
            System.err.println(e);
        }

    }


// Parserとの接続時に実行される
  public void startDocument() {

      flag1 = true;
      flag2 = false;
      flag3 = false;

      fr.str1 ="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";

      System.out.println( "startDocument XmlSax");

  }

// 要素の開始時に実行される
// qNameに要素名、attsに属性名・属性値が格納される
  public void startElement(String namespaceURI,
                          String localName,
                          String qName,
                          Attributes atts) {

      // The target start tag goes into the head without its attributes, and since flag1 is now
      // false nothing more lands in str1.
      if(qName.equals(tagName)){

          fr.str1 += "<"+qName+">";//追加

          flag1 = false;
          flag2 = true;

      }else if(qName.equals ("edit") ){

          flag2 = false;
          flag3 = true;

      }

      // getQName returns null for an index out of range, so this tests for no attributes; e.g.
      // <page id="3"> in the head becomes <page id="3" >.
      if(atts.getQName(0)==null){

          if(flag1){

              fr.str1 += "<"+qName+">";//追加

          }else if(flag3){

              fr.str3 += "<"+qName+">";//追加
          }

      }else{

          int l=atts.getLength();
          if(l>0){

              if(flag1){

                  fr.str1 += "<"+qName+" ";//追加

                  for(int i=0; i < l; i++){
                      fr.str1 += atts.getQName(i)+"="+"\""+fr.escapeXml(atts.getValue(i))+"\" ";//追加
                    }
                  fr.str1 += ">";//追加

              }else if(flag3){

                  fr.str3 += "<"+qName+" ";//追加

                  for(int i=0; i < l; i++){
                      fr.str3 += atts.getQName(i)+"="+"\""+fr.escapeXml(atts.getValue(i))+"\" ";//追加
                    }
                  fr.str3 += ">";//追加

              }
          }
      }

  }

// タグで囲まれたデータが終わるごとに呼び出される。
  public void characters(char[] ch,
           int start,
           int length) {


    if(flag1){

        // SAX has already unescaped entities, so head and tail text is escaped again before being
        // stored; the target's text stays unescaped because WriteXml escapes the replacement.
        fr.str1 += fr.escapeXml(new String(ch, start, length)); //追加
    }else if(flag2 ){

        fr.strbuff += new String(ch, start, length);  //追加
        fr.str2 += new String(ch, start, length);
    }else if(flag3){

        fr.str3 += fr.escapeXml(new String(ch, start, length));
    }



  }

// 要素の終わりで呼び出される
  public void endElement(String namespaceURI, String localName, String qName) {

      if(flag1 ){

          fr.str1 += "</"+qName+">";//追加
      }else if(flag3){

          fr.str3 += "</"+qName+">";//追加
      }

  }

// Parserとの接続切断時に呼び出される
// 終端処理などを記述する場合はここに記述する。
  public void endDocument() {

  }
}
