// Does the game's part: loads the mod, asks one of two players' clients for its fps, starts item timers
// and minimizes a client's window.
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import noppes.npcs.api.CustomNPCsException;

import org.norvelia.FpsManager;
import org.norvelia.MixinInit;
import org.norvelia.network.ClientOperationPacket;
import org.norvelia.util.ItemTimerManager;

public class Example {
    public static void main(String[] args) {
        new MixinInit();
        ServerPlayer asked = new ServerPlayer();
        ServerPlayer other = new ServerPlayer();
        Minecraft.fps = Integer.parseInt(args[0]);
        FpsManager.INSTANCE.requestFps(asked);
        System.out.println("fps of the player asked: " + FpsManager.INSTANCE.getFps(asked));
        System.out.println("fps of the other: " + FpsManager.INSTANCE.getFps(other));

        ItemStack stack = new ItemStack();
        ItemTimerManager timers = new ItemTimerManager(stack);
        timers.start(1, 3, false);
        timers.start(2, 2, true);
        try {
            timers.start(1, 3, false);
        } catch (CustomNPCsException e) {
            System.out.println(e.getMessage());
        }
        MixinInit.sendToPlayer(asked, new ClientOperationPacket(6));
    }
}
