/*
 * Wraps one TCP socket in a CommunicationStream and offers typed send and receive calls. A client
 * either names a host and port and opens its socket in connect, or is built by the server around
 * an accepted socket with the ID the server gave it. Both paths end in open, which must run before
 * any send or receive. Strings and byte arrays travel as raw frames, while objects and primitives
 * travel boxed inside a serialized TransferPackage, so each receive call must match the kind the
 * peer sent.
 */
package org.bridatix.net;

import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;

import org.bridatix.io.CommunicationStream;
import org.bridatix.net.interfaces.Connectable;

/**
 * @class Client
 * @brief TCP connection that sends and receives data through a {@link CommunicationStream}.
 *
 * Objects travel in a {@link TransferPackage}; primitive values travel as their boxed objects.
 */
public class Client implements Connectable {
    private final String host;
    private final int port;
    /**
     * Only the server-side constructor sets this; a client created from a host and port keeps 0.
     */
    private long id;
    private Socket socket;
    private CommunicationStream stream;

    /**
     * @brief Creates a client for the given server; {@link #connect()} opens the connection.
     * @param host The server's host name or address.
     * @param port The server's port.
     */
    public Client(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * @brief Wraps a socket accepted by a server.
     * @param socket The accepted socket.
     * @param id The client's ID given by the server.
     * @throws IOException if the socket's streams cannot be opened.
     */
    Client(Socket socket, long id) throws IOException {
        // The host and port recorded here are the remote end of the accepted socket.
        this(socket.getInetAddress().getHostAddress(), socket.getPort());
        this.id = id;
        open(socket);
    }

    /**
     * @brief Returns the ID given by the server that accepted this client.
     * @return The client's ID.
     */
    public long getId() {
        return id;
    }

    private void open(Socket socket) throws IOException {
        this.socket = socket;
        stream = new CommunicationStream(socket.getInputStream(), socket.getOutputStream());
    }

    @Override
    public void connect() throws IOException {
        open(new Socket(host, port));
    }

    @Override
    public void disconnect() throws IOException {
        socket.close();
    }

    @Override
    public void send(byte[] data) throws IOException {
        stream.writeBytes(data);
    }

    @Override
    public void send(byte[] data, int off, int len) throws IOException {
        // Sends only the slice: off 1 and len 2 on {1, 2, 3, 4} send the frame {2, 3}.
        send(Arrays.copyOfRange(data, off, off + len));
    }

    @Override
    public void send(String str) throws IOException {
        stream.writeString(str);
    }

    @Override
    public void send(Object object) throws IOException {
        stream.writePackage(new TransferPackage(object));
    }

    @Override
    public void send(char ch) throws IOException {
        // Boxing through the Object overload sends a Character inside a TransferPackage. The other
        // primitive overloads below work the same way with their own wrapper types.
        send((Object) ch);
    }

    @Override
    public void send(byte b) throws IOException {
        send((Object) b);
    }

    @Override
    public void send(short s) throws IOException {
        send((Object) s);
    }

    @Override
    public void send(int i) throws IOException {
        send((Object) i);
    }

    @Override
    public void send(long l) throws IOException {
        send((Object) l);
    }

    @Override
    public void send(float f) throws IOException {
        send((Object) f);
    }

    @Override
    public void send(double d) throws IOException {
        send((Object) d);
    }

    @Override
    public byte[] recvBuffer() throws IOException {
        return stream.readBytes();
    }

    @Override
    public String recvStr() throws IOException {
        return stream.readString();
    }

    @Override
    public Object recvObject() throws IOException, ClassNotFoundException {
        // Reading a string or buffer frame here fails, since those bytes are not a serialized
        // object stream.
        return stream.readPackage().getObject();
    }

    @Override
    public char recvChar() throws IOException, ClassNotFoundException {
        // The cast unboxes only the matching wrapper. If the peer sent an int, the object is an
        // Integer, and casting it to char throws ClassCastException; recvLong fails the same way
        // on an Integer.
        return (char) recvObject();
    }

    @Override
    public byte recvByte() throws IOException, ClassNotFoundException {
        return (byte) recvObject();
    }

    @Override
    public short recvShort() throws IOException, ClassNotFoundException {
        return (short) recvObject();
    }

    @Override
    public int recvInt() throws IOException, ClassNotFoundException {
        return (int) recvObject();
    }

    @Override
    public long recvLong() throws IOException, ClassNotFoundException {
        return (long) recvObject();
    }

    @Override
    public float recvFloat() throws IOException, ClassNotFoundException {
        return (float) recvObject();
    }

    @Override
    public double recvDouble() throws IOException, ClassNotFoundException {
        return (double) recvObject();
    }
}
