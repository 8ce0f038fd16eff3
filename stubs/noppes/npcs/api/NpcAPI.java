// Stand-in for CustomNPCs' NpcAPI: every item is scripted; its scripts run no JavaScript but are kept in runs.
package noppes.npcs.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

import noppes.npcs.api.item.IItemStack;
import noppes.npcs.constants.EnumScriptType;
import noppes.npcs.controllers.IScriptHandler;

public class NpcAPI {
    private static final NpcAPI instance = new NpcAPI();
    public final List<ScriptRun> runs = new ArrayList<>();

    public static NpcAPI Instance() { return instance; }
    public IItemStack getIItemStack(ItemStack stack) { return new ScriptedItem(stack); }
    public IWorld getIWorld(ServerLevel level) { return new World(level); }

    public record ScriptRun(EnumScriptType type, Event event) { }

    record World(ServerLevel level) implements IWorld { }

    record ScriptedItem(ItemStack stack) implements IItemStack, IScriptHandler {
        public void runScript(EnumScriptType type, Event event) { instance.runs.add(new ScriptRun(type, event)); }
    }
}
