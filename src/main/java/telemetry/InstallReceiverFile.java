package telemetry;

import ed.AppContext;

import java.io.File;
import java.util.Objects;

/**
 * Locates the install receiver's file in the app's private file storage.
 */
public final class InstallReceiverFile {

    public final File installFile;
    public String referrer;
    public boolean checked;

    /**
     * Only resolves the path; no file is created or read here.
     */
    public InstallReceiverFile() {
        installFile = AppContext.N.getFileStreamPath(".flurryinstallreceiver.");
        Objects.toString(installFile);
    }

}
