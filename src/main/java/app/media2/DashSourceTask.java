package app.media2;

import com.monetization.ads.exo.source.dash.DashMediaSource;

// Runs one of two DashMediaSource callbacks, chosen by kind.
public final class DashSourceTask implements Runnable {
   public final int kind;
   public final DashMediaSource source;

   public DashSourceTask(DashMediaSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         DashMediaSource.default_(this.source);
         return;
      default:
         DashMediaSource.throws_(this.source);
      }
   }
}
