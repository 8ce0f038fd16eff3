package org.norvelia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import noppes.npcs.api.CustomNPCsException;
import noppes.npcs.constants.EnumScriptType;

import org.junit.Test;
import org.norvelia.network.ClientOperationPacket;
import org.norvelia.util.ItemTimerManager;

public class MixinInitTest {
    private final ItemStack stack = new ItemStack();
    private final ItemTimerManager timers = new ItemTimerManager(stack);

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
        MixinInit.sendToPlayer(new ServerPlayer(), new ClientOperationPacket(6));
    }

    @Test
    public void timerRulesStartForceStartResetStopAndClear() {
        timers.start(1, 5, false);
        assertThrows(CustomNPCsException.class, () -> timers.start(1, 1, false));
        timers.forceStart(1, 2, false);
        timers.tick();
        timers.reset(1);
        assertArrayEquals(new int[0], timers.tick());
        assertArrayEquals(new int[] {1}, timers.tick());

        timers.start(2, 2, true);
        timers.start(3, 2, true);
        assertTrue(timers.stop(2));
        assertFalse(timers.stop(2));
        assertThrows(CustomNPCsException.class, () -> timers.reset(2));
        timers.clear();
        assertNull(stack.m_41783_());
    }

    @Test
    public void tickFiresAOneShotTimerOnceAndRearmsARepeatingOneOnTheSameStack() {
        timers.start(1, 1, false);
        timers.start(2, 2, true);
        ItemTimerManager again = new ItemTimerManager(stack);
        assertArrayEquals(new int[] {1}, again.tick());
        assertFalse(again.has(1));
        assertArrayEquals(new int[] {2}, timers.tick());
        assertArrayEquals(new int[0], again.tick());
        assertArrayEquals(new int[] {2}, timers.tick());
    }
}
