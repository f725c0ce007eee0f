// Stand-in: the game's mob memories.
package net.minecraft;

import java.util.*;

public class class_4095<E> extends HashMap<class_4140<?>, Object> {
    /**
     * Any memory type is accepted here, while the game's brain throws for a type that is not
     * registered.
     */
    public <U> Optional<U> method_18904(class_4140<U> type) { return Optional.ofNullable((U) get(type)); }
    public void method_18875(class_4140<?> type) { remove(type); }
    public <U> void method_18878(class_4140<U> type, U value) { put(type, value); }
}
