/*
 * Accepts TCP connections on a background thread and runs each one on its own thread. start binds
 * the socket and launches the accept loop, which numbers connections from 0 in arrival order. Each
 * handler first tells the server listener of the socket, then hands the client listener a Client.
 * It closes the socket once that listener returns, and finally reports the ID as disconnected.
 * stop closes the server socket, which makes accept throw and ends the loop.
 */
package org.bridatix.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.bridatix.exceptions.ListenerNotDefinedException;
import org.bridatix.net.interfaces.ClientListener;
import org.bridatix.net.interfaces.ServerListener;

/**
 * @class Server
 * @brief TCP server that hands each accepted connection to its listeners on its own thread.
 */
public class Server {
    private final int port;
    private final InetAddress address;
    private ServerListener serverListener;
    private ClientListener clientListener;
    private ServerSocket serverSocket;
    /**
     * Read and incremented only on the accept thread, so each connection gets a distinct ID.
     */
    private long nextId;

    /**
     * @brief Creates a server for the given port on every local address.
     * @param port The port to listen on; 0 picks a free one.
     */
    public Server(int port) {
        this(port, null);
    }

    /**
     * @brief Creates a server for the given port on one local address.
     * @param port The port to listen on; 0 picks a free one.
     * @param address The local address to listen on; null means every local address.
     */
    Server(int port, InetAddress address) {
        this.port = port;
        this.address = address;
    }

    /**
     * @brief Sets the listener told of each socket that connects and each client that disconnects.
     * @param serverListener The listener.
     */
    public void setServerListener(ServerListener serverListener) {
        this.serverListener = serverListener;
    }

    /**
     * @brief Sets the listener that is handed each accepted connection as a {@link Client}.
     * @param clientListener The listener.
     */
    public void setClientListener(ClientListener clientListener) {
        this.clientListener = clientListener;
    }

    /**
     * @brief Returns the port the server is bound to once started.
     * @return The bound port.
     */
    public int getPort() {
        // Reads the bound socket, so with port 0 this gives the port the system picked. It needs
        // start to have run first.
        return serverSocket.getLocalPort();
    }

    /**
     * @brief Opens the server socket and accepts connections in a background thread.
     * @throws ListenerNotDefinedException if neither listener is set.
     * @throws IOException if the server socket cannot be opened.
     */
    public void start() throws IOException {
        if (serverListener == null && clientListener == null) {
            throw new ListenerNotDefinedException();
        }
        // A backlog of 0 lets ServerSocket choose its default queue length, and a null address
        // binds every local address.
        serverSocket = new ServerSocket(port, 0, address);
        new Thread(this::acceptClients).start();
    }

    /**
     * @brief Closes the server socket, which ends the accepting thread.
     * @throws IOException if an I/O error occurs while closing.
     */
    public void stop() throws IOException {
        serverSocket.close();
    }

    private void acceptClients() {
        try {
            while (true) {
                Socket socket = serverSocket.accept();
                long id = nextId++;
                new Thread(() -> handle(socket, id)).start();
            }
        } catch (IOException e) {
            // stop() closed the server socket
        }
    }

    private void handle(Socket socket, long id) {
        // Closing the socket here ends the connection as soon as the listeners return, so a client
        // listener must finish its whole exchange before returning.
        try (socket) {
            if (serverListener != null) {
                serverListener.onClientConnected(socket);
            }
            if (clientListener != null) {
                clientListener.onRequest(new Client(socket, id));
            }
        } catch (IOException | ClassNotFoundException e) {
            // the connection ends; the listener is told below
        } finally {
            // Runs whether the listeners return or throw, so every connection that reached this
            // handler is reported once.
            if (serverListener != null) {
                serverListener.onClientDisconnected(id);
            }
        }
    }
}
