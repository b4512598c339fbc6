/*
 * Client listener that runs the Env check at login and then every 200 client ticks. When the check
 * fails, it ends the connection with a red single-player warning. Both paths share
 * warnIfMultiplayer, which does nothing while the player field is null.
 */
package net.selbevia.zaytwenty.guard;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public final class SingleplayerGuard {

    private static final Component WARNING_MESSAGE = Component.m_237113_("§cThis mod is for singleplayer use only.");

    /**
     * Incremented once per client tick because START phases return early. The check fires at
     * counts 200, 400 and so on.
     */
    private int tickCounter = 0;

    @SubscribeEvent
    public void onLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        warnIfMultiplayer();
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        tickCounter++;
        if (tickCounter % 200 == 0) {
            warnIfMultiplayer();
        }
    }

    private static void warnIfMultiplayer() {
        Minecraft mc = Minecraft.m_91087_();
        // Returns early while the player field is null, because the disconnect goes through it.
        if (mc.f_91074_ == null) {
            return;
        }
        if (!Env.ok()) {
            // Disconnect the player with the warning as reason
            mc.f_91074_.f_108617_.m_104910_().m_129507_(WARNING_MESSAGE);
        }
    }
}
