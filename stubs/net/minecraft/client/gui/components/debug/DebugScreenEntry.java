// Stand-in for Minecraft.
package net.minecraft.client.gui.components.debug;

/**
 * No methods here, unlike Minecraft's interface.
 */
public interface DebugScreenEntry { }
