// Stand-in for the host class net.minecraftforge.common.capabilities.CapabilityToken: captures a capability's type from its anonymous subclass.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    /** The type argument, read from the anonymous subclass's generic superclass. */
    protected final Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
