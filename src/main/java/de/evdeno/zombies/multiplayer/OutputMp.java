package de.evdeno.zombies.multiplayer;

import de.evdeno.zombies.GameScreen;

/**
 * 
 * this class is to send the multiplayer messages
 * 
 * @see InputMP
 *
 */
public class OutputMp {
	
	/**
	 * 
	 * sends a unreliable realtime multiplayer message
	 * 
	 * 
	 * @param key
	 * @param data
	 */
	public static void sendMessage(String key, byte[] data){
	
		// When the screen is not initialized or the game is not in multiplayer mode, the message
		// is silently dropped.
		if(GameScreen.isInitialized()){
			if(GameScreen.getInstance().isMultiplayer()){			
				
				byte[] k = key.getBytes();
				// Separator that receiveMessage scans for. The key itself must not contain 0xFF.
				byte[] h = {(byte)0xFF ,(byte)0xFF};
			
				// layout: key bytes, two 0xFF separator bytes, data bytes
				byte[] temp = new byte[2 + k.length + data.length];
				
				for (int i = 0; i < temp.length; i++) {
					
					if(i < k.length){
						temp[i] = k[i];
					} else if(i >= k.length && i < (k.length + 2)){
						temp[i] = h[i - k.length];
					} else if(i >= (k.length + 2) && i < (k.length + 2 + data.length)){
						temp[i] = data[i - (k.length + 2)];
					}
					
				}
				
			// Sent unreliably, so the message may be lost and the receiver must tolerate missing
			// frames.
			GameScreen.getInstance().getClient().sendUnreliableRealTimeMessage(temp);
			}
		}
	}

}
