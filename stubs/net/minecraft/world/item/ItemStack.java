// Stand-in for Minecraft's ItemStack: only its NBT tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    private CompoundTag tag;

    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
}
