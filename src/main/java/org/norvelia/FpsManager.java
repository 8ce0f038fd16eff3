/*
 * Holds the most recent frame rate each client reported, keyed by player UUID; requestFps only
 * sends the request, and the reply reaches updateFps later through the response handler.
 */
package org.norvelia;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

import org.norvelia.network.FpsRequestPacket;

public enum FpsManager {
    INSTANCE;

    private final Map<UUID, Integer> fpsCache = new ConcurrentHashMap<>();

    public void updateFps(UUID playerId, int fps) {
        fpsCache.put(playerId, fps);
    }

    public int getFps(ServerPlayer player) {
        // Gives -1 until a reply for this player has arrived, including right after requestFps.
        return fpsCache.getOrDefault(player.m_20148_(), -1);
    }

    public void requestFps(ServerPlayer player) {
        MixinInit.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new FpsRequestPacket(0));
    }
}
