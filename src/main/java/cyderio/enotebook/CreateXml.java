/*
 * Joins names with "+" until an element that is the "\0" constant (compared by reference), then
 * prints the result with ".xml" appended.
 */
package cyderio.enotebook;

public class CreateXml{
    public void createXml(String[] names){
        String name = "";
        for(int i=0; names[i]!="\0";i++){
            name = name + names[i];
            if(names[i+1]!="\0"){
                name = name + "+";
            }
        }
        if(name!=""){
            name = name + ".xml";
            System.out.println(name);

        }else{
            System.out.println("no name!");
        }
        
    }
}
