// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.settings.KeyModifier;

/**
 * Keeps only key and modifier; Minecraft's also has name, category and press state.
 */
public class KeyMapping {
    private KeyModifier keyModifier = KeyModifier.NONE;
    private InputConstants.Key key;

    public KeyMapping(InputConstants.Key key) { this.key = key; }

    public void setKeyModifierAndCode(KeyModifier keyModifier, InputConstants.Key key) {
        this.keyModifier = keyModifier;
        this.key = key;
    }

    public KeyModifier getKeyModifier() { return keyModifier; }
    public InputConstants.Key getKey() { return key; }

    public record Category(Identifier id) { }
}
