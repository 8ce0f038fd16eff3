// Stand-in for Minecraft's ServerPlayer, a player as the server sees it.
package net.minecraft.server.level;

import java.util.UUID;

public class ServerPlayer {
    private final UUID uuid = UUID.randomUUID();

    public UUID m_20148_() { return uuid; }
}
