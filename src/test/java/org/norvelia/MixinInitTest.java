/*
 * Exercises MixinInit and its helpers: constructing MixinInit adds the item TIMER hook only once,
 * FPS replies are kept per player, a window packet passes through the channel, item timers follow
 * their start, forceStart, reset, stop and clear rules, and a due timer runs the item's TIMER
 * script on the END phase of a player tick.
 */
package org.norvelia;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import com.sun.jna.platform.win32.WinUser;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import noppes.npcs.api.CustomNPCsException;
import noppes.npcs.api.NpcAPI;
import noppes.npcs.constants.EnumScriptType;

import org.junit.Test;
import org.norvelia.event.ItemTimerEvent;
import org.norvelia.network.ClientOperationPacket;
import org.norvelia.util.ItemTimerManager;

public class MixinInitTest {
    @Test
    public void loadingAddsTimerToItemScriptsOnce() {
        new MixinInit();
        new MixinInit();
        assertEquals(1, Arrays.stream(EnumScriptType.itemScripts).filter(t -> t == EnumScriptType.TIMER).count());
    }

    @Test
    public void eachPlayerHasTheFpsItsClientShowedWhenAsked() {
        new MixinInit();
        ServerPlayer first = new ServerPlayer();
        ServerPlayer second = new ServerPlayer();
        // The client reports whatever Minecraft.fps holds when asked, so changing it between
        // requests shows whose reply went where; a player never asked reads -1.
        Minecraft.fps = 60;
        FpsManager.INSTANCE.requestFps(first);
        Minecraft.fps = 144;
        FpsManager.INSTANCE.requestFps(second);
        assertEquals(60, FpsManager.INSTANCE.getFps(first));
        assertEquals(144, FpsManager.INSTANCE.getFps(second));
        assertEquals(-1, FpsManager.INSTANCE.getFps(new ServerPlayer()));
    }

    @Test
    public void windowOperationCrossesTheChannelToTheClient() {
        new MixinInit();
        // Nothing is asserted: the test passes when encoding, decoding and handling the packet
        // throw nothing.
        MixinInit.sendToPlayer(new ServerPlayer(), new ClientOperationPacket(WinUser.SW_MINIMIZE));
    }

    @Test
    public void timerRules() {
        ItemStack stack = new ItemStack();
        ItemTimerManager timers = new ItemTimerManager(stack);
        timers.start(1, 5, false);
        // Starting an id that is still running throws; forceStart on the next line replaces it
        // instead, here with 2 ticks.
        assertThrows(CustomNPCsException.class, () -> timers.start(1, 1, false));
        timers.forceStart(1, 2, false);
        timers.start(2, 1, true);
        // A second manager on the same stack sees the same timers, because they live in the
        // stack's tag rather than in the manager.
        ItemTimerManager again = new ItemTimerManager(stack);
        // After one tick, timer 2 (1 tick, repeating) fires, while timer 1 has 1 of its 2 ticks
        // left.
        assertArrayEquals(new int[] {2}, again.tick());
        // reset puts timer 1 back to its full 2 ticks, so it fires only on the second tick after
        // this, at the third assert, together with timer 2.
        timers.reset(1);
        assertArrayEquals(new int[] {2}, timers.tick());
        assertArrayEquals(new int[] {1, 2}, again.tick());
        // Timer 1 did not repeat, so it was removed when it fired: stop gives false and reset on
        // the missing id throws.
        assertFalse(timers.stop(1));
        assertThrows(CustomNPCsException.class, () -> timers.reset(1));
        assertTrue(timers.stop(2));
        timers.start(3, 1, false);
        timers.clear();
        // clear takes the tag off the stack entirely instead of leaving an empty one.
        assertNull(stack.m_41783_());
    }

    @Test
    public void aTimerReachesTheItemScriptAtTheEndOfTheServerPlayerTickItIsDue() throws Exception {
        new MixinInit();
        ServerPlayer player = new ServerPlayer();
        ItemStack held = player.m_150109_().m_8020_(5);
        new ItemTimerManager(held).start(7, 2, false);
        TickEvent.PlayerTickEvent end = new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player);
        // The first END tick counts 1 of the 2 ticks, and the START phase counts none, so no
        // script has run yet.
        MinecraftForge.EVENT_BUS.post(end);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        assertTrue(NpcAPI.Instance().runs.isEmpty());

        // The second END tick makes timer 7 due, giving exactly one TIMER run whose world and item
        // equal, by value, the script views of the player's level and the slot 5 stack.
        MinecraftForge.EVENT_BUS.post(end);
        ItemTimerEvent event = (ItemTimerEvent) NpcAPI.Instance().runs.get(0).event();
        assertEquals(List.of(new NpcAPI.ScriptRun(EnumScriptType.TIMER, event)), NpcAPI.Instance().runs);
        assertEquals(7, event.id);
        assertEquals(NpcAPI.Instance().getIWorld(player.m_284548_()), event.world);
        assertEquals(NpcAPI.Instance().getIItemStack(held), event.item);
    }
}
