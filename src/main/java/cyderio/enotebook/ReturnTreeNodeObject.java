/*
 * Returns the JLabel held as user object by a tree node. On any failure, such as a null or
 * non-node argument, a null user object or one that is not a JLabel, the error is printed and the
 * label field is returned, still holding the last successful result or the initial empty JLabel.
 */
package cyderio.enotebook;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * クリックされたサムネイルノードのユーザーオブジェクトを取得します。
 */
public class ReturnTreeNodeObject
{

	JTextField txtf = new JTextField();
	JLabel label    = new JLabel();


	/**
 	 * TreeNodeの、userObjectを取り出して返すメソッド
 	 */
	public  Object   returnTreeNodeObject(Object  obj)  {
		try {
			//引数を、DefaultMutableTreeNode型に型変換する
			System.out.println("obj    : " + obj);
			System.out.println(obj.getClass());
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)obj;

			//userObjectを、JLabel型に型変換して、返す
			Object object = node.getUserObject();
			System.out.println("object : " + object);
			System.out.println(object.getClass());
			if(  object  !=  null  ) {
				label  =  (JLabel)object;
			}
		}catch(Exception  e){
			System.out.println("cast error");
			e.printStackTrace();
			System.out.println(e);
		}
		return label;
	}
}
