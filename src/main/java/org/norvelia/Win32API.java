/*
 * Declares JNA bindings to user32 for listing top-level windows, reading a window's owning process
 * id, class name, title and screen rectangle, and changing how a window is shown; RECT receives
 * the four edges that GetWindowRect fills in.
 */
package org.norvelia;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinUser;
import com.sun.jna.win32.StdCallLibrary;

public interface Win32API extends StdCallLibrary {
    Win32API INSTANCE = Native.load("user32", Win32API.class);

    @Structure.FieldOrder({"left", "top", "right", "bottom"})
    class RECT extends Structure {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    boolean GetWindowRect(WinDef.HWND hWnd, RECT rect);
    boolean EnumWindows(WinUser.WNDENUMPROC enumProc, Pointer data);
    int GetWindowThreadProcessId(WinDef.HWND hWnd, int[] processId);
    /**
     * The A form writes single-byte text into the given array, at most maxCount bytes including
     * the ending zero, and returns the length copied.
     */
    int GetClassNameA(WinDef.HWND hWnd, byte[] className, int maxCount);
    int GetWindowTextA(WinDef.HWND hWnd, byte[] text, int maxCount);
    boolean ShowWindow(WinDef.HWND hWnd, int command);
}
