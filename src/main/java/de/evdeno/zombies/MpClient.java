/*
 * Interface the game core uses for multiplayer rooms, sign-in and sending raw byte messages.
 */
package de.evdeno.zombies;

public interface MpClient {

    public long getRoomTimestamp();
    public void invite();
    public void invitations();
    public void login();
    public void logout();
    public boolean isSignedIn();
    public void sendReliableRealTimeMessage(byte[] message);
    public void sendUnreliableRealTimeMessage(byte[] message);
    public boolean isMultiplayer();
}
