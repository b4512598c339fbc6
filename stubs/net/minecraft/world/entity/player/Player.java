// Stand-in for the host class net.minecraft.world.entity.player.Player: profile, inventory, abilities, received messages, attacking and tick events.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        // With no id, Minecraft derives a uuid from the name; this stub does not.
        if (profile.getId() != null) this.uuid = profile.getId();
    }

    public GameProfile m_36316_() { return profile; }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }

    public void m_213846_(Component message) { messages.add(message); }

    /** Hits the target with this player's attack damage. */
    public void attack(Entity target) {
        // Only deals attack damage; Minecraft also fires Forge's attack event and handles
        // cooldown, criticals, enchantments and knockback.
        if (target instanceof LivingEntity living)
            living.hurt(new DamageSource("player", this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
