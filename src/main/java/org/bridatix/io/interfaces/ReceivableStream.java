package org.bridatix.io.interfaces;

import java.io.IOException;

import org.bridatix.net.TransferPackage;

/**
 * @brief Interface defining the receiving capabilities of a stream.
 *
 * Provides methods for reading different types of data from the stream.
 */
public interface ReceivableStream {

    /**
     * @brief Reads a string from the stream.
     * @return The string read from the stream.
     * @throws IOException if an I/O error occurs.
     */
    String readString() throws IOException;

    /**
     * @brief Reads a byte array from the stream.
     * @return The byte array read from the stream.
     * @throws IOException if an I/O error occurs.
     */
    byte[] readBytes() throws IOException;

    /**
     * @brief Reads a TransferPackage from the stream.
     * @return The TransferPackage read from the stream.
     * @throws IOException if an I/O error occurs.
     * @throws ClassNotFoundException if the serialized class definition cannot be found.
     */
    TransferPackage readPackage() throws IOException, ClassNotFoundException;

}
