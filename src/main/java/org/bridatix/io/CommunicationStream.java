/*
 * Frames messages over a pair of byte streams. Every write sends a four-byte length followed by
 * that many bytes, then flushes. Every read takes the length and blocks until exactly that many
 * bytes arrive. Strings are UTF-8 frames and packages are Java-serialized frames, so all three
 * kinds share one layout and the reader must know which kind comes next.
 */
package org.bridatix.io;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.bridatix.io.interfaces.StreamCommunicable;
import org.bridatix.net.TransferPackage;

/**
 * @class CommunicationStream
 * @brief Full-duplex stream over any pair of byte streams.
 *
 * Every message is written as its length followed by its bytes and flushed at once.
 * Each package is serialized on its own, so an object sent again arrives as it is now.
 */
public class CommunicationStream implements StreamCommunicable {
    private final DataInputStream in;
    private final DataOutputStream out;

    /**
     * @brief Creates a stream that reads from one byte stream and writes to another.
     * @param in The stream to read from.
     * @param out The stream to write to.
     */
    public CommunicationStream(InputStream in, OutputStream out) {
        this.in = new DataInputStream(in);
        // Output is buffered, so each frame goes out in one burst. writeBytes flushes so that
        // nothing waits in the buffer while the peer blocks for it.
        this.out = new DataOutputStream(new BufferedOutputStream(out));
    }

    @Override
    public void writeString(String str) throws IOException {
        // The prefix counts bytes, not characters: "é" is one character but gives a length of 2.
        writeBytes(str.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void writeBytes(byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    @Override
    public void writePackage(TransferPackage transferPackage) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // A fresh ObjectOutputStream per package keeps no references from earlier writes, so an
        // object changed since its last send is written again in full. Closing it flushes into the
        // buffer before toByteArray runs.
        try (ObjectOutputStream objects = new ObjectOutputStream(buffer)) {
            objects.writeObject(transferPackage);
        }
        writeBytes(buffer.toByteArray());
    }

    @Override
    public String readString() throws IOException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public byte[] readBytes() throws IOException {
        // readInt throws EOFException if the stream ends before a frame starts, and readFully does
        // the same if it ends mid-frame.
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return bytes;
    }

    @Override
    public TransferPackage readPackage() throws IOException, ClassNotFoundException {
        try (ObjectInputStream objects = new ObjectInputStream(new ByteArrayInputStream(readBytes()))) {
            return (TransferPackage) objects.readObject();
        }
    }
}
