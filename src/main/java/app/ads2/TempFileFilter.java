/*
 * FileFilter whose behavior depends on mode. Mode 0 accepts regular files whose names end in .tmp,
 * and any other mode passes the decision to SessionDataSourceImpl.throws_.
 */
package app.ads2;

import java.io.File;
import java.io.FileFilter;

import org.bidon.sdk.databinders.session.SessionDataSourceImpl;

public final class TempFileFilter implements FileFilter {
    public final int mode;

    public TempFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File file) {
        switch (mode) {
            case 0: {
                // Directories and other non-regular files are rejected before the name is read.
                if(file.isFile()) {
                    String name = file.getName();
                    name.getClass();
                    if (text.StringUtils.endsWith(name, ".tmp", false)) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                return SessionDataSourceImpl.throws_(file);
            }
        }
    }
}
