// Stand-in for CustomNPCs' EnumScriptType, the script hooks; itemScripts starts without TIMER.
package noppes.npcs.constants;

public enum EnumScriptType {
    INIT, TICK, INTERACT, TIMER;

    public static EnumScriptType[] itemScripts = {INIT, TICK, INTERACT};
}
