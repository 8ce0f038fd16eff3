// Stand-in for Minecraft's Player: only its inventory.
package net.minecraft.world.entity.player;

public class Player {
    private final Inventory inventory = new Inventory();

    public Inventory m_150109_() { return inventory; }
}
