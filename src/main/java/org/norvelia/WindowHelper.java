/*
 * Finds the top-level window that belongs to this Java process and looks like the game window, and
 * caches its handle. A cached handle is reused only within 2000 ms of the last search, and only
 * while GetWindowRect still succeeds for it. Otherwise all top-level windows are enumerated again.
 */
package org.norvelia;

import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinUser;

import java.util.ArrayList;
import java.util.List;

public class WindowHelper {
    private static WinDef.HWND minecraftWindow = null;
    private static long lastSearchTime = 0;
    private static final long SEARCH_COOLDOWN_MS = 2000;

    public static WinDef.HWND getMinecraftWindow() {
        long now = System.currentTimeMillis();
        // A null cache always falls through to a fresh search, so the cooldown limits reuse rather
        // than how often searches run.
        if (minecraftWindow != null && now - lastSearchTime < SEARCH_COOLDOWN_MS) {
            Win32API.RECT rect = new Win32API.RECT();
            if (Win32API.INSTANCE.GetWindowRect(minecraftWindow, rect)) {
                return minecraftWindow;
            }
            minecraftWindow = null;
        }
        lastSearchTime = now;

        int currentPid = (int) ProcessHandle.current().pid();

        List<WinDef.HWND> windows = new ArrayList<>();
        WinUser.WNDENUMPROC enumProc = (window, lParam) -> {
            windows.add(window);
            return true;
        };
        Win32API.INSTANCE.EnumWindows(enumProc, Pointer.NULL);

        for (WinDef.HWND hWnd : windows) {
            int[] pid = new int[1];
            Win32API.INSTANCE.GetWindowThreadProcessId(hWnd, pid);
            if (pid[0] != currentPid) continue;

            byte[] className = new byte[256];
            Win32API.INSTANCE.GetClassNameA(hWnd, className, className.length);
            // trim also strips the trailing NUL bytes left in the 256-byte buffer, because they
            // sort below the space character.
            String classNameStr = new String(className).trim();

            byte[] windowText = new byte[256];
            Win32API.INSTANCE.GetWindowTextA(hWnd, windowText, windowText.length);
            String title = new String(windowText).trim();

            // The first window in enumeration order whose class contains LWJGL or whose title
            // contains Minecraft wins.
            if (classNameStr.contains("LWJGL") || title.contains("Minecraft")) {
                minecraftWindow = hWnd;
                return minecraftWindow;
            }
        }
        return null;
    }
}
