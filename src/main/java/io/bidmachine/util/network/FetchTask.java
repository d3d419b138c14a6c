/*
 * A task with two modes acting on one ElapsedTimeHolder request. Mode 0 performs the request: it
 * builds a URL from the holder's url and params, opens a connection, reads the status and reports
 * success or failure to the holder. It checks the shared cancelled flag after each blocking step,
 * so a request cancelled mid-flight reports nothing. Any other mode cancels: it sets the flag,
 * cancels the request task and any pending task through their handlers, clears both references and
 * posts a DispatchRunnable2 to the callback executor. The AtomicBoolean is the state both modes
 * share, which lets a cancel from another thread stop a running request from reporting.
 */
package io.bidmachine.util.network;

import android.os.SystemClock;

import app.dispatch2.DispatchRunnable2;
import app.task.CancellableTask;
import app.task.TaskCallback;
import app.task.TaskHandler;

import hu.selronia.tibowa.ui.watch_face.BundleFactory;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FetchTask extends CancellableTask {

    // 任务模式标识；
    // 决定当前任务执行连接请求还是取消处理。
    public final int mode;

    // 所属请求对象；
    // 当前任务的连接、回调与状态均围绕该对象执行。
    public final ElapsedTimeHolder owner;

    // 创建网络任务对象。
    // owner：所属请求对象；mode：任务模式。
    public FetchTask(ElapsedTimeHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // 按任务模式执行连接请求或取消处理。
    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                ElapsedTimeHolder board = owner;

                AtomicBoolean cancelled = board.cancelled;

                long sinceBootMs = SystemClock.elapsedRealtime();
                // The start time is taken before connecting, so the measured time covers connect,
                // headers and body. Completed paths call invoke and the finally block calls it
                // again.
                ElapsedTimeUpdater elapsedTime = new ElapsedTimeUpdater(board, sinceBootMs);

                HttpURLConnection connection = null;

                try {
                    // A malformed URL string throws here and is reported as a failure by the
                    // Throwable catch.
                    URL url = new URL(com.bumptech.glide.com3_2.package__2(board.url, board.params));

                    connection = board.openConnection(url);
                    // Returning here still runs the finally block, so the connection is passed to
                    // disconnect.
                    if (cancelled.get()) {
                        return;
                    }

                    int responseCode = connection.getResponseCode();
                    if (cancelled.get()) {
                        return;
                    }

                    switch (responseCode) {
                        case 200:
                            // Only status 200 reads a body, and the reader's result is dropped if
                            // a cancel arrived during the read.
                            ConnectionReader connectionReader = board.reader;
                            Object result = connectionReader.readResponse(connection);
                            if (cancelled.get()) {
                                return;
                            }
                            elapsedTime.invoke();

                            board.onSuccess(result);
                            return;

                        // A 204 succeeds with a null result, reads no body and is not checked for
                        // cancel.
                        case 204:
                            elapsedTime.invoke();
                            board.onSuccess(null);
                            return;

                        // Every other code, including other 2xx codes such as 201, fails with an
                        // IllegalResponseException that carries the code, and this path has no
                        // cancel check.
                        default:
                            elapsedTime.invoke();

                            IllegalResponseException exception = new IllegalResponseException(responseCode);

                            board.onFailure(false, new ErrorResult2(exception));
                            break;
                    }
                } catch (RequestInDestroyedStateException e) {
                    // A destroyed request reports nothing.
                } catch (Throwable e2) {
                    // Exceptions raised after a cancel are swallowed, so a cancelled request never
                    // reports a failure.
                    if (!cancelled.get()) {
                        board.onFailure(false, new ErrorResult2(e2));
                    }
                } finally {
                    elapsedTime.invoke();
                    // Reached on every exit path, including the early cancel returns, with null
                    // when openConnection threw.
                    BundleFactory.disconnect(connection);
                }
                return;

            default:
                ElapsedTimeHolder board_ = owner;
                AtomicBoolean cancelledFlag = board_.cancelled;

                // A repeat cancel on an already cancelled request returns here, without cancelling
                // tasks or posting again.
                if (cancelledFlag.get()) {
                    return;
                }
                cancelledFlag.set(true);

                FetchTask taskToCancel = board_.requestTask;
                if (taskToCancel != null) {
                    // The request task is cancelled through the static requestHandler, while the
                    // pending task uses the handler stored on the holder; both references are then
                    // cleared.
                    ElapsedTimeHolder.requestHandler.cancel(taskToCancel, true);
                }
                board_.requestTask = null;

                taskToCancel = board_.pendingTask;
                if (taskToCancel != null) {
                    TaskCallback taskHandler = board_.pendingHandler;
                    // pendingHandler is declared as TaskCallback but must be a TaskHandler at run
                    // time for this cast to succeed.
                    if (taskHandler != null) {
                        ((TaskHandler) taskHandler).cancel(taskToCancel, true);
                    }
                }

                board_.pendingHandler = null;
                board_.pendingTask = null;

                // Posted only after both task references are cleared, so the runnable sees a
                // holder with no tasks attached.
                ElapsedTimeHolder.callbackExecutor.post(new DispatchRunnable2(board_, 27));
        }
    }
}
