/*
 * Declares message sending and receiving methods, both with empty bodies.
 */
package cyderio;

public class EBMessage {

	public void sendMessage(){

	}

	public void receiveMessage(){

	}
}
