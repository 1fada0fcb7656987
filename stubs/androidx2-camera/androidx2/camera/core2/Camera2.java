// Stand-in for androidx2.camera (a private renamed copy of alpha CameraX, not served; a camera device): there is no camera here, so nothing is previewed, captured or recorded. A bound camera: its torch state and control.
package androidx2.camera.core2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class Camera2 {
    public static class Info {
        final MutableLiveData<Integer> torch = new MutableLiveData<>(0);

        public LiveData<Integer> getTorchState() { return torch; }
    }

    public static class Control {
        private final Info info;

        Control(Info info) { this.info = info; }

        /** No torch to light: the state stays off. */
        public void enableTorch(boolean torch) { info.torch.setValue(0); }
    }

    private final Info info = new Info();
    private final Control control = new Control(info);

    public Info getCameraInfo() { return info; }

    public Control getCameraControl() { return control; }
}
