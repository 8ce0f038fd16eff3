/*
 * Implements the NPC API timer interface for one ItemStack, keeping every timer in the stack's NBT
 * under KEY rather than in fields. Each method loads the list into a fresh map, changes it and
 * writes it back. Instances therefore hold no state and can be created per call, as the tick
 * handler does.
 */
package org.norvelia.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

import noppes.npcs.api.CustomNPCsException;
import noppes.npcs.api.ITimers;

public class ItemTimerManager implements ITimers {
    private static final String KEY = "BincScriptTimers";
    private final ItemStack stack;

    public ItemTimerManager(ItemStack stack) {
        this.stack = stack;
    }

    public void start(int id, int ticks, boolean repeat) {
        Map<Integer, TimerEntry> map = load();
        // Duplicate ids are rejected here, while forceStart replaces the entry and restarts its
        // countdown.
        if (map.containsKey(id)) throw new CustomNPCsException("There is already a timer with id: " + id);
        map.put(id, new TimerEntry(id, ticks, repeat, ticks));
        save(map);
    }

    public void forceStart(int id, int ticks, boolean repeat) {
        Map<Integer, TimerEntry> map = load();
        map.put(id, new TimerEntry(id, ticks, repeat, ticks));
        save(map);
    }

    public boolean has(int id) {
        return load().containsKey(id);
    }

    public boolean stop(int id) {
        Map<Integer, TimerEntry> map = load();
        boolean removed = map.remove(id) != null;
        // Saves even when nothing was removed; the result tells whether the id existed.
        save(map);
        return removed;
    }

    public void reset(int id) {
        Map<Integer, TimerEntry> map = load();
        TimerEntry t = map.get(id);
        if (t == null) throw new CustomNPCsException("There is no timer with id: " + id);
        // Only the countdown restarts; the period and the repeat flag are kept.
        t.remaining = t.ticks;
        save(map);
    }

    public void clear() {
        save(new HashMap<>());
    }

    public int[] tick() {
        Map<Integer, TimerEntry> map = load();
        // With no timers stored, it returns early and never writes to the stack.
        if (map.isEmpty()) return new int[0];
        ArrayList<Integer> fired = new ArrayList<>();
        Iterator<Map.Entry<Integer, TimerEntry>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            TimerEntry t = it.next().getValue();
            t.remaining--;
            // For example, ticks 3 counts 3, 2, 1, 0 and fires on the third call, while ticks 0 or
            // below fires on the first. Ids come out in map iteration order, not start order.
            if (t.remaining <= 0) {
                fired.add(t.id);
                // A repeating timer restarts at its full period; any other timer is removed
                // through the iterator, which avoids a ConcurrentModificationException during the
                // loop.
                if (t.repeat) t.remaining = t.ticks;
                else it.remove();
            }
        }
        save(map);
        int[] result = new int[fired.size()];
        for (int i = 0; i < result.length; i++) result[i] = fired.get(i);
        return result;
    }

    private Map<Integer, TimerEntry> load() {
        Map<Integer, TimerEntry> map = new HashMap<>();
        CompoundTag root = stack.m_41783_();
        // No tag or no KEY means no timers; if an ID appears twice in the list, the later entry
        // wins.
        if (root == null || !root.m_128441_(KEY)) return map;
        ListTag list = root.m_128437_(KEY, 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag c = list.m_128728_(i);
            int id = c.m_128451_("ID");
            int ticks = c.m_128451_("Ticks");
            boolean rep = c.m_128471_("Repeat");
            int rem = c.m_128451_("Remaining");
            map.put(id, new TimerEntry(id, ticks, rep, rem));
        }
        return map;
    }

    private void save(Map<Integer, TimerEntry> map) {
        CompoundTag root = stack.m_41784_();
        // An empty map removes KEY instead of writing an empty list, and if the root tag is then
        // empty, the stack's tag is set to null.
        if (map.isEmpty()) {
            root.m_128473_(KEY);
            if (root.m_128456_()) stack.m_41751_(null);
            return;
        }
        ListTag list = new ListTag();
        for (TimerEntry t : map.values()) {
            CompoundTag c = new CompoundTag();
            c.m_128405_("ID", t.id);
            c.m_128405_("Ticks", t.ticks);
            c.m_128379_("Repeat", t.repeat);
            c.m_128405_("Remaining", t.remaining);
            list.add(c);
        }
        root.m_128365_(KEY, list);
    }

    /**
     * ticks is the period and remaining is the countdown that tick decrements.
     */
    static class TimerEntry {
        final int id;
        final int ticks;
        final boolean repeat;
        int remaining;

        TimerEntry(int id, int ticks, boolean repeat, int remaining) {
            this.id = id;
            this.ticks = ticks;
            this.repeat = repeat;
            this.remaining = remaining;
        }
    }
}
