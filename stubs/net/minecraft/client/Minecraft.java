// Stand-in for Minecraft's client: only its frame rate, which the example and the tests set.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public static int fps;

    public static Minecraft m_91087_() { return instance; }
    public int m_260875_() { return fps; }
}
