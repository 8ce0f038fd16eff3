// Stand-in for Minecraft's ServerLevel, a world on the server.
package net.minecraft.server.level;

public class ServerLevel {
}
