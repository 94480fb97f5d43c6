// Stand-in for the game's utilities; not the real game: there is no browser here, so links print.
package net.minecraft;

/** Utilities: only the operating system's link opener. */
public final class class_156 {
    private static final OperatingSystem OS = new OperatingSystem();

    private class_156() {}

    public static OperatingSystem method_668() {
        return OS;
    }

    public static final class OperatingSystem {
        public void method_670(String url) {
            System.out.println("open link " + url);
        }
    }
}
