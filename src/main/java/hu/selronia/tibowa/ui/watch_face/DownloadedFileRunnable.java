package hu.selronia.tibowa.ui.watch_face;

import app.ui.binding.FragmentWatchFaceBinding;

import hu.selronia.haylou.hello.R;

/**
 * Posted to the check page's view once a downloaded watch face file passed the watch's check (kind
 * 1): the card's progress panel turns from the download to the upload, as the older watch face
 * page's startProgress did: the bar counts over the file from 0, the phone icon, 0 percent.
 */
public final class DownloadedFileRunnable implements Runnable {
    public final int kind;
    public final WatchFaceDownloadListener listener;
    public final byte[] bytes;

    public DownloadedFileRunnable(int kind, WatchFaceDownloadListener listener, byte[] bytes) {
        this.kind = kind;
        this.listener = listener;
        this.bytes = bytes;
    }

    @Override
    public final void run() {
        WatchFaceCheckFragment fragment = listener.fragment;
        FragmentWatchFaceBinding binding = fragment.binding;
        // The view may be gone by the time the post runs.
        if (kind != 1 || binding == null || !fragment.isViewActive()) {
            return;
        }
        binding.progressBar.setIndeterminate(false);
        binding.progressBar.setMax(Math.max(bytes.length, 1));
        binding.progressBar.setProgressCompat(0, false);
        binding.secondIcon.setImageResource(R.drawable.outline_phone_android_24);
        binding.emptySubtitle.setText(fragment.getString(R.string.percentage, 0));
    }
}
