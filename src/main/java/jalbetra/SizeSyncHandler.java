/*
 * Keeps each server player's dimensions and its clients in step with the Size attribute. Login,
 * respawn, dimension change and being newly tracked call applySize, which refreshes the player
 * every time. A tick handler calls refreshSize every 8 ticks, which does the same work only when
 * the clamped size has moved more than 0.02 from the value recorded under jalbetra_data in the
 * player's persistent data. Login resets that record to a sentinel, cloning carries the saved size
 * over through PlayerSizeData, and failures are logged at most once per 200 ticks.
 */
package jalbetra;

import java.util.Collections;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundUpdateAttributesPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber(modid = "jalbetra")
public class SizeSyncHandler {

    private static final Logger LOGGER = LogManager.getLogger("SizeSync");

    private static final String DATA_KEY             = "jalbetra_data";
    private static final String WAS_SIZED_KEY        = "was_sized_last_tick";
    private static final String LAST_DIM_SIZE_KEY    = "last_dim_size";
    private static final String LAST_SIZE_WARN_TICK_KEY = "last_size_warn_tick";

    private static boolean hasSizeAttribute(Player player) {
        return player != null && player.m_21051_(SizeAttributes.sizeAttribute.get()) != null;
    }

    /**
     * Mirrors the attribute's 0.1 to 10.0 range and maps NaN or infinity to the 1.0 default; for
     * example, 12.0 becomes 10.0 and 0.05 becomes 0.1.
     */
    private static double clampSize(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return 1.0D;
        return Math.min(10.0D, Math.max(0.1D, value));
    }

    // Logs at most once every 200 ticks per player
    private static void warnOnce(ServerPlayer player, String message) {
        CompoundTag persistentData = player.getPersistentData();
        long        gameTick = player.f_19797_;
        long        lastWarn = persistentData.m_128454_(LAST_SIZE_WARN_TICK_KEY);
        // A missing key, or a tick from an earlier session, counts as never warned.
        if (!persistentData.m_128441_(LAST_SIZE_WARN_TICK_KEY) || gameTick < lastWarn || gameTick - lastWarn > 200L) {
            LOGGER.warn("[{}] {}", player.m_36316_().getName(), message);
            persistentData.m_128356_(LAST_SIZE_WARN_TICK_KEY, gameTick);
        }
    }

    private static void applySize(ServerPlayer player) {
        if (!hasSizeAttribute(player)) return;
        AttributeInstance sizeInstance = player.m_21051_(SizeAttributes.sizeAttribute.get());
        if (sizeInstance == null) return;
        // Any Throwable raised here is caught and reported through warnOnce, so one failure does
        // not abort the calling event; no size is recorded, so the periodic check still compares
        // against the old record.
        try {
            player.m_6210_();
            player.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            // The entity refresh goes to every tracker and to the player itself, while the
            // attribute packet below goes to this player's connection only.
            NetworkHandler.CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                new EntityRefreshPacket(player.m_19879_())
            );
            player.f_8906_.m_9829_(
                new ClientboundUpdateAttributesPacket(player.m_19879_(), Collections.singleton(sizeInstance))
            );
        } catch (Throwable t) {
            warnOnce(player, "applySize failed: " + t.getClass().getSimpleName());
        }
    }

    private static void refreshSize(ServerPlayer player) {
        if (!hasSizeAttribute(player)) return;
        AttributeInstance sizeInstance = player.m_21051_(SizeAttributes.sizeAttribute.get());
        if (sizeInstance == null) return;
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag jalbetraData = persistentData.m_128441_(DATA_KEY) ? persistentData.m_128469_(DATA_KEY) : new CompoundTag();
        double      targetSize = clampSize(player.m_21133_(SizeAttributes.sizeAttribute.get()));
        // A missing record reads as 0.0, so the first check without one always refreshes, since
        // the clamped size is at least 0.1.
        double      lastDimSize = jalbetraData.m_128459_(LAST_DIM_SIZE_KEY);
        // Changes of 0.02 or less are ignored: from a recorded 1.00, a size of 1.01 is skipped
        // while 1.05 triggers a refresh.
        if (Math.abs(targetSize - lastDimSize) > 0.02D) {
            try {
                player.m_6210_();
                player.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                NetworkHandler.CHANNEL.send(
                    PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                    new EntityRefreshPacket(player.m_19879_())
                );
                player.f_8906_.m_9829_(
                    new ClientboundUpdateAttributesPacket(player.m_19879_(), Collections.singleton(sizeInstance))
                );
                // The size is recorded only after every step succeeds, so a caught failure leaves
                // the old value and the next check tries again.
                jalbetraData.m_128347_(LAST_DIM_SIZE_KEY, targetSize);
                // Writing jalbetraData back is required at least when it was freshly created above;
                // otherwise the recorded size would be lost.
                persistentData.m_128365_(DATA_KEY, jalbetraData);
            } catch (Throwable t) {
                warnOnce(player, "refresh failed: " + t.getClass().getSimpleName());
            }
        }
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // The original's saved size defaults to 1.0 and is clamped before being copied onto the
        // new player.
        double savedSize = clampSize(PlayerSizeData.getSizeData(event.getOriginal(), 1.0D));
        PlayerSizeData.setSizeData(player, savedSize);
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // The immediate apply handles the login itself; the sentinel below also forces the first
        // 8-tick check to refresh, since any clamped size is far more than 0.02 from -9999.
        applySize(player);
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag jalbetraData = persistentData.m_128441_(DATA_KEY) ? persistentData.m_128469_(DATA_KEY) : new CompoundTag();
        // Sentinel value so the next periodic check always refreshes
        jalbetraData.m_128347_(LAST_DIM_SIZE_KEY, -9999.0D);
        persistentData.m_128365_(DATA_KEY, jalbetraData);
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) applySize(player);
    }

    @SubscribeEvent
    public static void onChangeDim(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) applySize(player);
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // Only player targets are handled, and only when the observer is a server player; the
        // target is then refreshed so that its trackers receive its size again.
        if (!(event.getTarget() instanceof Player target)) return;
        if (event.getEntity() instanceof ServerPlayer) {
            if (hasSizeAttribute(target)) applySize((ServerPlayer) target);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acting only in the END phase keeps this to one check per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        // Check every 8 ticks
        if ((player.f_19797_ & 7) == 0) refreshSize(player);
    }
}
