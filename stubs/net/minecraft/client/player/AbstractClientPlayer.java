// Stand-in for the host class net.minecraft.client.player.AbstractClientPlayer: a client-side player with a skin texture from its profile id.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    /** getSkinTextureLocation */
    public ResourceLocation m_108560_() {
        return new ResourceLocation("minecraft", "skins/" + m_36316_().getId());
    }
}
