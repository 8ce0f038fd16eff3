// Stand-in for Minecraft's CompoundTag: missing keys read as 0, false or an empty list.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }
    /**
     * Ignores the element type, unlike Minecraft, which gives an empty list on a type mismatch.
     */
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag list ? list : new ListTag(); }
    public int m_128451_(String key) { return (Integer) values.getOrDefault(key, 0); }
    public boolean m_128471_(String key) { return (Boolean) values.getOrDefault(key, false); }
    public void m_128473_(String key) { values.remove(key); }
    public boolean m_128456_() { return values.isEmpty(); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void m_128365_(String key, ListTag value) { values.put(key, value); }
}
