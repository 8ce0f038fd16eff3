// Stand-in for CustomNPCs' IWorld, a world as scripts see it.
package noppes.npcs.api;

public interface IWorld {
}
