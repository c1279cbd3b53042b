// Stand-in for Firebase Installations' FirebaseInstallations: makes and keeps the installation id.
package app.installations;

import android.util.Base64;
import app.installations.store.InstallationEntry;
import app.installations.store.InstallationStore;
import app.platform.PlatformApp;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class InstallationIdManager {
    public static final Object LOCK = new Object();
    public final PlatformApp app;
    public final InstallationStore store;
    public final Executor executor;
    public volatile InstallationEntry entry;

    public InstallationIdManager(PlatformApp app, Executor executor) {
        this.app = app;
        this.store = new InstallationStore(app.context);
        this.executor = executor;
    }

    /** A new id: 128 random bits with the top nibble 0111, URL-safe base64, 22 characters. */
    public String createId(InstallationEntry entry) {
        // The entry is ignored, so the id is always random; Firebase Installations may reuse a
        // legacy Instance ID for the default app.
        UUID uuid = UUID.randomUUID();
        byte[] bytes = ByteBuffer.allocate(17).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
        bytes[16] = bytes[0];
        bytes[0] = (byte) (0x70 | (bytes[0] & 0x0f));
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 22);
    }

    public void onEntryLoaded(InstallationEntry entry) {
        this.entry = entry;
    }
}
