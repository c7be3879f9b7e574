package org.bridatix.net.interfaces;

import java.io.IOException;

/**
 * @interface Connectable
 * @brief Defines the basic contract for a connection that can send and receive various data types.
 */
public interface Connectable {

    /**
     * @brief Establishes the connection.
     * @throws IOException if an I/O error occurs during connection.
     */
    void connect() throws IOException;

    /**
     * @brief Disconnects from the peer or closes the connection.
     * @throws IOException if an I/O error occurs during disconnection.
     */
    void disconnect() throws IOException;

    /**
     * @brief Sends an array of bytes to the connected peer.
     * @param data The byte array to send.
     * @throws IOException if an I/O error occurs.
     */
    void send(byte[] data) throws IOException;

    /**
     * @brief Sends a specific segment of a byte array to the connected peer.
     * @param data The byte array from which a segment will be sent.
     * @param off The starting offset in the data array.
     * @param len The number of bytes to send from the segment.
     * @throws IOException if an I/O error occurs.
     */
    void send(byte[] data, int off, int len) throws IOException;

    /**
     * @brief Sends a string to the connected peer.
     * @param str The string to send.
     * @throws IOException if an I/O error occurs.
     */
    void send(String str) throws IOException;

    /**
     * @brief Sends an object to the connected peer.
     * @param object The object to send.
     * @throws IOException if an I/O error occurs.
     */
    void send(Object object) throws IOException;

    /**
     * @brief Sends a character to the connected peer.
     * @param ch The character to send.
     * @throws IOException if an I/O error occurs.
     */
    void send(char ch) throws IOException;

    /**
     * @brief Sends a byte value to the connected peer.
     * @param b The byte to send.
     * @throws IOException if an I/O error occurs.
     */
    void send(byte b) throws IOException;

    /**
     * @brief Sends a short value to the connected peer.
     * @param s The short to send.
     * @throws IOException if an I/O error occurs.
     */
    void send(short s) throws IOException;

    /**
     * @brief Sends an integer value to the connected peer.
     * @param i The integer to send.
     * @throws IOException if an I/O error occurs.
     */
    void send(int i) throws IOException;

    /**
     * @brief Sends a long value to the connected peer.
     * @param l The long to send.
     * @throws IOException if an I/O error occurs.
     */
    void send(long l) throws IOException;

    /**
     * @brief Sends a float value to the connected peer.
     * @param f The float to send.
     * @throws IOException if an I/O error occurs.
     */
    void send(float f) throws IOException;

    /**
     * @brief Sends a double value to the connected peer.
     * @param d The double to send.
     * @throws IOException if an I/O error occurs.
     */
    void send(double d) throws IOException;

    /**
     * @brief Receives an array of bytes from the connected peer.
     * @return The received byte array.
     * @throws IOException if an I/O error occurs.
     * @throws ClassNotFoundException if a serialized class cannot be found.
     */
    byte[] recvBuffer() throws IOException, ClassNotFoundException;

    /**
     * @brief Receives a string from the connected peer.
     * @return The received string.
     * @throws IOException if an I/O error occurs.
     * @throws ClassNotFoundException if a serialized class cannot be found.
     */
    String recvStr() throws IOException, ClassNotFoundException;

    /**
     * @brief Receives a generic object from the connected peer.
     * @return The received object.
     * @throws IOException if an I/O error occurs.
     * @throws ClassNotFoundException if a serialized class cannot be found.
     */
    Object recvObject() throws IOException, ClassNotFoundException;

    /**
     * @brief Receives a character from the connected peer.
     * @return The received character.
     * @throws IOException if an I/O error occurs.
     * @throws ClassNotFoundException if a serialized class cannot be found.
     */
    char recvChar() throws IOException, ClassNotFoundException;

    /**
     * @brief Receives a byte value from the connected peer.
     * @return The received byte.
     * @throws IOException if an I/O error occurs.
     * @throws ClassNotFoundException if a serialized class cannot be found.
     */
    byte recvByte() throws IOException, ClassNotFoundException;

    /**
     * @brief Receives a short value from the connected peer.
     * @return The received short.
     * @throws IOException if an I/O error occurs.
     * @throws ClassNotFoundException if a serialized class cannot be found.
     */
    short recvShort() throws IOException, ClassNotFoundException;

    /**
     * @brief Receives an integer value from the connected peer.
     * @return The received integer.
     * @throws IOException if an I/O error occurs.
     * @throws ClassNotFoundException if a serialized class cannot be found.
     */
    int recvInt() throws IOException, ClassNotFoundException;

    /**
     * @brief Receives a long value from the connected peer.
     * @return The received long.
     * @throws IOException if an I/O error occurs.
     * @throws ClassNotFoundException if a serialized class cannot be found.
     */
    long recvLong() throws IOException, ClassNotFoundException;

    /**
     * @brief Receives a float value from the connected peer.
     * @return The received float.
     * @throws IOException if an I/O error occurs.
     * @throws ClassNotFoundException if a serialized class cannot be found.
     */
    float recvFloat() throws IOException, ClassNotFoundException;

    /**
     * @brief Receives a double value from the connected peer.
     * @return The received double.
     * @throws IOException if an I/O error occurs.
     * @throws ClassNotFoundException if a serialized class cannot be found.
     */
    double recvDouble() throws IOException, ClassNotFoundException;

}
