package androidx.databinding;

/**
 * The component the data-binding compiler would generate; the layouts here use no binding adapters,
 * so it declares nothing.
 */
public interface DataBindingComponent {
}
