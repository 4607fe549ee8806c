// Stand-in for NeoForge.
package net.neoforged.neoforge.client.settings;

public enum KeyModifier { NONE, CONTROL, SHIFT, ALT }
