// Stand-in for Minecraft's Inventory: its 36 slots, each holding a stack.
package net.minecraft.world.entity.player;

import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = Stream.generate(ItemStack::new).limit(36).toArray(ItemStack[]::new);

    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
}
