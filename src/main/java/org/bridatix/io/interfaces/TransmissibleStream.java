package org.bridatix.io.interfaces;

import java.io.IOException;

import org.bridatix.net.TransferPackage;

/**
 * @brief Interface defining the sending capabilities of a stream.
 *
 * Provides methods for writing different types of data to the stream.
 */
public interface TransmissibleStream {

    /**
     * @brief Writes a string to the stream.
     * @param str The string to write.
     * @throws IOException if an I/O error occurs.
     */
    void writeString(String str) throws IOException;

    /**
     * @brief Writes a byte array to the stream.
     * @param bytes The byte array to write.
     * @throws IOException if an I/O error occurs.
     */
    void writeBytes(byte[] bytes) throws IOException;

    /**
     * @brief Writes a TransferPackage to the stream.
     * @param transferPackage The TransferPackage to write.
     * @throws IOException if an I/O error occurs.
     */
    void writePackage(TransferPackage transferPackage) throws IOException;

}
