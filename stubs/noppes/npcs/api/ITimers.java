// Stand-in for CustomNPCs' ITimers, the timers that scripts start.
package noppes.npcs.api;

public interface ITimers {
    void start(int id, int ticks, boolean repeat);
    void forceStart(int id, int ticks, boolean repeat);
    boolean has(int id);
    boolean stop(int id);
    void reset(int id);
    void clear();
}
