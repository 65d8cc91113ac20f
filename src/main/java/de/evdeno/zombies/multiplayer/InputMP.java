package de.evdeno.zombies.multiplayer;

import java.util.HashMap;

/**
 * 
 * this class is to receive the multiplayer messages
 * 
 * 
 * @see OutputMp
 *
 */
public class InputMP {
	
	/**
	 * Null when no message is pending. Later messages with the same key overwrite earlier ones
	 * until getMessage drains the map.
	 */
	private static HashMap<String, byte[]> msg;
	
	private static boolean ready;
	
	private static boolean server = false;
	
	/**
	 * get user messages and removes them.
	 * 
	 * @return
	 */
	public static HashMap<String, byte[]> getMessage(){
		// Hands over the whole map and resets to null, so each message is read once. It returns
		// null when nothing has arrived.
		HashMap<String, byte[]> temp = msg;
		msg = null;
		return temp;
	}
	
	/**
	 * to receive the message
	 * 
	 * 
	 * @param msg
	 */
	public static void receiveMessage(byte[] msg){
		
		// Index of the first 0xFF byte, which ends the key. A key containing 0xFF would be cut
		// short there.
		int s = -1;
		
		for (int i = 0; i < msg.length; i++) {
			if(msg[i] == (byte)-1){
				s = i;
				break;
			}			
		}
		
		// Drops frames with no separator or with fewer than two bytes from the separator onward.
		// If exactly two remain, the data is empty.
		if(s < 0 || s + 2 > msg.length){
			return;
		}
		
		// Skips the two separator bytes. For example, {a,b,FF,FF,5} gives s = 2, d = 1, key "ab"
		// and data {5}.
		int d = msg.length - s - 2;
		
		byte[] head = new byte[s];
		
		for (int i = 0; i < head.length; i++) {
			head[i] = msg[i];
		}
		
		// Uses the platform default charset, matching key.getBytes() on the sending side.
		String key = new String(head);
		
		byte[] data = new byte[d];
		
		for (int i = (s + 2); i < msg.length; i++) {
			data[i - (s + 2)] = msg[i];
		}
		
		if(InputMP.msg == null){
			InputMP.msg = new HashMap<String, byte[]>();
		}
		
		InputMP.msg.put(key, data);
	}
	
	public static void showError(){
		//TODO show error
	}
	
	/**
	 * 
	 * select if the user is ready or not
	 * 
	 * 
	 * @param ready
	 */
	public static void setReady(boolean ready){
		InputMP.ready = ready;
	}
	
	public static boolean isReady(){
		return ready;
	}
	
	/**
	 * A server accepts any pending message, but a client waits until exactly two distinct keys
	 * have arrived.
	 */
	public static boolean inBox(){
		if(isServer()){
			if(msg == null){
				return false;
			} else {
				return true;
			}
		} else {
			if(msg == null){
				return false;
			} else if(msg.size() == 2){
				return true;
			} else {
				return false;
			}
		}
	}
	
	public static void setServer(boolean t){
		server = t;
	}
	
	public static boolean isServer(){
		return server;
	}
}
