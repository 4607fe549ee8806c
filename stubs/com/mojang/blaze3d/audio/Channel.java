// Stand-in for Minecraft.
package com.mojang.blaze3d.audio;

/**
 * Empty here; Minecraft's channel plays and stops an audio source.
 */
public class Channel { }
