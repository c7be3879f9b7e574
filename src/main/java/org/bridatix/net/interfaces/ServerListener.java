package org.bridatix.net.interfaces;

import java.io.IOException;
import java.net.Socket;

/**
 * @interface ServerListener
 * @brief Interface for handling raw socket events on the server side.
 * This interface defines callbacks that are triggered when client sockets connect or disconnect.
 */
public interface ServerListener {
    /**
     * @brief Callback method triggered when a new client's socket connection is accepted.
     * @param socket The raw {@link Socket} object representing the newly connected client.
     * @throws IOException if an I/O error occurs with the socket.
     * @throws ClassNotFoundException if a serialized class cannot be found.
     */
    void onClientConnected(Socket socket) throws IOException, ClassNotFoundException;

    /**
     * @brief Callback method triggered when a client disconnects.
     * @param clientId The ID of the client that has disconnected.
     */
    void onClientDisconnected(long clientId);
}
