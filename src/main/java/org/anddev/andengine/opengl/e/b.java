/*
 * Abstract buffer base that passes a fixed size of 8, the usage hint and the managed flag to its
 * superclass.
 */
package org.anddev.andengine.opengl.e;

public abstract class b extends org.anddev.andengine.opengl.a.a {

    public b(final int pCapacity, final int pUsage, final boolean pManaged) {
        super(8, pUsage, pManaged);
    }
}
