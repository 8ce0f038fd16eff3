/*
 * A client-to-server reply carrying a frame-rate value, written and read as two ints: request id
 * first, then fps.
 */
package org.norvelia.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.norvelia.FpsManager;

public class FpsResponsePacket {
    private final int requestId;
    private final int fps;

    public FpsResponsePacket(int requestId, int fps) {
        this.requestId = requestId;
        this.fps = fps;
    }

    public static void encode(FpsResponsePacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.requestId);
        buf.writeInt(pkt.fps);
    }

    public static FpsResponsePacket decode(FriendlyByteBuf buf) {
        return new FpsResponsePacket(buf.readInt(), buf.readInt());
    }

    public static void handle(FpsResponsePacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // The player is taken from the connection rather than from the packet; when there is
            // no sender, nothing is stored.
            ServerPlayer sender = context.getSender();
            if (sender != null) {
                // Overwrites any earlier value, so getFps reports only the latest reply.
                FpsManager.INSTANCE.updateFps(sender.m_20148_(), pkt.fps);
            }
        });
        context.setPacketHandled(true);
    }
}
