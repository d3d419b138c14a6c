/* Stand-in for androidx profileinstaller's entry (ProfileInstaller.writeProfile) under the name the start-up task calls: hands over to the real one. */
package storage;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.Executor;

public final class AdLoaderCoroutines {
    /** Diagnostics that go nowhere. */
    public static final ProfileInstaller.DiagnosticsCallback DEFAULT = new ProfileInstaller.DiagnosticsCallback() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
        }

        @Override
        public void onResultReceived(int code, Object data) {
        }
    };

    private AdLoaderCoroutines() {
    }

    public static void initialize(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback diagnostics, boolean force) {
        ProfileInstaller.writeProfile(context, executor, diagnostics);
    }
}
