/*
 * Carries one int, a ShowWindow command such as SW_MINIMIZE, to a player's client, whose handler
 * applies it to the Minecraft window through user32; encode and decode write and read that single
 * int in the same order.
 */
package org.norvelia.network;

import java.util.function.Supplier;

import com.sun.jna.platform.win32.WinDef;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.norvelia.Win32API;
import org.norvelia.WindowHelper;

public class ClientOperationPacket {
    private final int operation;

    public ClientOperationPacket(int operation) {
        this.operation = operation;
    }

    public static void encode(ClientOperationPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.operation);
    }

    public static ClientOperationPacket decode(FriendlyByteBuf buf) {
        return new ClientOperationPacket(buf.readInt());
    }

    public static void handle(ClientOperationPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Only a packet received on the client acts, so a packet handled on the server never
        // changes a window there, yet both sides mark it handled.
        if (context.getDirection().getReceptionSide().isClient()) {
            context.enqueueWork(() -> {
                WinDef.HWND window = WindowHelper.getMinecraftWindow();
                // When no Minecraft window is found, the command is dropped silently.
                if (window != null) {
                    Win32API.INSTANCE.ShowWindow(window, pkt.operation);
                }
            });
        }
        context.setPacketHandled(true);
    }
}
