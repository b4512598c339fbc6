/*
 * Carries two counts, needle hits and poison applications, to the client. encode writes them as
 * var-ints, decode reads them back in the same order, and handle queues the update onto the
 * client's main thread. There, ClientHandler copies both counts into the local player's needle
 * data, but only when a local player and its needle data exist.
 */
package jalbetra;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

import net.selbevia.zaytwenty.data.needle.NeedleCapabilities;

public class NeedleSyncPacket {
   private final int hits;
   private final int poisonApplications;

   public NeedleSyncPacket(int hits, int poisonApplications) {
      this.hits = hits;
      this.poisonApplications = poisonApplications;
   }

   public static void encode(NeedleSyncPacket msg, FriendlyByteBuf buf) {
      // Written as var-ints, which keeps small counts short; a negative value would take five
      // bytes.
      buf.m_130130_(msg.hits);
      buf.m_130130_(msg.poisonApplications);
   }

   public static NeedleSyncPacket decode(FriendlyByteBuf buf) {
      // Java evaluates arguments left to right, so the first read fills hits, matching the
      // write order in encode.
      return new NeedleSyncPacket(buf.m_130242_(), buf.m_130242_());
   }

   public static void handle(NeedleSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
      NetworkEvent.Context c = ctx.get();
      // The update runs later on the main thread; the packet is marked handled straight away,
      // without waiting for it.
      c.enqueueWork(() -> {
         ClientHandler.handleOnClient(msg);
      });
      c.setPacketHandled(true);
   }

   /**
    * Keeping the Minecraft client reference in this client-only nested class means the outer
    * packet class can still load on a dedicated server.
    */
   @OnlyIn(Dist.CLIENT)
   public static class ClientHandler {
      public static void handleOnClient(NeedleSyncPacket msg) {
         Minecraft mc = Minecraft.m_91087_();
         // Before the player joins a world there is no local player, so the packet is dropped.
         if (mc.f_91074_ != null) {
            NeedleCapabilities.getNeedleData(mc.f_91074_).ifPresent((data) -> {
               data.setHits(msg.hits);
               data.setPoisonApplications(msg.poisonApplications);
            });
         }
      }
   }
}
