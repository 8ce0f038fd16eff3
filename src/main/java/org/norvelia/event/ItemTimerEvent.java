/*
 * Carries a fired timer's id, along with the world and the item, to an item's TIMER script.
 */
package org.norvelia.event;

import net.minecraftforge.eventbus.api.Event;

import noppes.npcs.api.IWorld;

public class ItemTimerEvent extends Event {
    public final int id;
    public IWorld world;
    public Object item;

    public ItemTimerEvent(int id) {
        this.id = id;
    }
}
