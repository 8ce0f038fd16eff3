// Stand-in for CustomNPCs' IScriptHandler, the holder of scripts.
package noppes.npcs.controllers;

import net.minecraftforge.eventbus.api.Event;

import noppes.npcs.constants.EnumScriptType;

public interface IScriptHandler {
    void runScript(EnumScriptType type, Event event);
}
