/*
 * Checks that frames written to a byte array read back in order and unchanged. It covers
 * multi-byte text, an empty frame, and a list sent twice with a change between sends.
 */
package org.bridatix.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.bridatix.net.TransferPackage;
import org.junit.Test;

public class CommunicationStreamTest {

    @Test
    public void readsBackEachKindInOrderAndObjectsAsTheyAreNow() throws Exception {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The writer's input is never read, so an empty stream is enough.
        CommunicationStream writer = new CommunicationStream(new ByteArrayInputStream(new byte[0]), written);
        List<String> list = new ArrayList<>(List.of("a"));
        writer.writeString("héllo ✓");
        writer.writePackage(new TransferPackage(list));
        writer.writeBytes(new byte[0]);
        list.add("b");
        // The second package must show "b", which proves each package is serialized afresh rather
        // than as a reference to the first.
        writer.writePackage(new TransferPackage(list));
        writer.writeBytes(new byte[] {1, 2, 3});

        CommunicationStream reader = new CommunicationStream(new ByteArrayInputStream(written.toByteArray()), written);
        assertEquals("héllo ✓", reader.readString());
        assertEquals(List.of("a"), reader.readPackage().getObject());
        assertArrayEquals(new byte[0], reader.readBytes());
        assertEquals(List.of("a", "b"), reader.readPackage().getObject());
        assertArrayEquals(new byte[] {1, 2, 3}, reader.readBytes());
    }
}
