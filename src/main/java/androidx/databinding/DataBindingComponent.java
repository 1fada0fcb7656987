package androidx.databinding;

/**
 * The app's data binding component, which the data binding compiler generates per app. No binding
 * adapter of this app is an instance method, so it holds no getters.
 */
public interface DataBindingComponent {
}
