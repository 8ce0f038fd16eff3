// Does the game's part: loads the mod and plays each of its jobs with two players.
import com.sun.jna.platform.win32.WinUser;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import noppes.npcs.api.CustomNPCsException;
import noppes.npcs.api.NpcAPI;

import org.norvelia.FpsManager;
import org.norvelia.MixinInit;
import org.norvelia.event.ItemTimerEvent;
import org.norvelia.network.ClientOperationPacket;
import org.norvelia.util.ItemTimerManager;

public class Example {
    public static void main(String[] args) throws Exception {
        new MixinInit();
        ServerPlayer asked = new ServerPlayer();
        ServerPlayer other = new ServerPlayer();
        Minecraft.fps = Integer.parseInt(args[0]);
        FpsManager.INSTANCE.requestFps(asked);
        System.out.println("fps of the player asked: " + FpsManager.INSTANCE.getFps(asked));
        System.out.println("fps of the other: " + FpsManager.INSTANCE.getFps(other));

        ItemTimerManager timers = new ItemTimerManager(asked.m_150109_().m_8020_(0));
        timers.start(1, 3, false);
        timers.start(2, 2, true);
        try {
            timers.start(1, 3, false);
        } catch (CustomNPCsException e) {
            System.out.println(e.getMessage());
        }
        MixinInit.sendToPlayer(asked, new ClientOperationPacket(WinUser.SW_MINIMIZE));

        for (int tick = 1; tick <= 6; tick++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, asked));
            for (NpcAPI.ScriptRun run : NpcAPI.Instance().runs) {
                System.out.println("tick " + tick + ": timer " + ((ItemTimerEvent) run.event()).id);
            }
            NpcAPI.Instance().runs.clear();
        }
    }
}
