/*
 * Carries one object through Java serialization, which writes the carried object along with the
 * envelope. If that object or anything it refers to is not serializable, writing throws
 * NotSerializableException.
 */
package org.bridatix.net;

import java.io.Serializable;

/**
 * @class TransferPackage
 * @brief Serializable envelope that carries one object across a stream.
 */
public class TransferPackage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Object object;

    /**
     * @brief Creates a package carrying the given object.
     * @param object The object to carry; it must be serializable.
     */
    public TransferPackage(Object object) {
        this.object = object;
    }

    /**
     * @brief Returns the object carried by this package.
     * @return The carried object.
     */
    public Object getObject() {
        return object;
    }
}
