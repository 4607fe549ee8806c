// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ItemStack {
    private final ItemAttributeModifiers attributeModifiers;

    public ItemStack(ItemAttributeModifiers attributeModifiers) { this.attributeModifiers = attributeModifiers; }

    /**
     * Fixed here; real stacks read components.
     */
    public ItemAttributeModifiers getAttributeModifiers() { return attributeModifiers; }
}
