/*
 * Sets up the mod's network channel and its item timers. The constructor registers three packet
 * types, appends TIMER to the item script types and subscribes the static tick handler. On each
 * server tick, onPlayerTick counts down the timers stored on every stack a player carries and runs
 * the item's TIMER script for each timer that fired.
 */
package org.norvelia;

import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import noppes.npcs.api.NpcAPI;
import noppes.npcs.api.item.IItemStack;
import noppes.npcs.constants.EnumScriptType;
import noppes.npcs.controllers.IScriptHandler;

import org.norvelia.event.ItemTimerEvent;
import org.norvelia.network.ClientOperationPacket;
import org.norvelia.network.FpsRequestPacket;
import org.norvelia.network.FpsResponsePacket;
import org.norvelia.util.ItemTimerManager;

@Mod(MixinInit.MOD_ID)
public class MixinInit {
    public static final String MOD_ID = "norvelia";
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides must report exactly "1"; a peer with any other value is refused by the
     * accepted-version checks.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(ResourceLocation.fromNamespaceAndPath(MOD_ID, "main"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(PROTOCOL_VERSION::equals)
            .serverAcceptedVersions(PROTOCOL_VERSION::equals)
            .simpleChannel();

    public MixinInit() {
        // The numbers 0, 1 and 2 are the discriminators sent on the wire, so both sides must
        // register each packet class under the same number.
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
            // Class.forName runs the class's static initialiser; if the class is absent, the
            // exception is swallowed and start-up continues.
            Class.forName("org.norvelia.command.CommandBindanger");
        } catch (ClassNotFoundException e) {
        }
        registerItemTimer();
        // Registering the class object rather than an instance subscribes only its static
        // @SubscribeEvent methods, here onPlayerTick.
        MinecraftForge.EVENT_BUS.register(MixinInit.class);
    }

    // Appends TIMER to the item script types if it is not already there.
    private static void registerItemTimer() {
        try {
            EnumScriptType[] old = EnumScriptType.itemScripts;
            for (EnumScriptType t : old) {
                // TIMER is already present, so repeated calls leave the array unchanged.
                if (t == EnumScriptType.TIMER) return;
            }
            EnumScriptType[] extended = Arrays.copyOf(old, old.length + 1);
            extended[old.length] = EnumScriptType.TIMER;
            // The field is replaced by a new array one slot longer; if anything throws before this
            // assignment, the old array stays.
            EnumScriptType.itemScripts = extended;
        } catch (Exception ignored) {
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts once per tick, in the END phase, and only for server-side players.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            // Timers count down on every stack, scripted or not; tick returns the ids that reached
            // zero this tick, so a 3-tick timer shows up on its third call.
            for (int id : new ItemTimerManager(stack).tick()) {
                IItemStack item = NpcAPI.Instance().getIItemStack(stack);
                // Only items the NPC API exposes as script handlers get the TIMER script run;
                // fired ids on other stacks produce no call.
                if (item instanceof IScriptHandler handler) {
                    ItemTimerEvent timerEvent = new ItemTimerEvent(id);
                    timerEvent.world = NpcAPI.Instance().getIWorld(player.m_284548_());
                    timerEvent.item = item;
                    handler.runScript(EnumScriptType.TIMER, timerEvent);
                }
            }
        }
    }

    public static void sendToPlayer(ServerPlayer player, ClientOperationPacket packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
