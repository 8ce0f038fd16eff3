package org.norvelia;

import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import noppes.npcs.constants.EnumScriptType;

import org.norvelia.network.ClientOperationPacket;
import org.norvelia.network.FpsRequestPacket;
import org.norvelia.network.FpsResponsePacket;

@Mod(MixinInit.MOD_ID)
public class MixinInit {
    public static final String MOD_ID = "norvelia";
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(ResourceLocation.fromNamespaceAndPath(MOD_ID, "main"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(PROTOCOL_VERSION::equals)
            .serverAcceptedVersions(PROTOCOL_VERSION::equals)
            .simpleChannel();

    public MixinInit() {
        CHANNEL.messageBuilder(ClientOperationPacket.class, 0)
                .encoder(ClientOperationPacket::encode)
                .decoder(ClientOperationPacket::decode)
                .consumerMainThread(ClientOperationPacket::handle)
                .add();
        CHANNEL.messageBuilder(FpsRequestPacket.class, 1)
                .encoder(FpsRequestPacket::encode)
                .decoder(FpsRequestPacket::decode)
                .consumerMainThread(FpsRequestPacket::handle)
                .add();
        CHANNEL.messageBuilder(FpsResponsePacket.class, 2)
                .encoder(FpsResponsePacket::encode)
                .decoder(FpsResponsePacket::decode)
                .consumerMainThread(FpsResponsePacket::handle)
                .add();
        try {
            Class.forName("org.norvelia.command.CommandBindanger");
        } catch (ClassNotFoundException e) {
        }
        registerItemTimer();
    }

    // Appends TIMER to the item script types if it is not already there.
    private static void registerItemTimer() {
        try {
            EnumScriptType[] old = EnumScriptType.itemScripts;
            for (EnumScriptType t : old) {
                if (t == EnumScriptType.TIMER) return;
            }
            EnumScriptType[] extended = java.util.Arrays.copyOf(old, old.length + 1);
            extended[old.length] = EnumScriptType.TIMER;
            EnumScriptType.itemScripts = extended;
        } catch (Exception ignored) {
        }
    }

    public static void sendToPlayer(ServerPlayer player, ClientOperationPacket packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
