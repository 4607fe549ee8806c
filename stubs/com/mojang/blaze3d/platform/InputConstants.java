// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    /**
     * Holds only a value; Minecraft's key also has a type and name.
     */
    public record Key(int value) { }
}
