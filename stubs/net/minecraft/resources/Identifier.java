// Stand-in for Minecraft.
package net.minecraft.resources;

public record Identifier(String namespace, String path) { }
