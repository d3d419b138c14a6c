package hu.selronia.tibowa.ui.watch_face;

import com.google.common.io.Files;

import app.device.AppContext;

import hu.selronia.tibowa.uimanager.WatchFaceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The editor page's export (kind 1: the selected faces), run on the executor while the user picks
 * the document it goes to: the faces' files are packed into a zip in the share folder of the cache,
 * the archive the page's import reads back. The page copies the returned file to the picked
 * document and deletes it.
 */
public final class ExportTask implements Callable<File> {
    public final WatchFaceEditorFragment fragment;
    public final int kind;

    public ExportTask(WatchFaceEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final File call() throws Exception {
        List<Object> names = new ArrayList<>(fragment.adapter.selection.selected.keys);
        File dir = new File(AppContext.instance.getExternalCacheDir(), WatchFaceManager.shareDirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File archive = File.createTempFile("watch_face", "." + WatchFaceManager.zipExtension, dir);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive))) {
            for (Object name : names) {
                File face = new File(WatchFaceManager.getWatchFaceDir(), (String) name);
                if (face.exists()) {
                    ZipEntry entry = new ZipEntry(face.getName());
                    entry.setTime(face.lastModified());
                    out.putNextEntry(entry);
                    Files.copy(face, out);
                    out.closeEntry();
                }
            }
        }
        return archive;
    }
}
