// Stand-in for androidx2.camera (a private renamed copy of alpha CameraX, not served; a camera device): there is no camera here, so nothing is previewed, captured or recorded. Binds use cases to a lifecycle; hasCamera is always false.
package androidx2.camera.lifecycle2;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx2.camera.core2.Camera2;
import androidx2.camera.core2.CameraInfoUnavailableException2;
import androidx2.camera.core2.CameraSelector2;
import androidx2.camera.core2.UseCase2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider2 {
    private static final ProcessCameraProvider2 INSTANCE = new ProcessCameraProvider2();

    public static ListenableFuture<ProcessCameraProvider2> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider2>() {
            @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }

            @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }

            @Override public boolean isCancelled() { return false; }

            @Override public boolean isDone() { return true; }

            @Override public ProcessCameraProvider2 get() { return INSTANCE; }

            @Override public ProcessCameraProvider2 get(long timeout, TimeUnit unit) { return INSTANCE; }
        };
    }

    public Camera2 bindToLifecycle(LifecycleOwner owner, CameraSelector2 selector, UseCase2... useCases) {
        return new Camera2();
    }

    public void unbindAll() {
    }

    public boolean hasCamera(CameraSelector2 selector) throws CameraInfoUnavailableException2 {
        return false;
    }
}
