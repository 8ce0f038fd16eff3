// Stand-in for Minecraft's ServerPlayer, a player as the server sees it.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final UUID uuid = UUID.randomUUID();
    private final ServerLevel level = new ServerLevel();

    public UUID m_20148_() { return uuid; }
    public ServerLevel m_284548_() { return level; }
}
