// Stand-in for CustomNPCs' IItemStack, an item as scripts see it.
package noppes.npcs.api.item;

public interface IItemStack {
}
