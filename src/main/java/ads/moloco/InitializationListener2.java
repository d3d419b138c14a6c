/*
 * Relays each Moloco SDK initialization status to the static MolocoAdapter.throws_, passing the
 * adapter instance captured at construction as its first argument.
 */
package ads.moloco;

import com.ironsource.adapters.moloco.MolocoAdapter;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;

public final class InitializationListener2 implements MolocoInitializationListener {
    public final MolocoAdapter adapter;

    public InitializationListener2(MolocoAdapter molocoAdapter) {
        this.adapter = molocoAdapter;
    }

    @Override // com.moloco.sdk.publisher.MolocoInitializationListener
    public final void onMolocoInitializationStatus(MolocoInitStatus molocoInitStatus) {
        MolocoAdapter.throws_(this.adapter, molocoInitStatus);
    }
}
