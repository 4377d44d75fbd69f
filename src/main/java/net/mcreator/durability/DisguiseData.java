/*
 * Holds a skin texture location together with a flag saying whether that skin uses the slim arm
 * model.
 */
package net.mcreator.durability;

import net.minecraft.resources.ResourceLocation;

public class DisguiseData {
    public final ResourceLocation texture;
    public final boolean slim;

    public DisguiseData(ResourceLocation texture, boolean slim){
        this.texture=texture;
        this.slim=slim;
    }
}
