package androidx.databinding;

/**
 * Holder of the binding adapters a binding may call. The app declares none, so it is empty.
 */
public interface DataBindingComponent {
}
