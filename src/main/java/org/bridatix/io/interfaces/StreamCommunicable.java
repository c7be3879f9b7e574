package org.bridatix.io.interfaces;

/**
 * @brief Interface defining the capabilities of a stream for both sending and receiving data.
 *
 * This interface extends {@link TransmissibleStream} for writing capabilities
 * and {@link ReceivableStream} for reading capabilities, providing a unified
 * contract for full-duplex communication streams.
 */
public interface StreamCommunicable extends TransmissibleStream, ReceivableStream {

}
