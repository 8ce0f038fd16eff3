// Stand-in for Forge's NetworkEvent: only the Context that a packet handler gets.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public record Context(NetworkDirection getDirection, ServerPlayer getSender) {
        /**
         * Runs work at once; Forge queues it to the main thread.
         */
        public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, Runnable::run); }
        public void setPacketHandled(boolean handled) { }
    }
}
