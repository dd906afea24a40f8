/*
 * A SAX handler that splits an XML file into three strings on the MainFrame around the first
 * element named by tag. str1 gets the XML declaration and all markup and text before that element,
 * including its start tag. str2 and strbuff get the element's raw text. str3 gets everything from
 * its end tag on. For example, splitting <doc><contents>hi</contents><x/></doc> on "contents"
 * gives str1 "…<doc><contents>", str2 "hi" and str3 "</contents><x></x></doc>".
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

public class ChangeTagContents extends DefaultHandler{
	MainFrame fr;
	/**
	 * flag1 means the parse is before the target element, flag2 means it is inside it, and flag3
	 * means it is after it. At most one of them is true.
	 */
	boolean flag1 = true;
	boolean flag2 = false;
	boolean flag3 = false;
	String tagName;

	public ChangeTagContents(MainFrame frame){
		fr = frame;
	}

	/**
	 * Only str1 is reset by the parse, so callers must clear str2, str3 and strbuff first.
	 * Otherwise the new text is appended to the old text. If an exception occurs, it is printed
	 * and the strings keep whatever was built up to that point.
	 */
	public void changeTagContents(String pathname, String tag){
		tagName = tag;
		try{
			//ファクトリの作成
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();

			//バリデーティングモードを有効
			//ファクトリの設定
			saxParserFactory.setValidating( true );
			//外部一般実体は展開しない
			saxParserFactory.setFeature( "http://xml.org/sax/features/external-general-entities", false );

			//ファイルの文字内容を設定
			BufferedInputStream input = new BufferedInputStream( new FileInputStream(new File(pathname)) );

			//パーサの作成
			SAXParser saxParser = saxParserFactory.newSAXParser();

			//ソースの作成
			InputSource inputSource = new InputSource( input );

			//SAXParserの構文解析を呼び出す
			saxParser.parse( inputSource, this );

		} catch( Exception e ) {
			System.err.println( "ChangeTagContents : " + e );
			e.printStackTrace();
		}
	}

	public void startDocument(){
		flag1 = true;
		flag2 = false;
		flag3 = false;
		// Resets str1 to just the XML declaration; the other strings are not touched here.
		fr.str1 =  "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
		System.out.println("startDocument ChangeTagContents");
	}

	public void startElement( String namespaceURI, String localName, String qName, Attributes atts ){

		// The target's start tag is written without its attributes. Because flag1 and flag3 are
		// then both false, the branch below adds nothing for it.
		if(qName.equals(tagName)){
			fr.str1 += "<" + qName + ">";//まずここで<contents>が1度だけ呼び出される
			flag1 = false;
			flag2 = true;
		}

		// Attributes.getQName returns null for an index that is out of range, so this branch
		// handles elements with no attributes.
		if(atts.getQName(0) == null){
			if(flag1) fr.str1 += "<" + qName + ">";
			else if(flag3) fr.str3 += "<" + qName + ">";
		} else{
			//attributesの数を取得
			int l = atts.getLength();
			if(l > 0){
				//Elementの名前を出力
				if(flag1){
					fr.str1 += "<" + qName + " ";
					//Attributesの属性を出力
					for(int i = 0; i<l; i++){
						// Attribute values are escaped again when they are written, because the
						// parser has already turned entities back into plain characters.
						fr.str1 += atts.getQName(i) + "=\"" + fr.escapeXml(atts.getValue(i)) + "\" ";
					}
					fr.str1 += ">";
				} else if(flag3){
					fr.str3 += "<" + qName + " ";
					for(int i = 0; i<l; i++){
						fr.str3 += atts.getQName(i) + "=\"" + fr.escapeXml(atts.getValue(i)) + "\" ";
					}
					fr.str3 += ">";
				}
			}
		}
	}

	/**
	 * Element text includes the whitespace between tags, and it goes to whichever section is
	 * active.
	 */
	public void characters( char[] ch, int start, int length ){
		if(flag1)
			fr.str1 += fr.escapeXml(new String(ch, start, length));
		else if(flag2){
			// Text inside the target is kept unescaped. Markup of elements nested in the target is
			// not written anywhere, but their text still lands here.
			fr.strbuff += new String(ch, start, length);
			fr.str2 += new String(ch, start, length);
		} else if(flag3)
			fr.str3 += fr.escapeXml(new String(ch, start, length));

	}

	public void endElement( String namespaceURI, String localName, String qName ){
		// flag3 is set before the write below, so the target's own end tag goes into str3.
		if(qName.equals(tagName)) {
			flag2 = false;
			flag3 = true;
		}
		if(flag1) fr.str1 += "</" + qName + ">";
		else if(flag3) fr.str3 += "</" + qName + ">";
	}

	public void endDocument(){
	}
}
