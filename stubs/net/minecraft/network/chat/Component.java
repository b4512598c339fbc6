// Stand-in for the host class net.minecraft.network.chat.Component: literal and translatable text.
package net.minecraft.network.chat;

public interface Component {
    /** Literal text, or the key for translatable text. */
    String getString();

    static Component m_237113_(String text) { return new Literal(text); }

    static Component m_237110_(String key, Object... args) { return new Translatable(key, args.clone()); }

    record Literal(String getString) implements Component {}

    record Translatable(String getString, Object[] args) implements Component {}
}
