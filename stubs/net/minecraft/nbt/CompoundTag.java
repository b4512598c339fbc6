// Stand-in for the host class net.minecraft.nbt.CompoundTag: a named map of tags with typed reads and writes.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    /** A number tag; id 1 byte/boolean, 3 int, 4 long, 5 float, 6 double. */
    public record NumberTag(byte getId, Number value) implements Tag {
        public Tag copy() { return this; }
    }

    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v.copy()));
        return c;
    }

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public void m_128405_(String key, int v) { tags.put(key, new NumberTag((byte) 3, v)); }
    public void m_128356_(String key, long v) { tags.put(key, new NumberTag((byte) 4, v)); }
    public void m_128350_(String key, float v) { tags.put(key, new NumberTag((byte) 5, v)); }
    public void m_128347_(String key, double v) { tags.put(key, new NumberTag((byte) 6, v)); }
    public void m_128379_(String key, boolean v) { tags.put(key, new NumberTag((byte) 1, (byte) (v ? 1 : 0))); }

    public Tag get(String key) { return tags.get(key); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    /**
     * Type 99 matches nothing here; in the game it matches any numeric tag.
     */
    public boolean m_128425_(String key, int type) {
        Tag t = tags.get(key);
        return t != null && t.getId() == type;
    }

    private Number number(String key) {
        return tags.get(key) instanceof NumberTag n ? n.value() : 0;
    }

    /**
     * Negative float or double tags truncate toward zero here (-1.5 gives -1); the game floors
     * them (-2).
     */
    public int m_128451_(String key) { return number(key).intValue(); }
    public long m_128454_(String key) { return number(key).longValue(); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
