/*
 * A server-to-client request for a frame-rate report; the client answers with an FpsResponsePacket
 * that echoes the same request id.
 */
package org.norvelia.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.norvelia.MixinInit;

public class FpsRequestPacket {
    private final int requestId;

    public FpsRequestPacket(int requestId) {
        this.requestId = requestId;
    }

    public static void encode(FpsRequestPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.requestId);
    }

    public static FpsRequestPacket decode(FriendlyByteBuf buf) {
        return new FpsRequestPacket(buf.readInt());
    }

    public static void handle(FpsRequestPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Acted on only when received on the client; reading the value and sending the reply run
        // on the client's main thread through enqueueWork.
        if (context.getDirection().getReceptionSide().isClient()) {
            context.enqueueWork(() -> {
                int fps = Minecraft.m_91087_().m_260875_();
                MixinInit.CHANNEL.sendToServer(new FpsResponsePacket(pkt.requestId, fps));
            });
        }
        // Received on the server, the packet is ignored but still marked handled.
        context.setPacketHandled(true);
    }

}
